package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one picture of a timeline entry. The thumbnails are full URLs.
 */
public class TimelineCommentaryAttachment {
    /**
     * Each field stays null when its key is missing, and the HD and SD values may be set
     * independently.
     */
    @SerializedName("thumbHdUrl")
    private String thumbHdUrl = null;

    @SerializedName("thumbSdUrl")
    private String thumbSdUrl = null;

    @SerializedName("description")
    private String description = null;

    public String getThumbHdUrl() {
        return thumbHdUrl;
    }

    public String getThumbSdUrl() {
        return thumbSdUrl;
    }

    public String getDescription() {
        return description;
    }
}
