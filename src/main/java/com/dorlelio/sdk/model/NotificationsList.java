package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a page of notifications wrapped under the capitalised "Items" key.
 */
public class NotificationsList {
    /**
     * The key is "Items" with a capital I, like the other list replies. The list stays null when
     * the key is absent.
     */
    @SerializedName("Items")
    private List<Notification> items = null;

    /**
     * Returns the Gson-built list itself, so check it for null before iterating.
     */
    public List<Notification> getItems() {
        return items;
    }
}
