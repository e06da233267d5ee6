/*
 * A write-only body. Its three setters fill the strings serialised under the snake_case keys, and
 * any field whose setter is never called stays null.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a geofence check-in or check-out.
 */
public class GeoData {
    @SerializedName("event_id")
    private String eventId = null;

    @SerializedName("org_id")
    private String orgId = null;

    @SerializedName("uuid")
    private String uuid = null;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
