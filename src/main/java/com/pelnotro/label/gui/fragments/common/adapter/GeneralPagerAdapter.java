package com.pelnotro.label.gui.fragments.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelnotro.label.gui.fragments.common.model.GeneralTab;

import java.util.List;

/**
 * Pager adapter over a list of tabs: page i shows the fragment of tabs.get(i) and its title.
 */
public class GeneralPagerAdapter extends FragmentPagerAdapter {

    private List<GeneralTab> tabs;

    /**
     * @param context not read; every caller passes null
     */
    public GeneralPagerAdapter(FragmentManager fragmentManager, List<GeneralTab> tabs, @Nullable Context context) {
        // The list is kept by reference, not copied, so later changes to it show up only once the
        // pager is told its data changed.
        super(fragmentManager);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Only asked for positions below getCount, so a null list is never indexed here.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
