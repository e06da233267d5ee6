/*
 * Holds an org_id, poll_id and answer_id triple, set through plain setters with no validation.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class PollPostData {

  /**
   * Null fields are left out of the JSON on serialization unless the Gson instance enables
   * serializeNulls.
   */
  @SerializedName("org_id")
  private String orgId = null;

  @SerializedName("poll_id")
  private String pollId = null;

  @SerializedName("answer_id")
  private String answerId = null;

  public String getAnswerId() {
    return answerId;
  }

  public void setAnswerId(String answerId) {
    this.answerId = answerId;
  }

  public String getOrgId() {
    return orgId;
  }

  public void setOrgId(String orgId) {
    this.orgId = orgId;
  }
  public String getPollId() {
    return pollId;
  }

  public void setPollId(String pollId) {
    this.pollId = pollId;
  }
}
