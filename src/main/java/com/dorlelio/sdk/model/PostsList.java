package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a page of social posts under "Items", with the page's sponsor beside it.
 */
public class PostsList {
    /**
     * The key is "Items" with a capital I, like the other list replies. The list stays null when
     * the key is absent.
     */
    @SerializedName("Items")
    private List<Post> items = null;

    /**
     * The main sponsor of the page, or null. The app inserts it between the rows itself.
     */
    @SerializedName("sponsor")
    private Sponsor sponsor = null;

    /**
     * Returns the Gson-built list itself, not a copy; it is null when the reply had no Items key.
     */
    public List<Post> getItems() {
        return items;
    }

    /**
     * Null when the reply has no sponsor key.
     */
    public Sponsor getSponsor() {
        return sponsor;
    }
}
