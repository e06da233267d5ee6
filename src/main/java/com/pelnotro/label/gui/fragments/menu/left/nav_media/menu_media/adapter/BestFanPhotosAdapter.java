/*
 * Backs a list-style grid of fan photo thumbnails from a list of Asset items. Every cell is a
 * square one third of the screen wide; on a 1080 px wide screen each cell is 360 by 360. Views are
 * reused through a Holder stored in the view tag, and updateList swaps in a new list and redraws.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_media.menu_media.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.blankj.utilcode.util.ScreenUtils;
import com.dorlelio.sdk.model.Asset;

import java.util.List;

public class BestFanPhotosAdapter extends BaseAdapter {

    private List<Asset> items;
    /**
     * Built once in the constructor from the screen width and applied to every cell, so a rotation
     * or size change is not reflected until a new adapter is made.
     */
    private AbsListView.LayoutParams rowParams;

    private LayoutInflater inflater;

    public BestFanPhotosAdapter(List<Asset> items) {
        this.items = items;
        this.inflater = (LayoutInflater) BFanLabelApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.rowParams = new AbsListView.LayoutParams(ScreenUtils.getScreenWidth() / 3,
                ScreenUtils.getScreenWidth() / 3);
    }

    private class Holder {
        private ImageView image;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // When the list is null this returns the position itself rather than an Asset.
        return items != null ? items.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;

        // A new row is inflated only when no recycled view is passed in; a recycled view already
        // carries its Holder in its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.best_fan_photo_item, parent, false);
            holder = new Holder();
            setupHolder(holder, view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        Asset item = items.get(position);
        // A null asset leaves the recycled cell showing whatever image it had before.
        if (item != null) {
            initHolder(holder, item);
        }

        view.setLayoutParams(rowParams);
        return view;
    }

    private void setupHolder(Holder holder, View view) {
        if (holder != null) {
            holder.image = (ImageView) view.findViewById(R.id.image);
        }
    }

    private void initHolder(Holder holder, Asset item) {
        if (holder != null && item != null) {
            // The thumbnail URL is the fixed prefix joined with the asset's SD thumbnail key.
            final String icon_url = "https://media-cdn.example/" + item.getThumbSdKey();
            AppLoadImage.getInstance().imageLoader(icon_url, holder.image, false);
        }
    }

    public void updateList(List<Asset> freshList) {
        // The new list replaces the old reference; it is not copied.
        items = freshList;
        notifyDataSetChanged();
    }
}
