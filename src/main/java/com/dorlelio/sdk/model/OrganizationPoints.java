/*
 * Carries an organization's points and level values, read from snake_case keys such as
 * current_level and remaining_points.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class OrganizationPoints {

  /**
   * Values are stored exactly as received; nothing here derives remaining_points from the levels
   * or checks that prev_level, current_level and next_level are in order.
   */
  @SerializedName("current_level")
  private Integer currentLevel = null;

  @SerializedName("lifetime_points")
  private Integer lifetimePoints = null;

  @SerializedName("next_level")
  private Integer nextLevel = null;

  @SerializedName("prev_level")
  private Integer prevLevel = null;

  /**
   * Any of these Integers may be null when its key is absent, so arithmetic on them needs a null
   * check before unboxing.
   */
  @SerializedName("remaining_points")
  private Integer remainingPoints = null;

  public Integer getCurrentLevel() {
    return currentLevel;
  }

  public void setCurrentLevel(Integer currentLevel) {
    this.currentLevel = currentLevel;
  }

  public Integer getLifetimePoints() {
    return lifetimePoints;
  }

  public void setLifetimePoints(Integer lifetimePoints) {
    this.lifetimePoints = lifetimePoints;
  }

  public Integer getNextLevel() {
    return nextLevel;
  }

  public void setNextLevel(Integer nextLevel) {
    this.nextLevel = nextLevel;
  }

  public Integer getPrevLevel() {
    return prevLevel;
  }

  public void setPrevLevel(Integer prevLevel) {
    this.prevLevel = prevLevel;
  }

  public Integer getRemainingPoints() {
    return remainingPoints;
  }

  public void setRemainingPoints(Integer remainingPoints) {
    this.remainingPoints = remainingPoints;
  }
}
