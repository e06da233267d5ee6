package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one game of the games tab (question, poll, prediction or MVP).
 */
public class Game {
    @SerializedName("id")
    private String id = null;

    /**
     * The game kind as a string, compared with GameType's string values.
     */
    @SerializedName("type")
    private String type = null;

    /**
     * The game itself as a JSON string, not a nested object. Callers parse it into Question,
     * Prediction or MVP by type and write it back after an answer.
     */
    @SerializedName("details")
    private String details = null;

    /**
     * Null when the reply has no metadata, so check it before getPartner.
     */
    @SerializedName("metadata")
    private GameMetadata metadata = null;

    public String getId() {
        return id;
    }

    public String getType() {
        // May be null, so compare with the constant on the left.
        return type;
    }

    public String getDetails() {
        return details;
    }

    /**
     * The updated game is stored back as a JSON string, not as an object.
     */
    public void setDetails(String details) {
        this.details = details;
    }

    public GameMetadata getMetadata() {
        return metadata;
    }
}
