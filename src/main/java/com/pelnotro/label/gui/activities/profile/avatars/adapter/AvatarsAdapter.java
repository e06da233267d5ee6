/*
 * Supplies the cells of an avatar grid: each cell shows an avatar image loaded from its URL, plus
 * a lock overlay when the current user's level is below the avatar's level. Rows are recycled
 * through a holder kept in each row's tag, and every row gets the same fixed size. Calling
 * updateList swaps the backing list and redraws the grid.
 */
package com.pelnotro.label.gui.activities.profile.avatars.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelnotro.label.R;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.blankj.utilcode.util.ScreenUtils;
import com.dorlelio.sdk.model.Avatar;
import com.dorlelio.sdk.model.User;

import java.util.List;

public class AvatarsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Avatar> list;
    /**
     * Read once in the constructor; each lock check uses this same instance.
     */
    private User user;
    private AbsListView.LayoutParams rowParams;

    public AvatarsAdapter(Activity context, List<Avatar> list) {
        super();
        this.list = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.user = UserCenter.getInstance().getUser();
        // Computed once and shared by every row, e.g. a 1080x1920 screen gives 216x192 pixel
        // cells.
        rowParams = new AbsListView.LayoutParams(
                ScreenUtils.getScreenWidth() / 5,
                ScreenUtils.getScreenHeight() / 10);
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        Holder holder;
        // Only rows that are not recycled are inflated; recycled rows reuse the holder stored in
        // their tag.
        if (row == null) {
            row = inflater.inflate(R.layout.profile_avatar_grid_item, parent, false);
            holder = new Holder();
            setupHolder(holder, row);
            row.setTag(holder);
        } else {
            holder = (Holder) row.getTag();
        }

        final Avatar item = list.get(position);
        // A null entry leaves the holder untouched, so a recycled row keeps its earlier image and
        // lock state.
        if (item != null) {
            initHolder(holder, item);
        }
        row.setLayoutParams(rowParams);
        return row;
    }

    private void setupHolder(Holder holder, View view) {
        if (holder != null) {
            holder.lockIcon = (FrameLayout) view.findViewById(R.id.lock_icon);
            holder.avatar = (ImageView) view.findViewById(R.id.avatar);
        }
    }
    private void initHolder(Holder holder, Avatar item) {
        if (holder != null && item != null) {
            AppLoadImage.getInstance().imageUserLoader(item.getImageUrl(), holder.avatar, true);
            // Equal levels unlock: a level-3 user sees no lock on a level-3 avatar, while a
            // level-2 user does.
            if (UserCenter.getInstance().getUserLvl(user) >= item.getLevel()) {
                holder.lockIcon.setVisibility(View.GONE);
            } else {
                holder.lockIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public void updateList(List<Avatar> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private class Holder {
        private FrameLayout lockIcon;
        private ImageView avatar;
    }
}
