package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the extra data of a game; holds the partner shown under it.
 */
public class GameMetadata {
    /**
     * Null when the game has no partner.
     */
    @SerializedName("partner")
    private Partner partner = null;

    /**
     * Callers must check for null before showing a partner.
     */
    public Partner getPartner() {
        return partner;
    }
}
