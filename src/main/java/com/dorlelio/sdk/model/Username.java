package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for checking a user name before it is saved.
 */
public class Username {
    /**
     * Write-only body. Unset fields are null and Gson omits them by default.
     */
    @SerializedName("username")
    private String username = null;

    @SerializedName("org_id")
    private String orgId = null;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
