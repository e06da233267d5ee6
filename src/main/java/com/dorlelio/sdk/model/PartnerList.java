/*
 * Wraps a Partner list read from the case-sensitive JSON key Items; an absent key leaves getItems
 * returning null.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class PartnerList {
  @SerializedName("Items")
  private List<Partner> items = null;

  public List<Partner> getItems() {
    return items;
  }

  public void setItems(List<Partner> items) {
    this.items = items;
  }
}
