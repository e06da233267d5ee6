package com.pelnotro.label.config.internal;

/**
 * Row types of the events list; TOTAL_TYPES is the view type count.
 */
public enum EventViewType {

    EVENT_NORMAL(0),
    EVENT_GAME(1),
    EVENT_SPONSOR(2),
    TOTAL_TYPES(3);

    /**
     * Zero-based and consecutive, so every row type stays below TOTAL_TYPES.
     */
    private final int value;

    EventViewType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
