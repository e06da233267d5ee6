package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the first team of a game event.
 */
public class EventGameInfoTeam1 {
    /**
     * Storage key of the team logo.
     */
    @SerializedName("key")
    private String key = null;

    /**
     * The team name, null when absent.
     */
    @SerializedName("name")
    private String name = null;

    /**
     * Null when the key is absent, and then printed as "null" by callers that concatenate it.
     */
    @SerializedName("score")
    private Integer score = null;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public Integer getScore() {
        return score;
    }

    /**
     * Lets the app replace the parsed score, null included.
     */
    public void setScore(Integer score) {
        this.score = score;
    }
}
