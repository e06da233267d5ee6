package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an event position. Both values are strings; "0" means no position.
 */
public class EventCoordinates {
    /**
     * Null when the key is missing, which differs from "0". Parsing either string to a number is
     * left to callers.
     */
    @SerializedName("lat")
    private String lat = null;

    @SerializedName("lng")
    private String lng = null;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
