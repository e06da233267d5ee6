/*
 * Binds a Post's content into the views of a SocialsAdapter.PostHolder: relative date, decoded
 * message, attachment strip, network icon and share button. addPostMedia rebuilds the attachment
 * container on every bind, inflating one row per image, video or link attachment and wiring each
 * thumbnail's tap to open a web view, the YouTube player, the image viewer or the video player.
 * The Activity given at construction is shared by all methods, both to inflate rows and to start
 * those screens. Each add method works on its own, so SocialsAdapter may call them in any order.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_social.social.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.AssetType;
import com.pelnotro.label.config.internal.SocialType;
import com.pelnotro.label.gui.activities.image.FullImageActv;
import com.pelnotro.label.gui.activities.video.VideoPlayActv;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.activities.youtube.FullYoutubeScreen;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppPrettyTime;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.pelnotro.label.utils.share.AppShareInfo;
import com.dorlelio.sdk.model.Post;
import com.dorlelio.sdk.model.PostAttachment;

import java.util.List;

public class SocialsAdapterControl {
    /**
     * Used to inflate attachment rows, build divider views and launch screens from click
     * listeners, which keep a reference to it.
     */
    private Activity activity;


    public SocialsAdapterControl(Activity activity) {
        this.activity = activity;
    }


    public void addPostDate(Post post, SocialsAdapter.PostHolder holder) {
        if (post != null && holder != null && holder.postDate != null) {
            long timestamp = post.getTimestamp();

            // The raw timestamp goes to AppPrettyTime, which turns it into the relative text that
            // is displayed.
            holder.postDate.setText(AppPrettyTime.getInstance().getPrettyTime(timestamp));
        }
    }

    public void addPostMessage(Post post, SocialsAdapter.PostHolder holder) {
        if (post != null && holder != null && holder.postMessage != null) {
            // A null or empty message clears the view and hides it with GONE, so a recycled row
            // neither shows the previous post's text nor keeps its space.
            if (!TextUtils.isEmpty(post.getMessage())) {
                holder.postMessage.setText(AppUtils.getInstance().decodeString(post.getMessage()));
                holder.postMessage.setVisibility(View.VISIBLE);
            }
            else {
                holder.postMessage.setText("");
                holder.postMessage.setVisibility(View.GONE);
            }
        }
    }

    public void addPostMedia(final Post post, SocialsAdapter.PostHolder holder) {
        if (post != null && holder != null && holder.postContainerMedia != null) {
            // Rows are recycled, so the previous post's attachments must be removed before this
            // post's are added.
            holder.postContainerMedia.removeAllViews();

            List<PostAttachment> postAttachmentList = post.getAttachments();
            for (int i = 0; i < postAttachmentList.size(); i++) {
                final PostAttachment postAttachment = postAttachmentList.get(i);
                View rowView = null;

                // The type string is compared with three asset types; any other type leaves
                // rowView null, and that attachment is skipped.
                if (postAttachment.getType().equals(AssetType.IMAGE.getStringType())) {
                    rowView = addPostAttachmentImageAsset(post, postAttachment);
                }
                if (postAttachment.getType().equals(AssetType.VIDEO.getStringType())) {
                    rowView = addPostAttachmentVideoAsset(post, postAttachment);
                }
                if (postAttachment.getType().equals(AssetType.LINK.getStringType())) {
                    rowView = addPostAttachmentLinkAsset(post, postAttachment);
                }

                if (rowView != null) {
                    // attachment
                    holder.postContainerMedia.addView(rowView);

                    // divider
                    View separatorView = new View(activity);
                    // The divider is a blank view as tall as the card padding dimension, truncated
                    // to whole pixels by the int cast.
                    separatorView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            (int) BFanLabelApplication.getContext().getResources().getDimension(R.dimen.general_cards_padding)));

                    // No divider follows the attachment at the last index; for example, image,
                    // video and link give image, divider, video, divider, link.
                    if (i < postAttachmentList.size() - 1) {
                        holder.postContainerMedia.addView(separatorView);
                    }
                }
            }
        }
    }

    /**
     * Builds an image attachment row: it loads the thumbnail from the URL that AppAssets derives
     * from the attachment, and a tap opens a screen chosen by the post's network. The row is
     * inflated with no parent because addPostMedia attaches it itself, so the lint warning is
     * suppressed.
     */
    @SuppressLint("InflateParams")
    private View addPostAttachmentImageAsset(final Post post, final PostAttachment postAttachment) {
        View rowView = null;

        if (postAttachment != null) {
            rowView = activity.getLayoutInflater().inflate(R.layout.social_media_image_item, null);
            ImageView media = (ImageView) rowView.findViewById(R.id.media);

            // Load the image
            String imageUrl = AppAssets.getInstance().getUnSignedSDImageUrl(postAttachment);
            AppLoadImage.getInstance().imageLoader(imageUrl, media, false);

            media.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing without a connection. Otherwise the first match wins: a
                    // Facebook, Instagram or Twitter post opens its web page, then a YouTube
                    // attachment opens the player, and anything else opens the full image viewer.
                    if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                        // Facebook post
                        if (post.getSocial().equals(SocialType.FACEBOOK.getStringType())) {
                            Intent fbIntent = new Intent(activity, GeneralWebviewActv.class);
                            fbIntent.putExtra("EXTRA_URL", SocialType.FACEBOOK.getPostUrl(post.getPostId()));
                            // The post URL is passed as both the address and the title of the web
                            // view screen.
                            fbIntent.putExtra("EXTRA_TITLE", SocialType.FACEBOOK.getPostUrl(post.getPostId()));
                            activity.startActivity(fbIntent);
                        }
                        else if (post.getSocial().equals(SocialType.INSTAGRAM.getStringType())) {
                            Intent instaIntent = new Intent(activity, GeneralWebviewActv.class);
                            instaIntent.putExtra("EXTRA_URL", SocialType.INSTAGRAM.getPostUrl(post.getPostId()));
                            instaIntent.putExtra("EXTRA_TITLE", SocialType.INSTAGRAM.getPostUrl(post.getPostId()));
                            activity.startActivity(instaIntent);
                        }
                        else if (post.getSocial().equals(SocialType.TWITTER.getStringType())) {
                            Intent twitterIntent = new Intent(activity, GeneralWebviewActv.class);
                            twitterIntent.putExtra("EXTRA_URL", SocialType.TWITTER.getPostUrl(post.getPostId()));
                            twitterIntent.putExtra("EXTRA_TITLE", SocialType.TWITTER.getPostUrl(post.getPostId()));
                            activity.startActivity(twitterIntent);
                        }
                        // Start youtube screen
                        else if (AppAssets.getInstance().isYoutubeVideo(postAttachment)) {
                            Intent youtubeIntent = new Intent(activity, FullYoutubeScreen.class);
                            youtubeIntent.putExtra("EXTRA_YOUTUBE_VIDEO_ID", AppAssets.getInstance().getYoutubeVideoId(postAttachment));
                            // Only the extracted video id is passed to the player, not the whole
                            // attachment.
                            activity.startActivity(youtubeIntent);
                        }
                        // Start full screen
                        else {
                            Intent fullScreenIntent = new Intent(activity, FullImageActv.class);
                            // The attachment travels to the viewer as a JSON string built by
                            // AppGson, carried in a String extra.
                            fullScreenIntent.putExtra("EXTRA_POST_ATTACHMENT", AppGson.getInstance().objectToJson(postAttachment));
                            activity.startActivity(fullScreenIntent);
                        }
                    }
                }
            });
        }

        return rowView;
    }

    /**
     * Works like the image row, but uses the video layout and falls back to VideoPlayActv instead
     * of the image viewer when no other case matches.
     */
    @SuppressLint("InflateParams")
    private View addPostAttachmentVideoAsset(final Post post, final PostAttachment postAttachment) {
        View rowView = null;

        if (postAttachment != null) {
            rowView = activity.getLayoutInflater().inflate(R.layout.social_media_video_item, null);
            ImageView media = (ImageView) rowView.findViewById(R.id.media);

            // Load the image
            String imageUrl = AppAssets.getInstance().getUnSignedSDImageUrl(postAttachment);
            AppLoadImage.getInstance().imageLoader(imageUrl, media, false);

            media.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked in the same order as the image row, so a video from a Facebook,
                    // Instagram or Twitter post opens the post's page rather than playing in the
                    // app.
                    if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                        // Facebook post
                        if (post.getSocial().equals(SocialType.FACEBOOK.getStringType())) {
                            Intent fbIntent = new Intent(activity, GeneralWebviewActv.class);
                            fbIntent.putExtra("EXTRA_URL", SocialType.FACEBOOK.getPostUrl(post.getPostId()));
                            fbIntent.putExtra("EXTRA_TITLE", SocialType.FACEBOOK.getPostUrl(post.getPostId()));
                            activity.startActivity(fbIntent);
                        }
                        else if (post.getSocial().equals(SocialType.INSTAGRAM.getStringType())) {
                            Intent instaIntent = new Intent(activity, GeneralWebviewActv.class);
                            instaIntent.putExtra("EXTRA_URL", SocialType.INSTAGRAM.getPostUrl(post.getPostId()));
                            instaIntent.putExtra("EXTRA_TITLE", SocialType.INSTAGRAM.getPostUrl(post.getPostId()));
                            activity.startActivity(instaIntent);
                        }
                        else if (post.getSocial().equals(SocialType.TWITTER.getStringType())) {
                            Intent twitterIntent = new Intent(activity, GeneralWebviewActv.class);
                            twitterIntent.putExtra("EXTRA_URL", SocialType.TWITTER.getPostUrl(post.getPostId()));
                            twitterIntent.putExtra("EXTRA_TITLE", SocialType.TWITTER.getPostUrl(post.getPostId()));
                            activity.startActivity(twitterIntent);
                        }
                        // Start youtube screen
                        else if (AppAssets.getInstance().isYoutubeVideo(postAttachment)) {
                            Intent youtubeIntent = new Intent(activity, FullYoutubeScreen.class);
                            youtubeIntent.putExtra("EXTRA_YOUTUBE_VIDEO_ID", AppAssets.getInstance().getYoutubeVideoId(postAttachment));
                            activity.startActivity(youtubeIntent);
                        }
                        // Start full screen
                        else {
                            // Plays the attachment in the app; reached only for posts from none of
                            // the three networks whose attachment AppAssets does not treat as
                            // YouTube.
                            Intent fullScreenIntent = new Intent(activity, VideoPlayActv.class);
                            fullScreenIntent.putExtra("EXTRA_POST_ATTACHMENT", AppGson.getInstance().objectToJson(postAttachment));
                            activity.startActivity(fullScreenIntent);
                        }
                    }
                }
            });
        }

        return rowView;
    }

    /**
     * Builds a link attachment row. A YouTube post gets a thumbnail that opens the YouTube player
     * with the video id that AppAssets extracts; a post from any other network gets the link text
     * plus a thumbnail that opens the link in a web view.
     */
    @SuppressLint("InflateParams")
    private View addPostAttachmentLinkAsset(final Post post, final PostAttachment postAttachment) {
        View rowView = null;

        if (post != null && postAttachment != null) {
            // Youtube
            if (post.getSocial().equals(SocialType.YOUTUBE.getStringType())) {
                rowView = activity.getLayoutInflater().inflate(R.layout.social_media_youtube_item, null);
                ImageView media = (ImageView) rowView.findViewById(R.id.media);

                // Load the image
                String imageUrl = AppAssets.getInstance().getUnSignedSDImageUrl(postAttachment);
                AppLoadImage.getInstance().imageLoader(imageUrl, media, false);

                media.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a connection the tap does nothing; with one, the id taken from
                        // this attachment is handed to the player.
                        if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                            // Open youtube full screen
                            Intent fullScreenIntent = new Intent(activity, FullYoutubeScreen.class);
                            fullScreenIntent.putExtra("EXTRA_YOUTUBE_VIDEO_ID",
                                    AppAssets.getInstance().getYoutubeVideoId(postAttachment));
                            activity.startActivity(fullScreenIntent);
                        }
                    }
                });
            }
            // Facebook, Twitter, Instagram post
            else {
                rowView = activity.getLayoutInflater().inflate(R.layout.social_media_link_item, null);
                TextView link = (TextView) rowView.findViewById(R.id.link);
                ImageView media = (ImageView) rowView.findViewById(R.id.media);

                // Set the external link
                link.setText(postAttachment.getAssetUrl());

                // Load the image
                String imageUrl = AppAssets.getInstance().getUnSignedSDImageUrl(postAttachment);
                AppLoadImage.getInstance().imageLoader(imageUrl, media, false);

                // Define click action on attachment link image
                media.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Open link into webview
                        Intent generalWebView = new Intent(activity, GeneralWebviewActv.class);
                        generalWebView.putExtra("EXTRA_TITLE", postAttachment.getAssetUrl());
                        generalWebView.putExtra("EXTRA_URL", postAttachment.getAssetUrl());
                        activity.startActivity(generalWebView);
                    }
                });
            }
        }

        return rowView;
    }

    /**
     * Makes the icon visible, then picks a drawable and tint for the post's network; an
     * unrecognised network gets the app's own icon in the secondary icon colour. A post with a
     * null network leaves the icon as the recycled row had it.
     */
    public void addPostSocialTypeIcon(Post post, SocialsAdapter.PostHolder holder) {
        if (post != null && post.getSocial() != null) {
            holder.postTypeIcon.setVisibility(View.VISIBLE);

            if (post.getSocial().equals(SocialType.FACEBOOK.getStringType())) {
                holder.postTypeIcon.setImageResource(R.drawable.social_facebook);
                // The tint colour is read through the application context rather than the
                // activity.
                holder.postTypeIcon.setColorFilter(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.social_facebook));
            }
            else if (post.getSocial().equals(SocialType.YOUTUBE.getStringType())) {
                holder.postTypeIcon.setImageResource(R.drawable.social_youtube);
                holder.postTypeIcon.setColorFilter(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.social_youtube));
            }
            else if (post.getSocial().equals(SocialType.TWITTER.getStringType())) {
                holder.postTypeIcon.setImageResource(R.drawable.social_twitter);
                holder.postTypeIcon.setColorFilter(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.social_twitter));
            }
            else if (post.getSocial().equals(SocialType.INSTAGRAM.getStringType())) {
                holder.postTypeIcon.setImageResource(R.drawable.social_instagram);
                holder.postTypeIcon.setColorFilter(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.social_instagram));
            }
            else {
                holder.postTypeIcon.setImageResource(R.drawable.social_bfan);
                holder.postTypeIcon.setColorFilter(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.icons_secondary_color));
            }
        }
    }

    /**
     * Sets a new listener on each bind, replacing the previous one, so a tap shares the post that
     * this row shows now, not the one it was inflated for.
     */
    public void addPostShareAction(final SocialsAdapter.PostHolder holder, final Post post) {
        if (post != null && holder != null) {
            holder.postShareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open app share intent
                    AppShareInfo.sharePostIntent(activity, post);
                }
            });
        }
    }
}
