package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a plain success reply; callers compare the message with "success".
 */
public class Success {
    @SerializedName("message")
    private String message = null;

    /**
     * Null when the key is missing, so call equals on the literal.
     */
    public String getMessage() {
        return message;
    }
}
