package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one photo or video. Reference fields stay null when their key is missing; the
 * image and video fields hold storage keys, not URLs.
 */
public class Asset {
    /**
     * Fields without a setter keep their parsed value. Reference fields are null when their key is
     * missing.
     */
    @SerializedName("id")
    private String id = null;

    /**
     * This key is snake_case unlike the camelCase keys around it, and it must match the reply
     * exactly.
     */
    @SerializedName("org_id")
    private String orgId = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("description")
    private String description = null;

    @SerializedName("filename")
    private String filename = null;

    /**
     * Storage keys of the small and large thumbnails. Each can be replaced through its setter.
     */
    @SerializedName("thumbSdKey")
    private String thumbSdKey = null;

    @SerializedName("thumbHdKey")
    private String thumbHdKey = null;

    /**
     * Storage key of the video. There is no setter.
     */
    @SerializedName("videoKey")
    private String videoKey = null;

    /**
     * Insert time in seconds. Null for an asset the app builds itself from a timeline
     * attachment, which hides the like and report actions.
     */
    @SerializedName("insertTime")
    private Integer insertTime = null;

    /**
     * Boxed, so null when absent; unboxing it unchecked throws NullPointerException.
     */
    @SerializedName("vote_up")
    private Integer voteUp = null;

    /**
     * Boxed, so null when the key is absent; callers check for null before unboxing.
     */
    @SerializedName("voted")
    private Boolean voted = null;

    /**
     * Primitive, so a missing key reads as false. Accessor is isFanAsset.
     */
    @SerializedName("fanAsset")
    private boolean fanAsset;

    @SerializedName("insertedByUsername")
    private String insertedByUsername = null;

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getThumbSdKey() {
        return thumbSdKey;
    }

    public void setThumbSdKey(String thumbSdKey) {
        this.thumbSdKey = thumbSdKey;
    }

    public String getThumbHdKey() {
        return thumbHdKey;
    }

    public void setThumbHdKey(String thumbHdKey) {
        this.thumbHdKey = thumbHdKey;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public Integer getInsertTime() {
        return insertTime;
    }

    public Integer getVoteUp() {
        return voteUp;
    }

    public void setVoteUp(Integer voteUp) {
        this.voteUp = voteUp;
    }

    public Boolean getVoted() {
        return voted;
    }

    public void setVoted(Boolean voted) {
        this.voted = voted;
    }

    public boolean isFanAsset() {
        return fanAsset;
    }

    public String getInsertedByUsername() {
        return insertedByUsername;
    }
}
