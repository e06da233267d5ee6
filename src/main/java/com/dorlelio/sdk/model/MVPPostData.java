/*
 * Forms the body for answering an MVP: the organization id, the MVP id and the chosen answer id
 * under org_id, mvp_id and answer_id.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

public class MVPPostData {

    /**
     * With Gson's default settings, null fields are left out of the written JSON.
     */
    @SerializedName("org_id")
    private String orgId = null;

    @SerializedName("mvp_id")
    private String mvpId = null;

    @SerializedName("answer_id")
    private String answerId = null;


    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getMvpId() {
        return mvpId;
    }

    public void setMvpId(String mvpId) {
        this.mvpId = mvpId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }
}
