/*
 * Holds the fragment, title and optional icon resource for one tab. They are set once in a
 * constructor and read through getters.
 */
package com.pelnotro.label.gui.fragments.common.model;

import android.support.v4.app.Fragment;

public class GeneralTab {

    private Fragment fragment;
    private String title;
    private int iconResId;

    /**
     * Leaves iconResId at 0, the int default, when no icon is given.
     */
    public GeneralTab(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public GeneralTab(Fragment fragment, String title, int iconResId) {
        this.fragment = fragment;
        this.title = title;
        this.iconResId = iconResId;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
