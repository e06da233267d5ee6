/*
 * Carries four string fields bound to the JSON keys asset_id, bucket, key and encode_id, read and
 * written through plain getters and setters.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

public class AssetUpload {

    @SerializedName("asset_id")
    private String asset_id = null;

    @SerializedName("bucket")
    private String bucket = null;

    @SerializedName("key")
    private String key = null;

    /**
     * The JSON key is encode_id while the Java field is encodeId; Gson matches on the annotation
     * value, so renaming the field does not change the wire format.
     */
    @SerializedName("encode_id")
    private String encodeId = null;


    public String getAsset_id() {
        return asset_id;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getEncodeId() {
        return encodeId;
    }

    public void setEncodeId(String encodeId) {
        this.encodeId = encodeId;
    }
}
