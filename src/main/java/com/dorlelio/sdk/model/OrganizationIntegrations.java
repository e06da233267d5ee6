/*
 * Holds three integration flags read from the keys vogo, yppa and digifood.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class OrganizationIntegrations {


  /**
   * The fields are primitive boolean, so a missing key reads as false, getters never return null,
   * and passing null to a setter throws NullPointerException on unboxing.
   */
  @SerializedName("vogo")
  private boolean vogo;

  @SerializedName("yppa")
  private boolean yppa;

  @SerializedName("digifood")
  private boolean digifood;

  public Boolean getVogo() {
    return vogo;
  }

  public void setVogo(Boolean vogo) {
    this.vogo = vogo;
  }

  public Boolean getYppa() {
    return yppa;
  }

  public void setYppa(Boolean yppa) {
    this.yppa = yppa;
  }

  public Boolean getDigifood() {
    return digifood;
  }

  public void setDigifood(Boolean digifood) {
    this.digifood = digifood;
  }
}
