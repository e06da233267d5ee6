/*
 * A stored poll answer: the combined org_id_poll_id value, the separate org_id and poll_id, the
 * answer id and text, an identity id and a timestamp.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class PollResponse {

  /**
   * The combined value is stored as received; nothing here builds it from orgId and pollId or
   * checks that it matches them.
   */
  @SerializedName("org_id_poll_id")
  private String orgIdPollId = null;

  /**
   * timestamp is a String here, while PredictionResponse holds its timestamp as an Integer, so
   * code comparing the two must convert.
   */
  @SerializedName("timestamp")
  private String timestamp = null;

  @SerializedName("org_id")
  private String orgId = null;

  @SerializedName("answer_text")
  private String answerText = null;

  @SerializedName("identity_id")
  private String identityId = null;

  @SerializedName("answer_id")
  private String answerId = null;

  @SerializedName("poll_id")
  private String pollId = null;


  public String getOrgIdPollId() {
    return orgIdPollId;
  }

  public void setOrgIdPollId(String orgIdPollId) {
    this.orgIdPollId = orgIdPollId;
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

  public String getPollId() {
    return pollId;
  }

  public void setPollId(String pollId) {
    this.pollId = pollId;
  }
}
