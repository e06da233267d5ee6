/*
 * Turns content model objects into image and video URLs. The unsigned getters join
 * AppConfig.ASSETS_URL with the object's storage key, or pass through a URL the object already
 * carries. The signed getters ask AmazonService's S3 client for a presigned URL in a fixed bucket.
 * For image assets with an id, they cache that URL in PersistentData under the id plus an _sd or
 * _hd suffix. The YouTube helpers run a lookbehind regex over a video key or attachment URL to
 * extract a video id. Unhandled types, empty keys and signing failures give an empty string,
 * except where a model value is passed through as it stands.
 */
package com.pelnotro.label.utils.assets;

import android.text.TextUtils;

import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.persistance.PersistentData;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.Asset;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventCustomLogo;
import com.dorlelio.sdk.model.EventGameInfoTeam1;
import com.dorlelio.sdk.model.EventGameInfoTeam2;
import com.dorlelio.sdk.model.EventHeader;
import com.dorlelio.sdk.model.LargeBanner;
import com.dorlelio.sdk.model.NewsPostContent;
import com.dorlelio.sdk.model.Organization;
import com.dorlelio.sdk.model.OrganizationCustomLinksItem;
import com.dorlelio.sdk.model.PostAttachment;
import com.dorlelio.sdk.model.Reward;
import com.dorlelio.sdk.model.ThumbBanner;
import com.dorlelio.sdk.model.ThumbSquare;
import com.dorlelio.sdk.model.Thumbnail;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppAssets {

    public static AppAssets getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Returns an empty string when the bucket or key is empty, when the client returns null, or
     * when signing throws. The expiry time comes from AmazonService.
     */
    private String getSignedUrl(String bucket, String assetUrl) {
        String url = "";
        if (!TextUtils.isEmpty(bucket) && !TextUtils.isEmpty(assetUrl)) {
            try {
                URL signedUrl = AmazonService.getInstance().getAmazonS3Client().generatePresignedUrl(bucket, assetUrl, AmazonService.getInstance().getS3ExpirationTimeUrl());
                if (signedUrl != null) {
                    url = signedUrl.toString();
                }
            } catch (Exception ex) {
                AppExceptionManager.getInstance().processException(ex);
                return url;
            }
        }
        return url;
    }

    /**
     * Each instanceof block is tested independently and writes url, so the last matching block
     * decides the result. Keyed types with an empty key leave url as the empty string.
     */
    public String getUnSignedSDImageUrl(Object object) {
        String url = "";
        // Organization
        if (object instanceof Organization) {
            // Organization and Event both map to a per-organization logo path, ASSETS_URL +
            // uploads/<orgId>/logo.png. For Organization the id is read from OrganizationCenter,
            // not from the object passed in.
            url = AppConfig.ASSETS_URL + "uploads/" + OrganizationCenter.getInstance().getOrganizationId() + "/logo.png";
        }

        // Event
        if (object instanceof Event) {
            Event event = (Event) object;
            url = AppConfig.ASSETS_URL + "uploads/" + EventCenter.getOrganizationId(event) + "/logo.png";
        }

        // Asset
        if (object instanceof Asset) {
            Asset thumb = (Asset) object;
            if (!TextUtils.isEmpty(thumb.getThumbSdKey())) {
                url = AppConfig.ASSETS_URL + thumb.getThumbSdKey();
            }
        }

        // ThumbBanner
        if (object instanceof ThumbBanner) {
            ThumbBanner thumb = (ThumbBanner) object;
            if (!TextUtils.isEmpty(thumb.getKey())) {
                url = AppConfig.ASSETS_URL + thumb.getKey();
            }
        }

        // LargeBanner
        if (object instanceof LargeBanner) {
            LargeBanner thumb = (LargeBanner) object;
            if (!TextUtils.isEmpty(thumb.getKey())) {
                url = AppConfig.ASSETS_URL + thumb.getKey();
            }
        }

        // ThumbSquare
        if (object instanceof ThumbSquare) {
            ThumbSquare thumb = (ThumbSquare) object;
            if (!TextUtils.isEmpty(thumb.getKey())) {
                url = AppConfig.ASSETS_URL + thumb.getKey();
            }
        }

        // Thumbnail
        if (object instanceof Thumbnail) {
            Thumbnail thumb = (Thumbnail) object;
            if (!TextUtils.isEmpty(thumb.getKey())) {
                url = AppConfig.ASSETS_URL + thumb.getKey();
            }
        }

        // Team1
        if (object instanceof EventGameInfoTeam1) {
            EventGameInfoTeam1 team1 = (EventGameInfoTeam1) object;
            if (!TextUtils.isEmpty(team1.getKey())) {
                url = AppConfig.ASSETS_URL + team1.getKey();
            }
        }

        // Team2
        if (object instanceof EventGameInfoTeam2) {
            EventGameInfoTeam2 team1 = (EventGameInfoTeam2) object;
            if (!TextUtils.isEmpty(team1.getKey())) {
                url = AppConfig.ASSETS_URL + team1.getKey();
            }
        }

        // Reward
        if (object instanceof Reward) {
            Reward reward = (Reward) object;
            // Requires a non-null thumbnail; its key is appended without an emptiness check.
            url = AppConfig.ASSETS_URL + reward.getThumbnail().getKey();
        }

        // EventHeader
        if (object instanceof EventHeader) {
            EventHeader eventHeader = (EventHeader) object;
            if (!TextUtils.isEmpty(eventHeader.getKey())) {
                url = AppConfig.ASSETS_URL + eventHeader.getKey();
            }
        }

        // OrganizationCustomLinksItem
        if (object instanceof OrganizationCustomLinksItem) {
            OrganizationCustomLinksItem customLinksItem = (OrganizationCustomLinksItem) object;
            if (!TextUtils.isEmpty(customLinksItem.getKey())) {
                url = AppConfig.ASSETS_URL + customLinksItem.getKey();
            }
        }

        // NewsPostContent
        if (object instanceof NewsPostContent) {
            NewsPostContent newsPostContent = (NewsPostContent) object;
            if (!TextUtils.isEmpty(newsPostContent.getKey())) {
                url = AppConfig.ASSETS_URL + newsPostContent.getKey();
            }
        }

        // PostAttachment
        if (object instanceof PostAttachment) {
            PostAttachment attachment = (PostAttachment) object;
            // Attachments already carry a full URL, so their HD thumbnail URL is returned
            // unchanged, here for the SD request as well.
            url = attachment.getThumbHdUrl();
        }

        // EventCustomLogo
        if (object instanceof EventCustomLogo) {
            EventCustomLogo postContent = (EventCustomLogo) object;
            if (!TextUtils.isEmpty(postContent.getKey())) {
                url = AppConfig.ASSETS_URL + postContent.getKey();
            }
        }

        return url;
    }


    /**
     * Only Asset and PostAttachment are handled; any other object gives an empty string.
     */
    public String getUnSignedHDImageUrl(Object object) {
        String url = "";
        // Asset
        if (object instanceof Asset) {
            Asset unSignedUrl = (Asset) object;
            if (!TextUtils.isEmpty(unSignedUrl.getThumbHdKey())) {
                url = AppConfig.ASSETS_URL + unSignedUrl.getThumbHdKey();
            }
        }

        // PostAttachment
        if (object instanceof PostAttachment) {
            PostAttachment attachment = (PostAttachment) object;
            url = attachment.getThumbHdUrl();
        }

        return url;
    }

    // Get signed image for sd images
    public String getSignedSDImageUrl(Object object) {
        String url = "";
        // Asset
        if (object instanceof Asset) {
            Asset asset = (Asset) object;
            if (asset.getId() != null) {
                // The cache key is the asset id plus _sd, so id 42 becomes 42_sd. On a miss the
                // URL is signed and stored for later calls. An empty signing result is stored too,
                // and because an empty entry counts as a miss, the next call signs again.
                if (TextUtils.isEmpty(PersistentData.getInstance().getIconById(asset.getId() + "_sd"))) {
                    url = getSignedUrl("example-assets-bucket", asset.getThumbSdKey());
                    PersistentData.getInstance().addIcon(asset.getId() + "_sd", url);
                } else {
                    url = PersistentData.getInstance().getIconById(asset.getId() + "_sd");
                }
            } else {
                // Without an id nothing can be cached, so each call produces a new presigned URL.
                url = getSignedUrl("example-assets-bucket", asset.getThumbSdKey());
            }
        }
        return url;
    }


    public String getSignedHDImageUrl(Object object) {
        String url = "";
        // Asset
        if (object instanceof Asset) {
            Asset asset = (Asset) object;
            if (asset.getId() != null) {
                // Same caching as the SD getter, but under the id plus _hd so both sizes are kept
                // side by side.
                if (TextUtils.isEmpty(PersistentData.getInstance().getIconById(asset.getId() + "_hd"))) {
                    url = getSignedUrl("example-assets-bucket", asset.getThumbHdKey());
                    PersistentData.getInstance().addIcon(asset.getId() + "_hd", url);
                } else {
                    url = PersistentData.getInstance().getIconById(asset.getId() + "_hd");
                }
            } else {
                url = getSignedUrl("example-assets-bucket", asset.getThumbHdKey());
            }
        }

        return url;
    }


    public String getUnSignedVideoUrl(Object object) {
        String url = "";
        // Asset
        if (object instanceof Asset) {
            Asset asset = (Asset) object;
            // Assets get their video key appended to ASSETS_URL; attachments below return their
            // own asset URL unchanged.
            url = AppConfig.ASSETS_URL + asset.getVideoKey();
        }

        // Attachment
        if (object instanceof PostAttachment) {
            PostAttachment attachment = (PostAttachment) object;
            url = attachment.getAssetUrl();
        }

        return url;
    }

    public String getSignedVideoUrl(Object object) {
        String url = "";
        // Asset
        if (object instanceof Asset) {
            Asset asset = (Asset) object;
            // An empty video key gives an empty string. Signed video URLs are not cached, unlike
            // the signed image URLs.
            if (!TextUtils.isEmpty(asset.getVideoKey())) {
                url = getSignedUrl("example-assets-bucket", asset.getVideoKey());
            }
        }

        // Attachment
        if (object instanceof PostAttachment) {
            PostAttachment attachment = (PostAttachment) object;
            url = attachment.getAssetUrl();
        }

        return url;
    }

    public boolean isYoutubeVideo(Object object) {
        boolean isYoutubeVideo = false;
        String videoId = null;
        // The lookbehind requires watch?v=, /videos/ or embed/ immediately before the id, and the
        // id runs up to the next #, & or ?. For example, a URL ending in watch?v=abc123&t=5 yields
        // abc123.
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";

        // Asset
        if (object instanceof Asset) {
            Asset asset = (Asset) object;
            if (asset != null && !TextUtils.isEmpty(asset.getVideoKey())) {
                Pattern compiledPattern = Pattern.compile(pattern);
                Matcher matcher = compiledPattern.matcher(asset.getVideoKey());
                if (matcher.find()) {
                    videoId = matcher.group();
                }
                // An empty match, such as watch?v= followed directly by &, counts as not a YouTube
                // video.
                if (!TextUtils.isEmpty(videoId)) {
                    isYoutubeVideo = true;
                } else {
                    isYoutubeVideo = false;
                }
            }
        }

        // Attachment
        if (object instanceof PostAttachment) {
            PostAttachment attachment = (PostAttachment) object;
            if (attachment != null && !TextUtils.isEmpty(attachment.getAssetUrl())) {
                Pattern compiledPattern = Pattern.compile(pattern);
                Matcher matcher = compiledPattern.matcher(attachment.getAssetUrl());
                if (matcher.find()) {
                    videoId = matcher.group();
                }
                if (!TextUtils.isEmpty(videoId)) {
                    isYoutubeVideo = true;
                } else {
                    isYoutubeVideo = false;
                }
            }
        }

        return isYoutubeVideo;
    }

    /**
     * Uses the same pattern as isYoutubeVideo and returns the first match, or an empty string when
     * nothing matches or the input is empty.
     */
    public String getYoutubeVideoId(Object object) {
        String videoId = "";
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";

        // Asset
        if (object instanceof Asset) {
            Asset asset = (Asset) object;
            if (asset != null && !TextUtils.isEmpty(asset.getVideoKey())) {
                Pattern compiledPattern = Pattern.compile(pattern);
                Matcher matcher = compiledPattern.matcher(asset.getVideoKey());
                if (matcher.find()) {
                    videoId = matcher.group();
                }
            }
        }

        // Attachment
        if (object instanceof PostAttachment) {
            PostAttachment attachment = (PostAttachment) object;
            if (attachment != null && !TextUtils.isEmpty(attachment.getAssetUrl())) {
                Pattern compiledPattern = Pattern.compile(pattern);
                Matcher matcher = compiledPattern.matcher(attachment.getAssetUrl());
                if (matcher.find()) {
                    videoId = matcher.group();
                }
            }
        }

        return videoId;
    }

    /**
     * Load instance
     */
    private static class Loader {
        static volatile AppAssets INSTANCE = new AppAssets();
    }

}
