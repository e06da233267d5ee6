package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one custom link of an organization, shown in the info menu.
 */
public class OrganizationCustomLinksItem {
    /**
     * A number written as a string; callers sort with Integer.parseInt.
     */
    @SerializedName("index")
    private String index = null;

    /**
     * Each of these fields stays null when its key is missing.
     */
    @SerializedName("url")
    private String url = null;

    @SerializedName("name")
    private String name = null;

    /**
     * Storage key of the link icon.
     */
    @SerializedName("key")
    private String key = null;

    /**
     * Integer.parseInt throws NumberFormatException on a null or non-numeric index, so a sort that
     * parses it needs every value present.
     */
    public String getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
