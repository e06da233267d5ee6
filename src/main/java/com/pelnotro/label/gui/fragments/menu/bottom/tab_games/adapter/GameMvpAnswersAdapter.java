package com.pelnotro.label.gui.fragments.menu.bottom.tab_games.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.control.GameMvpControl;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.MVP;
import com.dorlelio.sdk.model.MVPAnswersItem;

import java.util.List;

/**
 * Grid adapter of the players one can vote for in an MVP game. Cells follow the order of
 * mvp.getAnswers(), which GameMvpControl relies on to map a tapped position to its answer. Once
 * the user voted or the vote is over, each cell shows its share of the votes.
 */
public class GameMvpAnswersAdapter extends BaseAdapter {

    private GameMvpControl control;
    private MVP mvp;
    private LayoutInflater inflater;

    public GameMvpAnswersAdapter(GameMvpControl control, MVP mvp) {
        this.control = control;
        this.mvp = mvp;
        // control.activity must be set when the adapter is made, or getting the inflater fails.
        this.inflater = (LayoutInflater) control.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null mvp or answer list gives zero cells, so getItem and getView are never asked for a
        // position.
        return (mvp != null && mvp.getAnswers() != null) ? mvp.getAnswers().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mvp.getAnswers().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when updateAdapter swaps in another mvp.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnswerHolder holder;

        // Holders are made only for new views; a recycled view brings its own in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.game_mvp_answer_item, parent, false);

            holder = new AnswerHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.mvp_player_image);
            holder.name = (TextView) convertView.findViewById(R.id.mvp_player_name);
            holder.number = (TextView) convertView.findViewById(R.id.mvp_player_number);
            holder.percent = (TextView) convertView.findViewById(R.id.mvp_player_percent);
            holder.progress = (ProgressBar) convertView.findViewById(R.id.mvp_player_progress_view);

            convertView.setTag(holder);
        } else {
            holder = (AnswerHolder) convertView.getTag();
        }

        MVPAnswersItem answer = mvp.getAnswers().get(position);

        // Player picture
        AppLoadImage.getInstance().imageLoader(answer.getLandscape(), holder.image, false);

        // Player number and name; missing parts are left out
        holder.number.setText(answer.getNumber() != null ? String.valueOf(answer.getNumber()) : "");
        String name = "";
        if (!TextUtils.isEmpty(answer.getFirstName())) {
            name += answer.getFirstName() + " ";
        }
        if (!TextUtils.isEmpty(answer.getLastName())) {
            name += answer.getLastName().toUpperCase();
        }
        // Example: first name "Ana" and last name "Ruiz" give "Ana RUIZ"; with only "Ana" the trim
        // drops the trailing space; with neither the name is empty.
        holder.name.setText(name.trim());

        // Results are shown only after the user voted or once the vote is over
        if (mvp.isResponded() || control.isMvpExpired(mvp)) {
            int percent = control.getMvpAnswerPercent(mvp, answer);
            holder.percent.setText(percent + "%");
            holder.percent.setVisibility(View.VISIBLE);
            holder.progress.setProgress(percent);
            holder.progress.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because a recycled cell may still show the previous cell's
            // results.
            holder.percent.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Shows the given mvp, e.g. after a vote changed its counts.
     */
    public void updateAdapter(MVP mvp) {
        // The mvp is swapped whole; cells are rebuilt from its answers in their order.
        this.mvp = mvp;
        notifyDataSetChanged();
    }

    private static class AnswerHolder {
        private ImageView image;
        private TextView name;
        private TextView number;
        private TextView percent;
        private ProgressBar progress;
    }
}
