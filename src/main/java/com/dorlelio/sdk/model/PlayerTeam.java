package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a player's team data.
 */
public class PlayerTeam {
    /**
     * Each field stays null when its key is missing.
     */
    @SerializedName("name")
    private String name = null;

    @SerializedName("position")
    private String position = null;

    /**
     * A string, so it can be shown as it is.
     */
    @SerializedName("number")
    private String number = null;

    /**
     * Past teams as HTML.
     */
    @SerializedName("past")
    private String past = null;

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returned as received, so it has to be rendered as HTML rather than shown as raw markup.
     */
    public String getPast() {
        return past;
    }
}
