package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an organization's social pages. Each field is null when its key is absent.
 */
public class OrganizationUrlsSocial {
    @SerializedName("facebook")
    private String facebook = null;

    @SerializedName("twitter")
    private String twitter = null;

    @SerializedName("instagram")
    private String instagram = null;

    @SerializedName("youtube")
    private String youtube = null;

    /**
     * The getters return the strings exactly as received: an empty string stays empty and is never
     * turned into null.
     */
    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getYoutube() {
        return youtube;
    }
}
