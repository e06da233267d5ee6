package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one notification of the notification list.
 */
public class Notification {
    /**
     * Null when the key is missing.
     */
    @SerializedName("body")
    private String body = null;

    /**
     * Seconds since the epoch; null when the key is missing.
     */
    @SerializedName("timestamp")
    private Integer timestamp = null;

    /**
     * The getter is spelt getidentitiyId, the name its caller uses.
     */
    @SerializedName("identity_id")
    private String identityId = null;

    public String getBody() {
        return body;
    }

    /**
     * Boxed Integer: unboxing it into an int throws NullPointerException when the reply has no
     * timestamp.
     */
    public Integer getTimestamp() {
        return timestamp;
    }

    public String getidentitiyId() {
        return identityId;
    }
}
