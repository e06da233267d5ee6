package com.pelnotro.label.config.internal;

/**
 * Gender values stored in the user profile.
 */
public enum GenderType {

    MALE("male"),
    FEMALE("female");

    /**
     * Lowercase value written to and read from the user profile.
     */
    private final String type;

    GenderType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
