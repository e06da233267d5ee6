package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the second team of a game event; the same shape as EventGameInfoTeam1.
 */
public class EventGameInfoTeam2 {
    /**
     * Storage key of the team logo.
     */
    @SerializedName("key")
    private String key = null;

    @SerializedName("name")
    private String name = null;

    /**
     * Boxed like the first team's score: null when the key is absent.
     */
    @SerializedName("score")
    private Integer score = null;

    public String getKey() {
        return key;
    }

    /**
     * Null when the reply has no name.
     */
    public String getName() {
        return name;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
