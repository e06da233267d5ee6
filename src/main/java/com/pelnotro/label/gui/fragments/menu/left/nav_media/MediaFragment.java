/*
 * Shows a toolbar over two swipeable tabs, with fan photos first and videos second. onViewCreated
 * binds the views, gives the toolbar to the host activity and creates the empty tab list.
 * onActivityCreated then fills that list and hands it to a pager adapter, so it depends on
 * onViewCreated having run first. Login changes leave the tabs as they are.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_media;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.branding.AppBranding;
import com.pelnotro.label.gui.fragments.common.adapter.GeneralPagerAdapter;
import com.pelnotro.label.gui.fragments.common.model.GeneralTab;
import com.pelnotro.label.gui.fragments.menu.left.nav_media.menu_media.BestFanPhotosFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_media.menu_media.TopVideosFragment;
import com.pelnotro.label.gui.view.pager.AppViewPagerUtil;
import com.pelnotro.label.logic.models.LoginStatusChanged;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment of the media entry of the left menu: a tab of the best fan photos and a tab of the top
 * videos.
 */
public class MediaFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onViewCreated and null before that call.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;

    /**
     * Tab indices; prepareFragments inserts the tabs at these positions.
     */
    private final static int MEDIA_PHOTOS = 0;
    private final static int MEDIA_VIDEOS = 1;

    /**
     * Created empty in onViewCreated and refilled by prepareFragments; the pager adapter is built
     * on this same list.
     */
    private List<GeneralTab> tabs;

    @Override @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.team_media_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ((BaseAppCompatActivity) activity).setMainToggle(toolbar, "");

        tabs = new ArrayList<>();
        // Runs once the tab views are bound.
        AppBranding.getInstance().brandingTabsComponent(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skipped when there is no host or the fragment is detached, since getString needs an
        // attached fragment.
        if (activity != null && isAdded()) {
            prepareFragments();
            populateViewPager();
        }
    }

    @Override public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {}

    //----------------------------------------
    // PREPARING VIEW PAGER TAB FRAGMENTS
    //----------------------------------------

    private void prepareFragments() {
        // Clearing first means a repeat call replaces the two tabs instead of inserting more, so
        // positions 0 and 1 keep holding photos and videos.
        tabs.clear();
        tabs.add(MEDIA_PHOTOS, new GeneralTab(new BestFanPhotosFragment(), getString(R.string.tab_media_photos)));
        tabs.add(MEDIA_VIDEOS, new GeneralTab(new TopVideosFragment(), getString(R.string.tab_media_videos)));
        // Called after both tabs are added, so it sees the full list.
        AppViewPagerUtil.getInstance().setOffscreenPageLimit(viewPager, tabs);
    }

    //----------------------------------------
    // VIEW PAGER - CONFIG
    //----------------------------------------

    private void populateViewPager() {
        viewPager.setAdapter(new GeneralPagerAdapter(getChildFragmentManager(), tabs, null));
        // Builds the tab strip from the pager's adapter, so it has to follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // With two pages there are tabs 0 and 1, so index 0 finds the photos tab.
        tabLayout.getTabAt(MEDIA_PHOTOS).select();
    }
}
