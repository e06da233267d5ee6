/*
 * Holds an event's ticket link as a string under ticketUrl and any extra links as a list of
 * EventLink under customLinks.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventLinks {
    @SerializedName("ticketUrl")
    private String ticketUrl = null;

    /**
     * Null when the key is missing, which differs from an empty list sent as [].
     */
    @SerializedName("customLinks")
    private List<EventLink> customLinks = null;

    public String getTicketUrl() {
        return ticketUrl;
    }

    public void setTicketUrl(String ticketUrl) {
        this.ticketUrl = ticketUrl;
    }

    public List<EventLink> getCustomLinks() {
        return customLinks;
    }

    public void setCustomLinks(List<EventLink> customLinks) {
        this.customLinks = customLinks;
    }
}
