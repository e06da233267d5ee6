/*
 * Feeds a ListView with ranked users, one row per list entry, showing avatar, name, lifetime
 * points, level title and rank. getView reuses or inflates a row and passes it to initItem, which
 * first rebinds the adapter's own view fields to that row and then fills them, so those fields
 * always point at the row last built. updateList replaces the list and ladder and asks the list to
 * redraw.
 */
package com.pelnotro.label.gui.fragments.leaderboard.ranking.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.view.level.AppLevelView;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.Ladder;
import com.dorlelio.sdk.model.User;
import com.dorlelio.sdk.model.UserPoints;

import java.util.List;

/**
 * this adapter is created for manage the list of user, it show the user image, the name, the points and the level (with an optional
 * custom name).
 */
public class FanRankingAdapter extends BaseAdapter {

    /**
     * Held by reference, so entries appended to the caller's list show up after the next
     * notifyDataSetChanged.
     */
    private List<User> items;
    private Ladder ladder;
    private LayoutInflater inflater;
    /**
     * Read once in the constructor; rows are matched against it by identifier, so a later change
     * of signed-in user needs a new adapter.
     */
    private User currentUser;

    // UI
    @BindView(R.id.fan_image)
    AppCompatImageView fanImage;
    @BindView(R.id.fan_name)
    AppCompatTextView fanName;
    @BindView(R.id.fan_points)
    AppCompatTextView fanPoints;
    @BindView(R.id.fan_pos)
    AppCompatTextView fanPos;
    @BindView(R.id.fan_level)
    AppCompatTextView fanLevel;

    /**
     * Row root whose background carries the alternating or highlighted colour.
     */
    @BindView(R.id.main_layout)
    LinearLayout layout;

    public FanRankingAdapter(List<User> items, Ladder ladder) {
        this.items = items;
        this.ladder = ladder;
        inflater = (LayoutInflater)BFanLabelApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        currentUser = UserCenter.getInstance().getUser();
    }

    @Override
    public int getCount() {
        // A null list yields an empty ListView instead of a NullPointerException.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the boxed position, not a User, so callers casting to User
        // must have a list set.
        return items != null ? items.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so ids are not stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Only a missing convertView is inflated; recycled rows keep old text and colours, which
        // is why initItem resets every colour on each call.
        if (row == null) {
            row = inflater.inflate(R.layout.fan_rankings_row_item, parent, false);
        }
        // Rank shown is the 1-based position, e.g. index 0 is shown as rank 1.
        initItem(items.get(position), row, position + 1);
        return row;
    }

    @SuppressLint("SetTextI18n")
    private void initItem(User item, View view, int position) {
        // Rebinding on every call points the shared fields at this row's views, since the adapter
        // holds one set of fields for all rows.
        ButterKnife.bind(this, view);
        // check user format
        if (item != null) {
            // load picture.
            AppLoadImage.getInstance().imageUserLoader(UserCenter.getInstance().getUserIconUrl(item), fanImage, true);
            // change layout color
            if (position % 2 == 0) {
                // Even ranks (2, 4, ...) get one colour, odd ranks (1, 3, ...) the other; the
                // current-user branch below may override it.
                layout.setBackgroundColor(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.fan_ranking_even_row));
            } else {
                layout.setBackgroundColor(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.fan_ranking_odd_row));
            }
            // check if is current user
            if (currentUser != null && item.getIdentifier().equals(currentUser.getIdentifier())) {
                // The signed-in user's row shows a fixed label instead of a name, white text at
                // full opacity and its own background.
                fanName.setText(BFanLabelApplication.getContext().getString(R.string.leader_you));
                fanName.setTextColor(Color.WHITE);
                fanLevel.setTextColor(Color.WHITE);
                fanLevel.setAlpha(1.f);
                fanPos.setTextColor(Color.WHITE);
                fanPoints.setTextColor(Color.WHITE);
                fanPoints.setAlpha(1.f);
                layout.setBackgroundColor(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.fan_ranking_you_row));
            } else {
                // Other rows use black text with level and points at half opacity, undoing any
                // white left from a recycled current-user row.
                fanName.setTextColor(Color.BLACK);
                fanLevel.setTextColor(Color.BLACK);
                fanLevel.setAlpha(0.5f);
                fanPos.setTextColor(Color.BLACK);
                fanPoints.setTextColor(Color.BLACK);
                fanPoints.setAlpha(0.5f);
                // show username or if not exist the display name.
                if (!TextUtils.isEmpty(item.getUsername()))
                    fanName.setText(item.getUsername());
                else if (!TextUtils.isEmpty(item.getDisplayName()))
                    fanName.setText(item.getDisplayName());
            }
            // set level
            AppLevelView.getInstance().addLevelView(view, item);
            // set points
            UserPoints userPoints = item.getPoints();
            // Users without a points object get their points view hidden rather than showing zero.
            if (userPoints != null ) {
                fanPoints.setVisibility(View.VISIBLE);
                fanPoints.setText(String.valueOf(userPoints.getLifetimePoints()));
            } else fanPoints.setVisibility(View.GONE);
            // set level title, only when the user has points
            if (userPoints != null) {
                // The title is taken from the ladder only when the level is between 1 and the
                // number of levels; level 0, a missing ladder or a higher level falls back to the
                // formatted number.
                if (ladder != null && ladder.getLevels() != null && item.getPoints().getCurrentLevel() > 0
                        && item.getPoints().getCurrentLevel() <= ladder.getLevels().size()) {
                    // Level n maps to ladder index n - 1, so level 3 reads entry 2. A level the
                    // ladder does not hold shows the numeric level text below.
                    fanLevel.setText(ladder.getLevels().get(item.getPoints().getCurrentLevel() - 1).getTitle());
                } else
                    fanLevel.setText(String.format(BFanLabelApplication.getContext().getString(R.string.user_details_level), String.valueOf(item.getPoints().getCurrentLevel())));
            }
            // set position
            fanPos.setText(String.valueOf(position));
        }
    }

    /**
     * Called by the owner when more pages or the ladder arrive; the list argument may be the same
     * object already held.
     */
    public void updateList(List<User> items, Ladder ladder) {
        this.items = items;
        this.ladder = ladder;
        notifyDataSetChanged();
    }

}
