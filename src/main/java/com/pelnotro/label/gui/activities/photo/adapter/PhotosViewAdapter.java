/*
 * Turns a list of assets into swipeable photo pages. Each page shows the HD image, a like count,
 * an uploader line for fan assets, and like and share controls. Taps on a page go back through the
 * IPhotoActions the adapter was given, and building a page also reports a watch. The list is held
 * by reference; updateAdapter swaps it, and because getItemPosition always answers POSITION_NONE,
 * every live page is rebuilt from the current asset state.
 */
package com.pelnotro.label.gui.activities.photo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.photo.IPhotoActions;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.Asset;
import com.dorlelio.sdk.model.Event;

import java.util.List;

public class PhotosViewAdapter extends PagerAdapter {

    /**
     * Taken from the application context, so the adapter holds no reference to an activity context
     * for inflating.
     */
    private LayoutInflater inflater;

    private Event event;
    private List<Asset> list;
    private IPhotoActions iPhotoActions;

    public PhotosViewAdapter(IPhotoActions iPhotoActions, List<Asset> list, Event event) {
        this.iPhotoActions = iPhotoActions;
        this.inflater = (LayoutInflater) BFanLabelApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.list = list;
        this.event = event;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Answering POSITION_NONE for every page makes the ViewPager destroy and rebuild all live
        // pages on each notifyDataSetChanged. That is how vote and count changes reach views that
        // are already on screen.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        View view = inflater.inflate(R.layout.photo_view_item, container, false);

        final Asset asset = list.get(position);

        // Runs on every instantiation, including off-screen pages the pager builds in advance and
        // every rebuild forced by POSITION_NONE, so one asset can reach onPhotoWatchAction many
        // times.
        addPhotoWatchAction(asset);

        addPhoto(view, asset);

        addLikesCount(view, asset);

        addAddedBy(view, asset);

        // Assets without an insert time get no like control. The count row set by addLikesCount is
        // separate and may still show.
        if (asset.getInsertTime() != null) {
            addPhotoLikeAction(view, asset);
        } else {
            ((LinearLayout) view.findViewById(R.id.photos_like_container)).setVisibility(View.GONE);
        }

        addPhotoShareAction(view, asset);

        view.setTag(asset.getId());
        container.addView(view);

        return view;
    }

    private void addPhotoWatchAction(Asset asset) {
        if (asset != null && iPhotoActions != null)
            iPhotoActions.onPhotoWatchAction(asset);
    }

    private void addPhoto(View view, Asset asset) {
        if (asset != null) {

            ImageView imageView = view.findViewById(R.id.photos_image);

            // Without an event the unsigned HD URL is used; with one, the signed URL is used.
            if (this.event == null)
                AppLoadImage.getInstance().imageLoaderErrorPlaceHolder(AppAssets.getInstance().getUnSignedHDImageUrl(asset), imageView, false);
            else
                AppLoadImage.getInstance().imageLoaderErrorPlaceHolder(AppAssets.getInstance().getSignedHDImageUrl(asset), imageView, false);
        }
    }

    private void addLikesCount(View view, Asset asset) {
        if (asset != null) {

            LinearLayout containerLikesCount = (LinearLayout) view.findViewById(R.id.photos_like_count_container);

            TextView textView = (TextView) view.findViewById(R.id.photos_like_count);

            // Null and zero are both hidden; a count of 4 shows as "4".
            if (asset.getVoteUp() != null && asset.getVoteUp() != 0) {
                containerLikesCount.setVisibility(View.VISIBLE);
                textView.setText(String.valueOf(asset.getVoteUp()));
            } else {
                containerLikesCount.setVisibility(View.GONE);
            }
        }
    }

    private void addAddedBy(View view, Asset asset) {
        if (asset != null) {
            TextView textView = view.findViewById(R.id.photo_by);

            if (asset.isFanAsset()) {
                textView.setVisibility(View.VISIBLE);
                // The username wins over the org id. If both are empty, the view stays visible
                // with whatever text the layout gave it.
                if (!TextUtils.isEmpty(asset.getInsertedByUsername())) {
                    String user = String.format(BFanLabelApplication.getContext().getString(R.string.photos_by), asset.getInsertedByUsername());
                    textView.setText(user);
                } else if (!TextUtils.isEmpty(asset.getOrgId())) {
                    String user = String.format(BFanLabelApplication.getContext().getString(R.string.photos_by), asset.getOrgId());
                    textView.setText(user);
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    private void addPhotoLikeAction(View view, final Asset asset) {
        if (asset != null) {

            LinearLayout containerLike = (LinearLayout) view.findViewById(R.id.photos_like_container);

            // The click listener is bound only while the asset is not voted, so a page built for a
            // voted asset has none.
            if (asset.getVoted() == null || !asset.getVoted())
                containerLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (iPhotoActions != null) {
                            iPhotoActions.onPhotoVoteAction(asset);
                            // The flag is set as soon as the request is handed off, before any
                            // reply, so the next rebuild shows the filled icon.
                            asset.setVoted(true);
                        }
                    }
                });

            ImageView likeIcon = (ImageView) view.findViewById(R.id.photos_like_icon);
            // A null voted flag counts as not voted.
            if (asset.getVoted() != null && asset.getVoted()) {
                likeIcon.setImageResource(R.drawable.like_fill_icon);
            } else {
                likeIcon.setImageResource(R.drawable.like_un_fill_icon);
            }
        }
    }

    private void addPhotoShareAction(View view, final Asset asset) {
        if (asset != null) {

            final LinearLayout containerShare = view.findViewById(R.id.photos_share_container);
            containerShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPhotoActions != null)
                        iPhotoActions.onPhotoShareAction(asset);
                    // After each tap the share container goes to disableViewWithTimeout with 2000
                    // ms, whether or not a callback was set.
                    AppUtils.getInstance().disableViewWithTimeout(containerShare, 2000L);
                }
            });
        }
    }

    public void updateAdapter(List<Asset> list) {
        // A null list is ignored and the previous one is kept. Otherwise the reference is replaced
        // and all pages rebuild through POSITION_NONE.
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }
}
