/*
 * Holds a player's names, birth date, weight and height as Gson reads them from a reply; it has
 * getters only, and each field stays null when its key is missing.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a player's personal data.
 */
public class PlayerPersonal {
    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("lastName")
    private String lastName = null;

    /**
     * Seconds since the epoch; null or 0 means unknown.
     */
    @SerializedName("birthDate")
    private Integer birthDate = null;

    /**
     * Weight and height are kept as strings, so they are shown as received and are not parsed as
     * numbers here.
     */
    @SerializedName("weight")
    private String weight = null;

    @SerializedName("height")
    private String height = null;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Boxed, so callers must check for null before unboxing; a missing key gives null, not 0.
     */
    public Integer getBirthDate() {
        return birthDate;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }
}
