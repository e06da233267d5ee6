package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a page of games wrapped under the capitalised "Items" key.
 */
public class GameList {
    /**
     * The key is "Items" with a capital I, like the other list replies. The list stays null when
     * the key is absent.
     */
    @SerializedName("Items")
    private List<Game> items = null;

    /**
     * Null rather than empty when "Items" is missing.
     */
    public List<Game> getItems() {
        return items;
    }
}
