/*
 * Describes one custom event link as a details object and a thumbnail, both nested models that
 * stay null when their key is absent; EventLinks keeps a list of these.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

public class EventLink {
    @SerializedName("details")
    private EventLinkDetails details = null;

    @SerializedName("thumbnail")
    private Thumbnail thumbnail = null;


    public EventLinkDetails getDetails() {
        return details;
    }

    public void setDetails(EventLinkDetails details) {
        this.details = details;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }
}
