/*
 * Wraps a list of Avatar objects read from the JSON key "Items", which Gson matches
 * case-sensitively, so a lowercase "items" key would not bind.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvatarList {
    @SerializedName("Items")
    private List<Avatar> items = null;

    public List<Avatar> getItems() {
        return items;
    }

    public void setItems(List<Avatar> items) {
        this.items = items;
    }

}
