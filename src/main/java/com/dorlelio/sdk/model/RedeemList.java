/*
 * Wraps a Redeem list read from the case-sensitive JSON key Items; an absent key leaves getItems
 * returning null.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class RedeemList {

  @SerializedName("Items")
  private List<Redeem> items = null;

  public List<Redeem> getItems() {
    return items;
  }

  public void setItems(List<Redeem> items) {
    this.items = items;
  }
}
