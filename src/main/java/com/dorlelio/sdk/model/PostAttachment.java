package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one attachment of a social post. The asset and thumbnail values are full URLs.
 */
public class PostAttachment {
    /**
     * Compared with AssetType's string values (image, video, link).
     */
    @SerializedName("type")
    private String type = null;

    @SerializedName("assetUrl")
    private String assetUrl = null;

    /**
     * The HD and SD thumbnails are separate fields, so either may be null while the other is set.
     */
    @SerializedName("thumbHdUrl")
    private String thumbHdUrl = null;

    @SerializedName("thumbSdUrl")
    private String thumbSdUrl = null;

    /**
     * Null when the key is missing; a switch on a null String throws NullPointerException.
     */
    public String getType() {
        return type;
    }

    public String getAssetUrl() {
        return assetUrl;
    }

    public String getThumbHdUrl() {
        return thumbHdUrl;
    }

    public String getThumbSdUrl() {
        return thumbSdUrl;
    }
}
