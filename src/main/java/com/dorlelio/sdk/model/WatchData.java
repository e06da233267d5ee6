/*
 * Filled through two setters and serialized by Gson; it has no getters, and a null id is omitted
 * from the JSON by default.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body telling that an asset was watched.
 */
public class WatchData {
    @SerializedName("org_id")
    private String orgId = null;

    @SerializedName("asset_id")
    private String assetId = null;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }
}
