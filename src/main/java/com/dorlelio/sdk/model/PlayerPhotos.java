package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a player's pictures, as URLs.
 */
public class PlayerPhotos {
    /**
     * Both URLs stay null when their key is missing from the reply.
     */
    @SerializedName("mug")
    private String mug = null;

    @SerializedName("body")
    private String body = null;

    public String getMug() {
        return mug;
    }

    public String getBody() {
        return body;
    }
}
