/*
 * Holds the "actions" array of a JSON body as ActionPoint objects; the list stays null when that
 * key is absent.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActionPoints {
    @SerializedName("actions")
    private List<ActionPoint> actions = null;

    public List<ActionPoint> getActions() {
        return actions;
    }

    public void setActions(List<ActionPoint> actions) {
        this.actions = actions;
    }
}
