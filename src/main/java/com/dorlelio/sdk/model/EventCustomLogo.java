package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for an event's custom logo: only the storage key of the image, which the app turns into a URL.
 */
public class EventCustomLogo {
    /**
     * Null when the reply has no key. There is no setter.
     */
    @SerializedName("key")
    private String key = null;

    public String getKey() {
        return key;
    }
}
