package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a detailed place: its name and the full address as one line.
 */
public class EventLocationDetailed {
    /**
     * Both the name and the address are null when their keys are missing.
     */
    @SerializedName("name")
    private String name = null;

    @SerializedName("formattedAddress")
    private String formattedAddress = null;

    public String getName() {
        return name;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
