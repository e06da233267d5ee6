package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a question answer; the ids are sent under snake_case keys.
 */
public class QuestionPostData {
    /**
     * Write-only body with no getters. Gson omits null ids by default, so every id must be set
     * before sending.
     */
    @SerializedName("org_id")
    private String orgId = null;

    @SerializedName("question_id")
    private String questionId = null;

    @SerializedName("answer_id")
    private String answerId = null;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }
}
