/*
 * A stored question answer with the same shape as PollResponse, but keyed by question_id and
 * org_id_question_id.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class QuestionResponse {

  /**
   * Stored as received; nothing here builds it from orgId and questionId or checks that they
   * match.
   */
  @SerializedName("org_id_question_id")
  private String orgIdQuestionId = null;

  /**
   * A String timestamp, so no numeric parsing or range check happens on read; PredictionResponse
   * uses an Integer instead.
   */
  @SerializedName("timestamp")
  private String timestamp = null;

  @SerializedName("org_id")
  private String orgId = null;

  /**
   * answerText and answerId are separate fields with no link enforced between them, so either can
   * be null on its own.
   */
  @SerializedName("answer_text")
  private String answerText = null;

  @SerializedName("identity_id")
  private String identityId = null;

  @SerializedName("answer_id")
  private String answerId = null;

  @SerializedName("question_id")
  private String questionId = null;


  public String getOrgIdQuestionId() {
    return orgIdQuestionId;
  }

  public void setOrgIdQuestionId(String orgIdQuestionId) {
    this.orgIdQuestionId = orgIdQuestionId;
  }

  public String getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }

  public String getOrgId() {
    return orgId;
  }

  public void setOrgId(String orgId) {
    this.orgId = orgId;
  }

  public String getAnswerText() {
    return answerText;
  }

  public void setAnswerText(String answerText) {
    this.answerText = answerText;
  }

  public String getIdentityId() {
    return identityId;
  }

  public void setIdentityId(String identityId) {
    this.identityId = identityId;
  }

  public String getAnswerId() {
    return answerId;
  }

  public void setAnswerId(String answerId) {
    this.answerId = answerId;
  }

  public String getQuestionId() {
    return questionId;
  }

  public void setQuestionId(String questionId) {
    this.questionId = questionId;
  }
}
