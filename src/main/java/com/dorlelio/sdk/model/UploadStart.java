/*
 * Filled through setters and sent by Gson to start an upload; it has no getters.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that starts an asset upload.
 */
public class UploadStart {
    /**
     * Event and org ids go under snake_case keys, while filename and size use plain keys.
     */
    @SerializedName("event_id")
    private String eventId = null;

    @SerializedName("org_id")
    private String orgId = null;

    @SerializedName("filename")
    private String filename = null;

    /**
     * File size in whole kilobytes.
     */
    @SerializedName("size")
    private int size;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * The field is primitive, so a size never set is still sent, as 0.
     */
    public void setSize(int size) {
        this.size = size;
    }
}
