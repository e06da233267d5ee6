package com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelnotro.label.config.internal.NewsHeaderType;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.fragments.NewsLaterTodayFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.fragments.NewsLessHoursFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.fragments.NewsOngoingFragment;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.Event;

import java.util.List;

/**
 * Pager adapter of the news header: one page per event of today's time slot, each page built for
 * the slot given by headerType. The event goes to its page as JSON under "EXTRA_EVENT". A null
 * list gives zero pages.
 */
public class NewsHeaderAdapter extends FragmentPagerAdapter {

    /**
     * Matched against the NewsHeaderType values. Any other value, null included, gives later-today
     * pages.
     */
    private String headerType;
    private List<Event> items;

    public NewsHeaderAdapter(FragmentManager fragmentManager, String headerType, List<Event> items) {
        super(fragmentManager);
        this.headerType = headerType;
        // The list is kept, not copied. After changing it, notifyDataSetChanged must be called.
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        // A FragmentPagerAdapter asks for a page only when it keeps none for that position, so
        // pages already made keep their old event.
        Fragment fragment;

        if (NewsHeaderType.HEADER_ONGOING.getType().equals(headerType)) {
            fragment = new NewsOngoingFragment();
        } else if (NewsHeaderType.HEADER_LESS_2_HOURS.getType().equals(headerType)) {
            fragment = new NewsLessHoursFragment();
        } else {
            fragment = new NewsLaterTodayFragment();
        }

        Bundle bundle = new Bundle();
        // Only called for positions below getCount, so items is not null here.
        bundle.putString("EXTRA_EVENT", AppGson.getInstance().objectToJson(items.get(position)));
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }
}
