/*
 * Builds the screen of one event from the JSON passed under "EXTRA_EVENT". It parses the JSON once
 * to choose the header and the toolbar title, and hands the raw JSON on to every fragment.
 * onCreate must read the extras first, since the action bar and the header both use the parsed
 * event. The header goes into its own container, and the four tabs go into a ViewPager linked to
 * the tab bar.
 */
package com.pelnotro.label.gui.activities.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.branding.AppBranding;
import com.pelnotro.label.gui.fragments.common.adapter.GeneralPagerAdapter;
import com.pelnotro.label.gui.fragments.common.model.GeneralTab;
import com.pelnotro.label.gui.fragments.event.chat.EventChatFragment;
import com.pelnotro.label.gui.fragments.event.headers.EventGameHeaderFragment;
import com.pelnotro.label.gui.fragments.event.headers.EventNormalHeaderFragment;
import com.pelnotro.label.gui.fragments.event.info.EventInfoFragment;
import com.pelnotro.label.gui.fragments.event.photo.EventPhotosFragment;
import com.pelnotro.label.gui.fragments.event.timeline.EventTimeLineFragment;
import com.pelnotro.label.gui.view.pager.AppViewPagerUtil;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Event screen: a game or normal header over the timeline, photos, chat and info tabs. Every
 * fragment reads the event from "EXTRA_EVENT" in its arguments.
 */
public class EventActv extends BaseAppCompatActivity {

    /**
     * Raw JSON as received, put unchanged into each fragment's arguments.
     */
    private String eventJson;
    /**
     * Null when the intent has no extras; the title then stays empty and no header is added.
     */
    private Event event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentForActivity(R.layout.event_actv);

        getBundleExtra();
        setupActionbar();
        // The fragment manager restores the header and the pages itself after a recreation.
        if (savedInstanceState == null) addHeader();
        populateViewPager();
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
        // The chat fragment follows the login status itself
    }

    private void getBundleExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            eventJson = extras.getString("EXTRA_EVENT");
            // A missing "EXTRA_EVENT" key gives a null string, which Gson turns into a null event.
            event = AppGson.getInstance().getGson().fromJson(eventJson, Event.class);
        }
    }

    private void setupActionbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(event != null ? AppUtils.getInstance().decodeString(event.getTitle()) : "");
        }
        AppBranding.getInstance().brandingToolbarComponent(this);
    }

    /**
     * Gives each fragment a new Bundle holding only the event JSON, replacing any arguments it
     * had, so it is called on freshly created fragments before they are added.
     */
    private Fragment withEvent(Fragment fragment) {
        Bundle bundleData = new Bundle();
        bundleData.putString("EXTRA_EVENT", eventJson);
        fragment.setArguments(bundleData);
        return fragment;
    }

    private void addHeader() {
        if (event != null) {
            Fragment header = event.isGame() ? new EventGameHeaderFragment() : new EventNormalHeaderFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.event_header_view, withEvent(header)).commit();
        }
    }

    /**
     * Runs on every creation, unlike addHeader, because the adapter and the tab bar belong to the
     * views rebuilt with the layout.
     */
    private void populateViewPager() {
        List<GeneralTab> tabs = new ArrayList<>();
        tabs.add(new GeneralTab(withEvent(new EventTimeLineFragment()), getString(R.string.event_tab_timeline)));
        tabs.add(new GeneralTab(withEvent(new EventPhotosFragment()), getString(R.string.event_tab_photos)));
        tabs.add(new GeneralTab(withEvent(new EventChatFragment()), getString(R.string.event_tab_chat)));
        tabs.add(new GeneralTab(withEvent(new EventInfoFragment()), getString(R.string.event_tab_info)));

        ViewPager viewPager = findViewById(R.id.viewpager);
        // The off screen page limit comes from the same tab list, so it is set before the adapter
        // is attached.
        AppViewPagerUtil.getInstance().setOffscreenPageLimit(viewPager, tabs);
        viewPager.setAdapter(new GeneralPagerAdapter(getSupportFragmentManager(), tabs, null));

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager has created the tabs from the adapter's page titles.
        AppBranding.getInstance().brandingTabsComponent(this);
    }
}
