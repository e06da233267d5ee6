package com.pelnotro.label.config.internal;

/**
 * News post filters: the home tab feed or the news screen.
 */
public enum NewsType {

    HOME("home"),
    NEWS("news");

    private final String type;

    NewsType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
