/*
 * Link strings for ticket, store and ranking, plus a nested OrganizationUrlsSocial object, each
 * read from its own JSON key.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class OrganizationUrls {


  /**
   * Kept as plain Strings with no parsing or format check, so malformed or empty values pass
   * through unchanged.
   */
  @SerializedName("ticket")
  private String ticket = null;


  /**
   * Nested object that stays null when the social key is absent.
   */
  @SerializedName("social")
  private OrganizationUrlsSocial social = null;


  @SerializedName("store")
  private String store = null;


  @SerializedName("ranking")
  private String ranking = null;


  public String getTicket() {
    return ticket;
  }

  public void setTicket(String ticket) {
    this.ticket = ticket;
  }

  public OrganizationUrlsSocial getSocial() {
    return social;
  }

  public void setSocial(OrganizationUrlsSocial social) {
    this.social = social;
  }

  public String getStore() {
    return store;
  }

  public void setStore(String store) {
    this.store = store;
  }

  public String getRanking() {
    return ranking;
  }

  public void setRanking(String ranking) {
    this.ranking = ranking;
  }


}
