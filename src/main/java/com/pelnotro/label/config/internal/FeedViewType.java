package com.pelnotro.label.config.internal;

/**
 * Row types of the news and social feeds; TOTAL_VIEWS is the view type count.
 */
public enum FeedViewType {

    POST_VIEW(0),
    SPONSOR_VIEW(1),
    TOTAL_VIEWS(2);

    /**
     * Zero-based and consecutive; a new row type goes before TOTAL_VIEWS and raises it.
     */
    private final int viewType;

    FeedViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
