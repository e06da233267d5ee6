/*
 * Per-organization module switches for games, news, partners and rewards, nested inside
 * OrganizationSettings through its modules field.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class OrganizationModules {

  /**
   * Boxed Boolean with a null default, so an absent key stays null rather than false; null differs
   * from an explicit false, and unboxing it throws NullPointerException.
   */
  @SerializedName("games")
  private Boolean games = null;

  @SerializedName("news")
  private Boolean news = null;

  @SerializedName("partners")
  private Boolean partners = null;

  @SerializedName("rewards")
  private Boolean rewards = null;

  public Boolean getGames() {
    return games;
  }

  public void setGames(Boolean games) {
    this.games = games;
  }

  public Boolean getNews() {
    return news;
  }

  public void setNews(Boolean news) {
    this.news = news;
  }

  public Boolean getPartners() {
    return partners;
  }

  public void setPartners(Boolean partners) {
    this.partners = partners;
  }

  public Boolean getRewards() {
    return rewards;
  }

  public void setRewards(Boolean rewards) {
    this.rewards = rewards;
  }
}
