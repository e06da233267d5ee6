/*
 * Carries the asset, org and event ids of a vote as a Gson request body; it is filled through
 * setters only and has no getters.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a vote on an asset.
 */
public class VoteData {
    /**
     * All three keys are snake_case; ids never set stay null and are left out of the JSON under
     * Gson's default settings.
     */
    @SerializedName("asset_id")
    private String assetId = null;

    @SerializedName("org_id")
    private String orgId = null;

    @SerializedName("event_id")
    private String eventId = null;

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
