/*
 * Adapter that shows a list of Asset objects as a grid of square image cells, each one third of
 * the screen wide. Each cell loads its picture from a signed SD image URL into a recycled
 * ImageView. Rows are inflated once and reused through a Holder stored as the view tag. updateList
 * swaps the backing list and asks the attached view to redraw.
 */
package com.pelnotro.label.gui.fragments.event.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.blankj.utilcode.util.ScreenUtils;
import com.dorlelio.sdk.model.Asset;

import java.util.List;

public class EventPhotosAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Asset> items;
    private AbsListView.LayoutParams rowParams;

    public EventPhotosAdapter(Activity activity, List<Asset> items) {
        this.items = items;
        inflater = (LayoutInflater) BFanLabelApplication.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Cells are square, one third of the screen width: on a 1080-pixel-wide screen each is 360
        // by 360. The width is read only here, so the size stays fixed until a new adapter is
        // built.
        rowParams = new AbsListView.LayoutParams(ScreenUtils.getScreenWidth() / 3,
                ScreenUtils.getScreenWidth() / 3);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list this returns the position itself rather than an Asset.
        return items == null ? position : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder h = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.event_photo_item, parent, false);
            h = new Holder();
            setupHolder(h, convertView);
            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }

        // items is read without a null check, which relies on getCount returning 0 for a null list
        // so that no rows are requested.
        Asset item = items.get(position);
        if (item != null) {
            initHolder(h, item);
        }
        // This is applied on every bind, so the square size replaces the layout parameters that
        // came from inflating the row.
        convertView.setLayoutParams(rowParams);
        return convertView;
    }

    private void setupHolder(Holder h, View view) {
        if (h != null) {
            h.image = (ImageView) view.findViewById(R.id.image);
        }
    }

    private void initHolder(Holder h, Asset item) {
        if (h != null && item != null) {
            // AppAssets builds the URL from the asset, and the signed loader then places the
            // picture into the holder's ImageView.
            String imageUrl = AppAssets.getInstance().getSignedSDImageUrl(item);
            AppLoadImage.getInstance().imageSignedLoader(imageUrl, h.image);
        }
    }

    public void updateList(List<Asset> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    //holder for adapter views
    public class Holder {
        private ImageView image;
    }
}
