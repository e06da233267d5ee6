package com.pelnotro.label.config.internal;

/**
 * Asset and post attachment types as the API sends them.
 */
public enum AssetType {

    IMAGE("image"),
    VIDEO("video"),
    LINK("link");

    /**
     * The lowercase value the API uses in asset and attachment type fields.
     */
    private final String stringType;

    AssetType(String stringType) {
        this.stringType = stringType;
    }

    public String getStringType() {
        return stringType;
    }
}
