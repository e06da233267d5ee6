package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one social post.
 */
public class Post {
    /**
     * Null for a social post. The app sets it on the sponsor rows it inserts into the list.
     */
    @SerializedName("sponsor")
    private Sponsor sponsor = null;

    /**
     * Seconds since the epoch. Primitive, so a missing key reads as 0.
     */
    @SerializedName("timestamp")
    private long timestamp;

    /**
     * Null when the key is missing.
     */
    @SerializedName("message")
    private String message = null;

    /**
     * Callers loop over it without a null check, so a post with no attachments must carry an
     * empty list.
     */
    @SerializedName("attachments")
    private List<PostAttachment> attachments = new ArrayList<>();

    /**
     * The network the post comes from, compared with SocialType's string values.
     */
    @SerializedName("social")
    private String social = null;

    /**
     * Null when the key is missing.
     */
    @SerializedName("postId")
    private String postId = null;

    public Sponsor getSponsor() {
        return sponsor;
    }

    public void setSponsor(Sponsor sponsor) {
        this.sponsor = sponsor;
    }

    /**
     * Primitive long: a missing timestamp gives 0, which formats as the start of 1970.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returned without a copy, so adding to it changes this post.
     */
    public List<PostAttachment> getAttachments() {
        return attachments;
    }

    public String getSocial() {
        return social;
    }

    public String getPostId() {
        return postId;
    }
}
