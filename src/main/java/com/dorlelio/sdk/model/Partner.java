/*
 * One partner entry made of a PartnerDetails object and two thumbnail objects; PartnerList carries
 * a list of these under the Items key.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class Partner {

  @SerializedName("details")
  private PartnerDetails details = null;

  /**
   * The JSON keys are thumb_banner and thumb_square, and each field stays null if its key is
   * absent.
   */
  @SerializedName("thumb_banner")
  private ThumbBanner thumbBanner = null;

  @SerializedName("thumb_square")
  private ThumbSquare thumbSquare = null;


  public PartnerDetails getDetails() {
    return details;
  }

  public void setDetails(PartnerDetails details) {
    this.details = details;
  }

  public ThumbBanner getThumbBanner() {
    return thumbBanner;
  }

  public void setThumbBanner(ThumbBanner thumbBanner) {
    this.thumbBanner = thumbBanner;
  }

  public ThumbSquare getThumbSquare() {
    return thumbSquare;
  }

  public void setThumbSquare(ThumbSquare thumbSquare) {
    this.thumbSquare = thumbSquare;
  }
}
