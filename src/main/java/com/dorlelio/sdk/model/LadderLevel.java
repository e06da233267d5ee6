package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one level of the ladder.
 */
public class LadderLevel {
    /**
     * Null when the key is missing.
     */
    @SerializedName("title")
    private String title = null;

    public String getTitle() {
        return title;
    }
}
