/*
 * Organization settings read by Gson: string values for paying, listing and two_factor, plus a
 * nested OrganizationModules object.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class OrganizationSettings {

  public String getPaying() {
    return paying;
  }

  public void setPaying(String paying) {
    this.paying = paying;
  }

  public String getListing() {
    return listing;
  }

  public void setListing(String listing) {
    this.listing = listing;
  }

  public OrganizationModules getModules() {
    return modules;
  }

  public void setModules(OrganizationModules modules) {
    this.modules = modules;
  }

  public String getTwoFactor() {
    return twoFactor;
  }

  public void setTwoFactor(String twoFactor) {
    this.twoFactor = twoFactor;
  }

  @SerializedName("paying")
  private String paying = null;


  @SerializedName("listing")
  private String listing = null;

  @SerializedName("modules")
  private OrganizationModules modules = null;

  @SerializedName("two_factor")
  private String twoFactor = null;
}
