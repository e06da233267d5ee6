package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a partner's details.
 */
public class PartnerDetails {
    /**
     * The partner category; the partner list is grouped and sorted by it.
     */
    @SerializedName("type")
    private String type = null;

    @SerializedName("site")
    private String site = null;

    @SerializedName("name")
    private String name = null;

    /**
     * Null when the key is missing, so a grouping or sort on it has to handle that case.
     */
    public String getType() {
        return type;
    }

    public String getSite() {
        return site;
    }

    public String getName() {
        return name;
    }
}
