package com.pelnotro.label.config.internal;

/**
 * Event filters of the events list request.
 */
public enum EventType {

    CURRENT_EVENT("current"),
    PAST_EVENT("past"),
    FUTURE_EVENT("future");

    /**
     * Sent as the filter value of the events list request.
     */
    private final String type;

    EventType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
