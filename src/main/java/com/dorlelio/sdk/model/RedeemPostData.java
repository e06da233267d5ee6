/*
 * Filled through its two setters and serialized by Gson; a field left null is omitted from the
 * JSON under Gson's default settings.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for buying a reward.
 */
public class RedeemPostData {
    @SerializedName("rewardId")
    private String rewardId = null;

    @SerializedName("org_id")
    private String orgId = null;

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
