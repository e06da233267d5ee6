/*
 * Turns the shared list of NewsPost into ListView rows of two kinds: a post row for posts without
 * a sponsor and a banner row for posts with one. getItemViewType picks the kind, getView inflates
 * or reuses a row with its holder of views, and the add helpers copy one post's fields into that
 * holder. Sponsor rows come in two layouts, large banner or thumb, so their holder records which
 * one it was inflated with. updateList swaps in a list and asks the ListView to redraw.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_news.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FeedViewType;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.pelnotro.label.utils.share.AppShareInfo;
import com.dorlelio.sdk.model.NewsPost;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

    /**
     * Used to get the inflater service, and as the context for connection checks and share
     * intents.
     */
    private Activity activity;
    /**
     * The caller's list itself, not a copy; the fragment appends to it and then calls updateList.
     */
    private List<NewsPost> list;
    private LayoutInflater inflater;

    public NewsAdapter(Activity activity, List<NewsPost> list) {
        // init items
        this.activity = activity;
        this.list = list;
        // set inflater
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return (list != null) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move when rows are inserted in front, as sponsor
        // rows are.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView keeps one recycle pool per type, so this count must cover every value
        // getItemViewType returns.
        return FeedViewType.TOTAL_VIEWS.getViewType();
    }

    @Override
    public int getItemViewType(int position) {
        // Any post carrying a sponsor is drawn as a sponsor row, whatever its other fields hold.
        return (list.get(position).getSponsor() == null) ? FeedViewType.POST_VIEW.getViewType() : FeedViewType.SPONSOR_VIEW.getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsPost item = list.get(position);
        // get view item
        int type = getItemViewType(position);
        // check for view type
        if(type == FeedViewType.POST_VIEW.getViewType()) {
            // A convertView is reused only when its tag is a PostHolder; ListView passes
            // convertViews from the pool of this row's view type.
            if(convertView == null || convertView.getTag() instanceof PostHolder) {
                // set holder type
                PostHolder postHolder;
                // check if view is null
                if (convertView == null) {
                    // inflate row
                    convertView = inflater.inflate(R.layout.news_item_row, parent, false);
                    // init holder item
                    postHolder = new PostHolder();
                    // init holder
                    setupPostHolder(postHolder, convertView);
                    // set tag
                    convertView.setTag(postHolder);
                } else {
                    // get tag
                    postHolder = (PostHolder) convertView.getTag();
                }
                // Runs for new and recycled rows alike, so every field is rewritten for this item.
                initPostHolder(postHolder, item);
            }
        } else {
            // A recycled sponsor view is reused only when it was inflated with the layout, large
            // banner or thumb, that this sponsor needs.
            if(convertView == null || convertView.getTag() instanceof SponsorHolder) {
                // set holder type
                SponsorHolder sponsorHolder;
                // check if view is null or was inflated with the other layout
                if (convertView == null || ((SponsorHolder) convertView.getTag()).largeBanner != (item.getSponsor().getLargeBanner() != null)) {
                    // check if returns a full banner
                    if(item.getSponsor().getLargeBanner() != null) {
                        // inflate row
                        convertView = inflater.inflate(R.layout.news_banner_item_row, parent, false);
                    } else {
                        // inflate row
                        convertView = inflater.inflate(R.layout.news_sponsor_item_row, parent, false);
                    }
                    // init holder item
                    sponsorHolder = new SponsorHolder();
                    // Stored so a later recycle can compare it with the next sponsor's banner kind
                    // in the check above.
                    sponsorHolder.largeBanner = item.getSponsor().getLargeBanner() != null;
                    // init holder
                    setupSponsorHolder(sponsorHolder, convertView);
                    // set tag
                    convertView.setTag(sponsorHolder);
                } else {
                    // get tag
                    sponsorHolder = (SponsorHolder) convertView.getTag();
                }
                initSponsorHolder(sponsorHolder, item);
            }
        }

        return convertView;
    }

    //
    // POST HOLDER
    //

    private void setupPostHolder(PostHolder holder, View view) {
        // A view missing from the layout leaves its field null, and the add helper for that field
        // then does nothing.
        if(holder != null) {
            // get title
            holder.postTitle = (TextView) view.findViewById(R.id.post_title);
            // get message
            holder.postMessage = (TextView) view.findViewById(R.id.post_message);
            // get date
            holder.postDate = (TextView) view.findViewById(R.id.post_date);
            // get item image
            holder.postThumb = (ImageView) view.findViewById(R.id.post_thumb);
            // get share icon
            holder.postShareIcon = (ImageView) view.findViewById(R.id.post_share_icon);
        }
    }

    private void initPostHolder(PostHolder holder, NewsPost item) {
        if(holder != null && item != null) {
            // add post data
            addPostTitle(item, holder);
            addPostMessage(item, holder);
            addPostDate(item, holder);
            addPostThumb(item, holder);
            addPostShareAction(item, holder);
        }
    }

    /**
     * An empty title sets empty text, so a recycled row does not keep the previous post's title.
     */
    private void addPostTitle(NewsPost post, PostHolder holder) {
        if(post != null && holder != null && holder.postTitle != null) {
            // check for title
            if (!TextUtils.isEmpty(post.getTitle())) {
                holder.postTitle.setText(AppUtils.getInstance().decodeString(post.getTitle()));
            } else holder.postTitle.setText("");
        }
    }

    /**
     * The description is decoded, then parsed as HTML. An empty one is cleared and set to GONE, so
     * it takes no space in the row.
     */
    private void addPostMessage(NewsPost post, PostHolder holder) {
        if(post != null && holder != null && holder.postMessage != null) {
            // check for message
            if (!TextUtils.isEmpty(post.getDescription())) {
                holder.postMessage.setText(AppUtils.getInstance().fromHtml(AppUtils.getInstance().decodeString(post.getDescription())));
                holder.postMessage.setVisibility(View.VISIBLE);
            } else {
                holder.postMessage.setText("");
                holder.postMessage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The timestamp is turned into text by AppDateUtils.millisecondsToDate with the pattern below.
     */
    private void addPostDate(NewsPost post, PostHolder holder) {
        if(post != null && holder != null && holder.postDate != null) {
            // set date
            holder.postDate.setText(AppDateUtils.millisecondsToDate(post.getTimestamp(), "yyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * With a URL the thumb is made visible before loading, so a view hidden for a previous post
     * appears again. Without one it is hidden.
     */
    private void addPostThumb(NewsPost post, PostHolder holder) {
        if(post != null && holder != null && holder.postThumb != null) {
            // check for thumbnail
            if (!TextUtils.isEmpty(post.getThumbnailUrl())) {
                holder.postThumb.setVisibility(View.VISIBLE);
                AppLoadImage.getInstance().imageLoader(post.getThumbnailUrl(), holder.postThumb, false);
            } else {
                holder.postThumb.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A new listener is set on every bind and captures this post, replacing the one left by the
     * previous post on a recycled row; without a connection the tap does nothing.
     */
    private void addPostShareAction(final NewsPost post, PostHolder holder) {
        if(post != null && holder != null && holder.postShareIcon != null) {
            // set on click share action
            holder.postShareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // check for internet connection
                    if(AppNetworkCheck.hasInternetConnection(activity, false)) {
                        // share post in social networks
                        AppShareInfo.shareNewsIntent(activity, post);
                    }
                }
            });
        }
    }

    /**
     * Views of one post row, looked up once at inflation and kept as the row's tag.
     */
    private static class PostHolder {
        private TextView postTitle;
        private TextView postMessage;
        private ImageView postThumb;
        private TextView postDate;
        private ImageView postShareIcon;
    }

    //
    // SPONSOR HOLDER
    //

    private void setupSponsorHolder(SponsorHolder holder, View view) {
        // Both banner layouts are read through R.id.sponsor_banner; if a layout lacks it, the
        // field stays null and no image is set.
        if(holder != null) {
            // get banner image
            holder.sponsorBanner = (ImageView) view.findViewById(R.id.sponsor_banner);
        }
    }

    private void initSponsorHolder(SponsorHolder holder, NewsPost item) {
        if(holder != null && item != null) {
            addSponsorBanner(item, holder);
        }
    }

    /**
     * The large banner is used before the thumb. With neither, the image view keeps whatever it
     * showed before.
     */
    private void addSponsorBanner(NewsPost post, SponsorHolder holder) {
        if(post != null && holder != null && holder.sponsorBanner != null && post.getSponsor() != null) {
            // check for large banner
            if(post.getSponsor().getLargeBanner() != null) {
                // add banner
                AppLoadImage.getInstance().imageLoader(AppAssets.getInstance().getUnSignedSDImageUrl(post.getSponsor().getLargeBanner()), holder.sponsorBanner, false);
            } else if(post.getSponsor().getThumbBanner() != null) {
                // add banner
                AppLoadImage.getInstance().imageLoader(AppAssets.getInstance().getUnSignedSDImageUrl(post.getSponsor().getThumbBanner()), holder.sponsorBanner, false);
            }
        }
    }

    /**
     * largeBanner is true when the view was inflated from the large banner layout.
     */
    private static class SponsorHolder {
        private ImageView sponsorBanner;
        private boolean largeBanner;
    }

    // UPDATE LIST AND REDRAW

    public void updateList(List<NewsPost> list) {
        // Replaces the reference, then notifyDataSetChanged makes the ListView ask for the count
        // and rows again.
        this.list = list;

        notifyDataSetChanged();
    }

}
