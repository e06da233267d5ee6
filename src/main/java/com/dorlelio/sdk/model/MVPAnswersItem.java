package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one player who can be voted MVP.
 */
public class MVPAnswersItem {
    @SerializedName("id")
    private String id = null;

    /**
     * Votes so far. Primitive, so a missing key reads as 0.
     */
    @SerializedName("count")
    private int count;

    /**
     * Primitive, so a missing key reads as false. It has a setter but no getter.
     */
    @SerializedName("responded")
    private boolean responded;

    /**
     * URL of the player's landscape picture.
     */
    @SerializedName("landscape")
    private String landscape = null;

    /**
     * Shirt number, boxed: null when absent, so concatenating it prints "null".
     */
    @SerializedName("number")
    private Integer number = null;

    /**
     * The first and last names are each null when their keys are missing.
     */
    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("lastName")
    private String lastName = null;

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    /**
     * Lets the app change the count locally, for example adding one after a vote.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setResponded(boolean responded) {
        this.responded = responded;
    }

    public String getLandscape() {
        return landscape;
    }

    public Integer getNumber() {
        return number;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
