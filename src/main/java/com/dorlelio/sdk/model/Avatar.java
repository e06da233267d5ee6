package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an avatar. The level is a primitive int, so a missing key reads as 0 and the
 * avatar is open to every user.
 */
public class Avatar {
    @SerializedName("id")
    private String id = null;

    @SerializedName("level")
    private int level;

    /**
     * Only this URL and the level have setters; the sized URLs keep their parsed values.
     */
    @SerializedName("imageUrl")
    private String imageUrl = null;

    /**
     * The large, medium and small variants are each null when their key is missing.
     */
    @SerializedName("largeUrl")
    private String largeUrl = null;

    @SerializedName("mediumUrl")
    private String mediumUrl = null;

    @SerializedName("smallUrl")
    private String smallUrl = null;

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    public String getMediumUrl() {
        return mediumUrl;
    }

    public String getSmallUrl() {
        return smallUrl;
    }
}
