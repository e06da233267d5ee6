/*
 * Gson data holder for one organization's descriptive fields, each bound to a snake_case JSON key,
 * with nested objects for address, contact, type and sport; the accessors only read and write the
 * fields and do no checks.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class OrganizationInfo {

  /**
   * Every field starts null, so a key that is absent from the JSON or sent as null leaves its
   * getter returning null, and callers must check before unboxing or dereferencing.
   */
  @SerializedName("address")
  private OrganizationInfoAddress address = null;

  /**
   * Held as an Integer, so a JSON number outside the int range fails deserialization rather than
   * being truncated.
   */
  @SerializedName("created")
  private Integer created = null;

  @SerializedName("sns_topic")
  private String snsTopic = null;

  @SerializedName("contact")
  private OrganizationInfoContact contact = null;

  @SerializedName("org_type")
  private OrganizationInfoOrgType orgType = null;

  @SerializedName("org_name")
  private String orgName = null;

  @SerializedName("sport")
  private OrganizationInfoSport sport = null;

  public OrganizationInfoAddress getAddress() {
    return address;
  }

  public void setAddress(OrganizationInfoAddress address) {
    this.address = address;
  }

  public Integer getCreated() {
    return created;
  }

  public void setCreated(Integer created) {
    this.created = created;
  }

  public String getSnsTopic() {
    return snsTopic;
  }

  public void setSnsTopic(String snsTopic) {
    this.snsTopic = snsTopic;
  }

  public OrganizationInfoContact getContact() {
    return contact;
  }

  public void setContact(OrganizationInfoContact contact) {
    this.contact = contact;
  }

  public OrganizationInfoOrgType getOrgType() {
    return orgType;
  }

  public void setOrgType(OrganizationInfoOrgType orgType) {
    this.orgType = orgType;
  }

  public String getOrgName() {
    return orgName;
  }

  public void setOrgName(String orgName) {
    this.orgName = orgName;
  }

  public OrganizationInfoSport getSport() {
    return sport;
  }

  public void setSport(OrganizationInfoSport sport) {
    this.sport = sport;
  }
}
