package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the details of an event link.
 */
public class EventLinkDetails {
    /**
     * A number written as a string; callers sort with Integer.parseInt, so a non-numeric value
     * throws.
     */
    @SerializedName("index")
    private String index = null;

    /**
     * Both the URL and the name are null when their keys are missing.
     */
    @SerializedName("url")
    private String url = null;

    @SerializedName("name")
    private String name = null;

    public String getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
