/*
 * A stored prediction entry: identity, org and prediction ids, their combined org_id_prediction_id
 * value, two team scores, a spread and a timestamp.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class PredictionResponse {

  @SerializedName("identity_id")
  private String identityId = null;

  @SerializedName("org_id")
  private String orgId = null;

  /**
   * Held as received; nothing here derives it from orgId and predictionId or checks that they
   * agree.
   */
  @SerializedName("org_id_prediction_id")
  private String orgIdPredictionId = null;

  @SerializedName("prediction_id")
  private String predictionId = null;

  /**
   * spread, team1Score and team2Score are independent boxed Integers; the class does not compute
   * spread from the two scores, and any of them can be null.
   */
  @SerializedName("spread")
  private Integer spread = null;

  @SerializedName("team1_score")
  private Integer team1Score = null;

  @SerializedName("team2_score")
  private Integer team2Score = null;

  /**
   * An Integer here, unlike the String timestamps in PollResponse and QuestionResponse; a JSON
   * number outside the int range fails deserialization.
   */
  @SerializedName("timestamp")
  private Integer timestamp = null;


  public String getIdentityId() {
    return identityId;
  }

  public void setIdentityId(String identityId) {
    this.identityId = identityId;
  }

  public String getOrgId() {
    return orgId;
  }

  public void setOrgId(String orgId) {
    this.orgId = orgId;
  }

  public String getOrgIdPredictionId() {
    return orgIdPredictionId;
  }

  public void setOrgIdPredictionId(String orgIdPredictionId) {
    this.orgIdPredictionId = orgIdPredictionId;
  }

  public String getPredictionId() {
    return predictionId;
  }

  public void setPredictionId(String predictionId) {
    this.predictionId = predictionId;
  }

  public Integer getSpread() {
    return spread;
  }

  public void setSpread(Integer spread) {
    this.spread = spread;
  }

  public Integer getTeam1Score() {
    return team1Score;
  }

  public void setTeam1Score(Integer team1Score) {
    this.team1Score = team1Score;
  }

  public Integer getTeam2Score() {
    return team2Score;
  }

  public void setTeam2Score(Integer team2Score) {
    this.team2Score = team2Score;
  }

  public Integer getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Integer timestamp) {
    this.timestamp = timestamp;
  }
}
