/*
 * Three Integer values keyed by_team, by_score and by_spread, held by Prediction through its
 * winners field.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class PredictionWinners {

  /**
   * Each value is nullable and stored as received, with no total or ordering kept between them.
   */
  @SerializedName("by_team")
  private Integer byTeam = null;

  @SerializedName("by_score")
  private Integer byScore = null;

  @SerializedName("by_spread")
  private Integer bySpread = null;

  public Integer getByTeam() {
    return byTeam;
  }

  public void setByTeam(Integer byTeam) {
    this.byTeam = byTeam;
  }

  public Integer getByScore() {
    return byScore;
  }

  public void setByScore(Integer byScore) {
    this.byScore = byScore;
  }

  public Integer getBySpread() {
    return bySpread;
  }

  public void setBySpread(Integer bySpread) {
    this.bySpread = bySpread;
  }
}
