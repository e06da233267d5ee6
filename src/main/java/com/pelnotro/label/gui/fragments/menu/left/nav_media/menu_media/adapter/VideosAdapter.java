/*
 * Binds video assets to rows for a two-column StaggeredGridLayoutManager grid. Positions 0, 3, 6
 * and so on span both columns with a 16:9 height from the full screen width, larger text and the
 * HD thumbnail. The other positions take half the width, smaller text and the SD thumbnail, and
 * some of them are narrowed by 2 dp for a divider. VideoHolder.bind fills a row and passes taps to
 * the listener set through setOnItemClickListener.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_media.menu_media.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.blankj.utilcode.util.ScreenUtils;
import com.dorlelio.sdk.model.Asset;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideoHolder> {

    /**
     * The list reference comes from the caller, so changes made to it show here after
     * notifyDataSetChanged.
     */
    private List<Asset> items;
    private Activity activity;
    private OnVideoItemClickListener onVideoItemClickListener;

    public VideosAdapter(Activity activity, List<Asset> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View baseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_row_item, parent, false);
        return new VideoHolder(baseView);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        Asset item = items.get(position);

        // every third item spans the full width, the others share a row in two columns
        if (position % 3 == 0) {
            // full width
            StaggeredGridLayoutManager.LayoutParams setFullWidth = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // The item's layout params are cast to StaggeredGridLayoutManager.LayoutParams, so
            // this adapter relies on that layout manager.
            setFullWidth.setFullSpan(true);
            // Height is 9/16 of the screen width; on a 1080 px screen that is 1080 * 9 / 16 = 607
            // px after integer division.
            setFullWidth.height = ((ScreenUtils.getScreenWidth() * 9) / 16) ;
            // set image width
            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
            imageParams.width = ScreenUtils.getScreenWidth();
            holder.image.setLayoutParams(imageParams);
            // video title
            holder.title.setTextSize(14);
            // video description
            holder.description.setTextSize(18);
            // video play icon
            LinearLayout.LayoutParams imgIcon = new LinearLayout.LayoutParams(90, 90);
            // The play icon size is given in raw pixels, 90 by 90, not converted from dp.
            holder.playIcon.setLayoutParams(imgIcon);
            // video item bind
            holder.bind(item, onVideoItemClickListener, true);
        } else {
            // half width
            StaggeredGridLayoutManager.LayoutParams setFullWidth = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // Full span is set explicitly to false here, because a recycled holder may still carry
            // true from a full-width row.
            setFullWidth.setFullSpan(false);
            // Half the width at 16:9; on a 1080 px screen, 540 * 9 / 16 = 303 px after integer
            // division.
            setFullWidth.height = ((ScreenUtils.getScreenWidth() / 2) * 9) / 16;
            // set image width, leaving 2 dp for the vertical divider when needed
            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
            if (isNecessaryVerticalDivider(position)) {
                final float scale = BFanLabelApplication.getContext().getResources().getDisplayMetrics().density;
                // 2 dp converted to pixels; at density 3.0 that is 6 px, giving an image width of
                // 540 - 6 = 534 on a 1080 px screen.
                int pixels = (int) (2 * scale);

                imageParams.width = (ScreenUtils.getScreenWidth() / 2) - pixels;
            } else {
                imageParams.width = (ScreenUtils.getScreenWidth() / 2);
            }
            holder.image.setLayoutParams(imageParams);
            // video title
            holder.title.setTextSize(10);
            // video description
            holder.description.setTextSize(12);
            // video play icon
            LinearLayout.LayoutParams imgIcon = new LinearLayout.LayoutParams(55, 55);
            holder.playIcon.setLayoutParams(imgIcon);
            // video item bind
            holder.bind(item, onVideoItemClickListener, false);
        }
    }

    private boolean isNecessaryVerticalDivider(int position) {
        // Splits position / 3 into its whole and fractional parts; for position 4, intPart is 1
        // and the fraction is 0.333..., and for position 5 it is 0.666....
        int intPart = (int) (position / 3);
        double decimalPart = ((double)position / 3) - intPart;
        decimalPart = AppUtils.getInstance().get2Decimals(decimalPart, 2);

        // Only a fraction that get2Decimals returns as 0.33 gets the divider gap; a full-width
        // position has fraction 0 and never reaches this check.
        return decimalPart == 0.33;
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView description;
        ImageView image;
        ImageView playIcon;

        public VideoHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.video_title);
            this.description = (TextView) itemView.findViewById(R.id.video_description);
            this.image = (ImageView) itemView.findViewById(R.id.video_image);
            this.playIcon = (ImageView) itemView.findViewById(R.id.video_play_icon);
        }

        /**
         * isHD picks the HD or SD thumbnail key for the image URL.
         */
        public void bind(@Nullable final Asset item, @Nullable final OnVideoItemClickListener listener, boolean isHD) {
            if (item != null) {
                // set video title
                if (!TextUtils.isEmpty(item.getTitle())) {
                    title.setText(AppUtils.getInstance().decodeString(item.getTitle()));
                }

                // set video description
                if (!TextUtils.isEmpty(item.getDescription())) {
                    description.setVisibility(View.VISIBLE);
                    description.setText(AppUtils.getInstance().decodeString(item.getDescription()));
                } else {
                    description.setVisibility(View.GONE);
                }

                String imageUrl;
                if (isHD) {
                    imageUrl = "https://media-cdn.example/" + item.getThumbHdKey();
                } else {
                    imageUrl = "https://media-cdn.example/" + item.getThumbSdKey();
                }
                AppLoadImage.getInstance().imageLoader(imageUrl, image, false);
            }

            // A new click listener is attached on every bind, replacing the one from the item this
            // view showed before; a null item is still passed to the listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
        this.onVideoItemClickListener = onVideoItemClickListener;
    }

    /**
     * Interface click listener handling
     * */

    public interface OnVideoItemClickListener {
        void onItemClick(Asset item);
    }
}
