/*
 * Three organization status flags read from first_save_completed, active and
 * meets_public_requirements.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class OrganizationStatus {


  /**
   * Primitive boolean fields default to false, so a status missing from the JSON looks the same as
   * an explicit false.
   */
  @SerializedName("first_save_completed")
  private boolean firstSaveCompleted;

  @SerializedName("active")
  private boolean active;

  @SerializedName("meets_public_requirements")
  private boolean meetsPublicRequirements;


  public Boolean getFirstSaveCompleted() {
    return firstSaveCompleted;
  }

  /**
   * The Boolean parameter is unboxed on assignment, so passing null throws NullPointerException.
   */
  public void setFirstSaveCompleted(Boolean firstSaveCompleted) {
    this.firstSaveCompleted = firstSaveCompleted;
  }

  public Boolean getActive() {
    return active;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public Boolean getMeetsPublicRequirements() {
    return meetsPublicRequirements;
  }

  public void setMeetsPublicRequirements(Boolean meetsPublicRequirements) {
    this.meetsPublicRequirements = meetsPublicRequirements;
  }
}
