/*
 * Backs a list of social feed posts, choosing for each item between a post row and a sponsor
 * banner row. getView asks getItemViewType whether the Post has a sponsor, then reuses or inflates
 * a row and caches its child views in a PostHolder or SponsorHolder stored as the row's tag before
 * filling it. Post rows are filled through a SocialsAdapterControl built with the same activity,
 * while sponsor rows load their banner here. updateList swaps the backing list and makes the list
 * view bind its rows again.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_social.social.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FeedViewType;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.Post;

import java.util.List;

public class SocialsAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Backing data; it may be null, which getCount reports as zero items. updateList replaces it
     * as a whole.
     */
    private List<Post> list;
    /**
     * Fills the views of post rows; it is created once per adapter and shared by all rows.
     */
    private SocialsAdapterControl socialsAdapterControl;


    public SocialsAdapter(Activity activity, List<Post> list) {
        this.activity = activity;
        this.list = list;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        socialsAdapterControl = new SocialsAdapterControl(activity);
    }

    @Override
    public int getCount() {
        return (list != null) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its post when updateList
        // reorders or replaces the data.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The list view keeps one recycle pool per type, so this count must be larger than every
        // value getItemViewType returns.
        return FeedViewType.TOTAL_VIEWS.getViewType();
    }

    @Override
    public int getItemViewType(int position) {
        Post post = list.get(position);

        // Any non-null sponsor makes the item a sponsor row; for example, a post whose
        // getSponsor() returns null gets POST_VIEW.
        return post.getSponsor() == null ? FeedViewType.POST_VIEW.getViewType() : FeedViewType.SPONSOR_VIEW.getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Post post = list.get(position);
        int viewType = getItemViewType(position);

        // Post
        if (viewType == FeedViewType.POST_VIEW.getViewType()) {
            // A recycled row is reused only when its tag shows that it was built as a post row.
            if (convertView == null || convertView.getTag() instanceof PostHolder) {
                PostHolder postHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.social_item_row, parent, false);

                    postHolder = new PostHolder();
                    setupPostHolder(postHolder, convertView);

                    convertView.setTag(postHolder);
                }
                else {
                    postHolder = (PostHolder) convertView.getTag();
                }

                // Runs for new and recycled rows alike, so each bind overwrites whatever the row
                // showed for its previous post.
                initPostHolder(postHolder, post);
            }
        }

        // Sponsor
        else {
            if (convertView == null || convertView.getTag() instanceof SponsorHolder) {
                SponsorHolder sponsorHolder;
                // The cast is reached only when the tag is a SponsorHolder, because the check
                // above lets through only a null row or a sponsor row.
                if (convertView == null || ((SponsorHolder) convertView.getTag()).largeBanner != (post.getSponsor().getLargeBanner() != null)) {
                    // The layout is chosen when the row is inflated, so a recycled sponsor row
                    // inflated with the other kind of banner, banner or thumb, is inflated again.
                    if (post.getSponsor().getLargeBanner() != null) {
                        convertView = inflater.inflate(R.layout.social_banner_item_row, parent, false);
                    }
                    else {
                        convertView = inflater.inflate(R.layout.social_sponsor_item_row, parent, false);
                    }

                    sponsorHolder = new SponsorHolder();
                    // Recorded so that the check above can tell, on recycling, whether this row
                    // holds the large-banner layout.
                    sponsorHolder.largeBanner = post.getSponsor().getLargeBanner() != null;
                    setupSponsorHolder(sponsorHolder, convertView);

                    convertView.setTag(sponsorHolder);
                }
                else {
                    sponsorHolder = (SponsorHolder) convertView.getTag();
                }

                initSponsorHolder(sponsorHolder, post);
            }
        }

        return convertView;
    }


    /**
     * Looks up each child once at inflation, so later binds of the same row skip the findViewById
     * calls.
     */
    private void setupPostHolder(PostHolder holder, View row) {
        if (holder != null) {
            holder.postDate                 = (TextView) row.findViewById(R.id.post_date);
            holder.postMessage              = (TextView) row.findViewById(R.id.post_message);
            holder.postContainerMedia       = (LinearLayout) row.findViewById(R.id.post_container_media);
            holder.postTypeIcon             = (ImageView) row.findViewById(R.id.post_type_icon);
            holder.postShareIcon            = (ImageView) row.findViewById(R.id.post_share_icon);
        }
    }

    /**
     * Fills date, message, attachments, network icon and share action; none of these calls depends
     * on the result of another.
     */
    private void initPostHolder(PostHolder holder, Post post) {
        if (holder != null && post != null) {
            socialsAdapterControl.addPostDate(post, holder);
            socialsAdapterControl.addPostMessage(post, holder);
            socialsAdapterControl.addPostMedia(post, holder);
            socialsAdapterControl.addPostSocialTypeIcon(post, holder);
            socialsAdapterControl.addPostShareAction(holder, post);
        }
    }

    private void setupSponsorHolder(SponsorHolder holder, View row) {
        if (holder != null) {
            holder.sponsorBanner     = (ImageView)row.findViewById(R.id.sponsor_banner);
        }
    }

    private void initSponsorHolder(SponsorHolder holder, Post post) {
        if (holder != null && post != null) {
            addSponsorBanner(post, holder);
        }
    }

    /**
     * The large banner wins over the thumb banner when both are set; if neither is set, no image
     * load is started.
     */
    private void addSponsorBanner(Post post, SponsorHolder holder) {
        if (post != null && holder != null
                && holder.sponsorBanner != null && post.getSponsor() != null) {
            if (post.getSponsor().getLargeBanner() != null) {
                AppLoadImage.getInstance().imageLoader(
                        AppAssets.getInstance()
                                .getUnSignedSDImageUrl(post.getSponsor().getLargeBanner()),
                        holder.sponsorBanner, false);
            }
            else if (post.getSponsor().getThumbBanner() != null) {
                AppLoadImage.getInstance().imageLoader(
                        AppAssets.getInstance()
                                .getUnSignedSDImageUrl(post.getSponsor().getThumbBanner()),
                        holder.sponsorBanner, false);
            }
        }
    }


    /**
     * Keeps the given list reference without copying it, then makes the list view call getCount
     * and getView again.
     */
    public void updateList(List<Post> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public static class PostHolder {
        public TextView postDate;
        public TextView postMessage;
        public LinearLayout postContainerMedia;
        public ImageView postTypeIcon;
        public ImageView postShareIcon;
    }

    /**
     * Holds the single banner view and which banner layout the row was inflated with.
     */
    public static class SponsorHolder {
        private ImageView sponsorBanner;
        private boolean largeBanner;
    }
}
