package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of where the body of a news post is stored.
 */
public class NewsPostContent {
    /**
     * Each field stays null when its key is missing from the reply.
     */
    @SerializedName("bucket")
    private String bucket = null;

    @SerializedName("key")
    private String key = null;

    public String getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }
}
