package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one news post.
 */
public class NewsPost {
    /**
     * Null for a news post. The app sets it on the sponsor rows it inserts into the list.
     */
    @SerializedName("sponsor")
    private Sponsor sponsor = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("description")
    private String description = null;

    /**
     * Seconds since the epoch. Primitive, so a missing key reads as 0.
     */
    @SerializedName("timestamp")
    private long timestamp;

    /**
     * URL of the thumbnail picture, null when the post has none.
     */
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl = null;

    /**
     * Address of the full story and the name of its provider; each is null when its key is
     * missing.
     */
    @SerializedName("originalUrl")
    private String originalUrl = null;

    @SerializedName("providerName")
    private String providerName = null;

    /**
     * The body of the post, null when the reply has no "content" key.
     */
    @SerializedName("content")
    private NewsPostContent content = null;

    public Sponsor getSponsor() {
        return sponsor;
    }

    /**
     * Lets the app turn this object into a sponsor row. A row is a sponsor exactly when this is
     * not null.
     */
    public void setSponsor(Sponsor sponsor) {
        this.sponsor = sponsor;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * In seconds, so multiply by 1000 before passing it to java.util.Date, which takes
     * milliseconds.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getProviderName() {
        return providerName;
    }

    public NewsPostContent getContent() {
        return content;
    }
}
