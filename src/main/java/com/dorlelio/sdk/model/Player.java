package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * This class holds data attributes for a {@link Player player} instance.
 */
public class Player {

  /**
   * Get who last updated the {@link Player player} instance.
   *
   * @return {@link String}
   */
  public String getUpdatedBy() {
    return updatedBy;
  }

  /**
   * Set who last updated the {@link Player player} instance.
   *
   * @param updatedBy – who last updated the player instance
   */
  public void setUpdatedBy(String updatedBy) {
    this.updatedBy = updatedBy;
  }

  /**
   * Get the updated time of the {@link Player player} instance.
   *
   * @return {@link Integer}
   */
  public Integer getUpdatedTime() {
    return updatedTime;
  }

  /**
   * Set the updated time of the {@link Player player} instance.
   *
   * @param updatedTime – updated time of player instance
   */
  public void setUpdatedTime(Integer updatedTime) {
    this.updatedTime = updatedTime;
  }

  /**
   * Get the org id of the {@link Player player} instance.
   *
   * @return {@link String}
   */
  public String getOrgId() {
    return orgId;
  }

  /**
   * Set the org id of the {@link Player player} instance.
   *
   * @param orgId – the org id
   */
  public void setOrgId(String orgId) {
    this.orgId = orgId;
  }

  /**
   * Get the {@link Player player's} {@link PlayerPersonal personal} data.
   *
   * @return {@link PlayerPersonal}
   */
  public PlayerPersonal getPersonal() {
    return personal;
  }

  /**
   * Set the {@link Player player's} {@link PlayerPersonal personal} data.
   *
   * @param personal – {@link PlayerPersonal}
   */
  public void setPersonal(PlayerPersonal personal) {
    this.personal = personal;
  }

  /**
   * Get the {@link Player player's} {@link PlayerTeam team} data.
   *
   * @return {@link PlayerTeam}
   */
  public PlayerTeam getTeam() {
    return team;
  }

  /**
   * Set the {@link Player player's} {@link PlayerTeam team} data.
   *
   * @param team – {@link PlayerTeam}
   */
  public void setTeam(PlayerTeam team) {
    this.team = team;
  }

  /**
   * Get the {@link Player player's} {@link PlayerPhotos photos}.
   *
   * @return {@link PlayerPhotos}
   */
  public PlayerPhotos getPhotos() {
    return photos;
  }

  /**
   * Set the {@link Player player's} {@link PlayerPhotos photos}.
   *
   * @param photos – {@link PlayerPhotos}
   */
  public void setPhotos(PlayerPhotos photos) {
    this.photos = photos;
  }

  /** Get the social data for the {@link Player player} object.
   *
   * @return {@link PlayerSocial}
   */
  public PlayerSocial getSocial() {
    return social;
  }

  /**
   * Set the {@link PlayerSocial social} data for the {@link Player player} object.
   *
   * @param social – {@link PlayerSocial}
   */
  public void setSocial(PlayerSocial social) {
    this.social = social;
  }

  /**
   * The JSON keys are snake_case. The names here must match them exactly, or the fields stay null.
   */
  @SerializedName("updated_by")
  private String updatedBy = null;

  /**
   * The value is an Integer read from a JSON number. It is null when the key is missing.
   */
  @SerializedName("updated_time")
  private Integer updatedTime = null;

  /**
   * The organization id is kept as an opaque string.
   */
  @SerializedName("org_id")
  private String orgId = null;

  /**
   * The nested objects below are each null when their key is absent. Callers must check them
   * before dereferencing.
   */
  @SerializedName("personal")
  private PlayerPersonal personal = null;

  @SerializedName("team")
  private PlayerTeam team = null;

  @SerializedName("photos")
  private PlayerPhotos photos = null;

  @SerializedName("social")
  private PlayerSocial social = null;
}
