package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a sponsor's details: its name and the site the banner opens.
 */
public class SponsorDetails {
    /**
     * Both fields stay null when their key is missing, so check the site before opening it.
     */
    @SerializedName("site")
    private String site = null;

    @SerializedName("name")
    private String name = null;

    public String getSite() {
        return site;
    }

    public String getName() {
        return name;
    }
}
