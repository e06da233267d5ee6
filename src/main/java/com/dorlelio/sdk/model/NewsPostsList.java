package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a page of news posts under "Items", with the page's sponsor beside it.
 */
public class NewsPostsList {
    /**
     * The key is "Items" with a capital I, like the other list replies. The list stays null when
     * the key is absent.
     */
    @SerializedName("Items")
    private List<NewsPost> items = null;

    /**
     * The main sponsor of the page, or null. The app inserts it between the rows itself.
     */
    @SerializedName("sponsor")
    private Sponsor sponsor = null;

    /**
     * Returns the list Gson built, not a copy, so changes made by one caller are seen by every
     * other reader.
     */
    public List<NewsPost> getItems() {
        return items;
    }

    /**
     * Null when the reply has no sponsor key.
     */
    public Sponsor getSponsor() {
        return sponsor;
    }
}
