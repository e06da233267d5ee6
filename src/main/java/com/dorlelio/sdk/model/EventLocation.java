package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a check-in at an event: where the device is and which device it is.
 */
public class EventLocation {
    @SerializedName("org_id")
    private String orgId = null;

    @SerializedName("event_id")
    private String eventId = null;

    /**
     * Primitive doubles, so an unset position is sent as 0.0.
     */
    @SerializedName("lat")
    private double lat;

    /**
     * The key is "lon" here, while EventCoordinates reads "lng".
     */
    @SerializedName("lon")
    private double lon;

    /**
     * Gson leaves null fields out of the body by default, so an unset id or uuid is not sent.
     */
    @SerializedName("uuid")
    private String uuid = null;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
