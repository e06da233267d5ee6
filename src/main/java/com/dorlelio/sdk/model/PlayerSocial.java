package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a player's social accounts: account names, not URLs.
 */
public class PlayerSocial {
    /**
     * Each stays null when its key is missing, so test it before building a link from it.
     */
    @SerializedName("facebook")
    private String facebook = null;

    @SerializedName("twitter")
    private String twitter = null;

    @SerializedName("instagram")
    private String instagram = null;

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getInstagram() {
        return instagram;
    }
}
