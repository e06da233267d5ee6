/*
 * Serves both ways: callers fill a User through setters for sign-in and profile updates, and Gson
 * fills it from user replies. Points and photoURL have only getters, so they come from replies
 * alone; orgId has only a setter, so it is sent but never read back. Every field is a reference
 * type, so under Gson's default settings any field left null is dropped from the request body.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a user. It is both the sign-in and profile request body and the user reply.
 * Reference fields stay null when their key is missing.
 */
public class User {
    /**
     * How the user signed in, compared with LoginType's string values.
     */
    @SerializedName("provider")
    private String provider = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("identifier")
    private String identifier = null;

    /**
     * Read from the identity_id key, the same key Notification uses.
     */
    @SerializedName("identity_id")
    private String identityId = null;

    @SerializedName("org_id")
    private String orgId = null;

    @SerializedName("username")
    private String username = null;

    @SerializedName("displayName")
    private String displayName = null;

    /**
     * Nested object; null when the reply has no points key, so callers must check it before
     * reading the score.
     */
    @SerializedName("points")
    private UserPoints points = null;

    /**
     * Has a setter, unlike photoURL, so an avatar object can be sent with a profile update.
     */
    @SerializedName("avatar")
    private Avatar avatar = null;

    @SerializedName("photoURL")
    private String photoURL = null;

    @SerializedName("message")
    private String message = null;

    @SerializedName("gender")
    private String gender = null;

    /**
     * Written as "yyyy/MM/dd".
     */
    @SerializedName("birthdate")
    private String birthdate = null;

    /**
     * The keys firstname and lastname are all lowercase, unlike displayName and photoURL; each
     * Java name matches its key exactly.
     */
    @SerializedName("firstname")
    private String firstname = null;

    @SerializedName("lastname")
    private String lastname = null;

    /**
     * Only one address line is modelled; city, zip and country follow as separate fields.
     */
    @SerializedName("address1")
    private String address1 = null;

    @SerializedName("city")
    private String city = null;

    @SerializedName("zip")
    private String zip = null;

    @SerializedName("country")
    private String country = null;

    public String getProvider() {
        return provider;
    }

    /**
     * Takes the raw string, so the caller must pass one of LoginType's string values for later
     * comparisons with it to match.
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    /**
     * Write-only: no getter exists, so code that needs the org id must keep its own copy.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public UserPoints getPoints() {
        return points;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    /**
     * Stores the string as given with no format check, so the caller must already have built it in
     * the yyyy/MM/dd form.
     */
    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
