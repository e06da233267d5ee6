/*
 * Pairs an avatar id with an organization id under the keys avatar_id and org_id; each stays null
 * until it is set or read from JSON.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

public class AvatarPut {
    @SerializedName("avatar_id")
    private String avatarId = null;

    @SerializedName("org_id")
    private String orgId = null;


    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
