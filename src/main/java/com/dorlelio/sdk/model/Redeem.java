package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a redeemed reward.
 */
public class Redeem {
    @SerializedName("id")
    private String id = null;

    /**
     * Null when the key is missing.
     */
    @SerializedName("reward")
    private Reward reward = null;

    /**
     * Redeem state as a string, read by ReedemStatusType.
     */
    @SerializedName("status")
    private String status = null;

    /**
     * Seconds since the epoch of the last change. Primitive, so a missing key reads as 0.
     */
    @SerializedName("updateTime")
    private long updateTime;

    public String getId() {
        return id;
    }

    public Reward getReward() {
        return reward;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Seconds, not milliseconds: multiply by 1000 before passing it to Date, so 60 becomes 60000.
     */
    public long getUpdateTime() {
        return updateTime;
    }
}
