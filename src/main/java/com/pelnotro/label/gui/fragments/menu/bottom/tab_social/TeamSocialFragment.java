/*
 * Builds a tabbed social screen: a ViewPager of SocialFragment pages under a TabLayout that shows
 * only icons. onViewCreated binds the views and creates an empty tab list. onActivityCreated then
 * fills that list and hands the same list to the pager adapter and to the tab strip, so index i is
 * page i and tab i. The first tab always uses the ALL filter. Facebook, Twitter, Instagram and
 * YouTube tabs are added, in that fixed order, only when the organization's social configuration
 * has a non-empty value for that network. Each page receives its filter string as an argument
 * under SocialFragment.EXTRA_FILTER.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_social;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.SocialType;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.common.adapter.GeneralPagerAdapter;
import com.pelnotro.label.gui.fragments.common.model.GeneralTab;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_social.social.SocialFragment;
import com.pelnotro.label.gui.view.pager.AppViewPagerUtil;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.dorlelio.sdk.model.OrganizationUrls;
import com.dorlelio.sdk.model.OrganizationUrlsSocial;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that handle the social part of the footer menu.
 */
public class TeamSocialFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in onViewCreated, so these stay null until that call runs.
     */
    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * Ordered tab models read by the pager adapter and by setupTabIcons; a tab's position in this
     * list is both its page index and its tab index.
     */
    private List<GeneralTab> tabs;

    @Override @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.team_social_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ((BaseAppCompatActivity) activity).setMainToggle(toolbar, "");
        // The list has to exist before onActivityCreated adds tabs to it; while it is null,
        // prepareTabBaseOnConfiguration adds nothing.
        initItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs only while the fragment is attached to its host activity; otherwise the pager
        // is left without an adapter.
        if (activity != null && isAdded()) {
            // Tabs are built first, then the adapter gets the finished list, then the tab strip is
            // linked to the filled pager so it creates one tab per page before icons are set.
            prepareTabBaseOnConfiguration();
            populateViewPager();
            populateTabLayout();
        }
    }

    /**
     * Login changes have no effect on this screen.
     */
    @Override public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatus) {}

    //===============================================================
    //DO SOME NECESSARY PREPARE
    //===============================================================

    private void initItems() {
        tabs = new ArrayList<>();
    }

    /**
     * Method used to prepare the necessary tabs base on {@link OrganizationUrlsSocial}
     */
    @SuppressWarnings("all")
    private void prepareTabBaseOnConfiguration() {
        if (tabs != null) {
            Fragment socialFragmentAll = new SocialFragment();
            Bundle argumentsAll = new Bundle();
            // The ALL page is added before any configuration is read, so it holds position 0
            // whenever the list exists.
            argumentsAll.putCharSequence(SocialFragment.EXTRA_FILTER, SocialType.ALL.getStringType());
            socialFragmentAll.setArguments(argumentsAll);
            // The title is empty; the tab shows only the icon applied later in setupTabIcons.
            tabs.add(new GeneralTab(socialFragmentAll, "", R.drawable.social_tab_all));

            // If the organization URLs or their social block are missing, the ALL tab is the only
            // one produced.
            OrganizationUrls organizationUrls = OrganizationCenter.getInstance().getOrganizationUrls();
            if (organizationUrls != null && organizationUrls.getSocial() != null) {
                OrganizationUrlsSocial organizationUrlsSocial = organizationUrls.getSocial();

                // TextUtils.isEmpty treats null and "" alike, so a network without a URL gets no
                // tab. For example, if Facebook and YouTube are set and Twitter and Instagram are
                // empty, the tabs are ALL, Facebook and YouTube at positions 0, 1 and 2.
                if (!TextUtils.isEmpty(organizationUrlsSocial.getFacebook())) {
                    Fragment socialFragmentFacebook = new SocialFragment();
                    Bundle argumentsFacebook = new Bundle();
                    argumentsFacebook.putCharSequence(SocialFragment.EXTRA_FILTER, SocialType.FACEBOOK.getStringType());
                    socialFragmentFacebook.setArguments(argumentsFacebook);
                    tabs.add(new GeneralTab(socialFragmentFacebook, "", R.drawable.social_tab_facebook));
                }

                if (!TextUtils.isEmpty(organizationUrlsSocial.getTwitter())) {
                    Fragment socialFragmentTwitter = new SocialFragment();
                    Bundle argumentsTwitter = new Bundle();
                    argumentsTwitter.putCharSequence(SocialFragment.EXTRA_FILTER, SocialType.TWITTER.getStringType());
                    socialFragmentTwitter.setArguments(argumentsTwitter);
                    tabs.add(new GeneralTab(socialFragmentTwitter, "", R.drawable.social_tab_twitter));
                }

                if (!TextUtils.isEmpty(organizationUrlsSocial.getInstagram())) {
                    Fragment socialFragmentInstagram = new SocialFragment();
                    Bundle argumentsInstagram = new Bundle();
                    argumentsInstagram.putCharSequence(SocialFragment.EXTRA_FILTER, SocialType.INSTAGRAM.getStringType());
                    socialFragmentInstagram.setArguments(argumentsInstagram);
                    tabs.add(new GeneralTab(socialFragmentInstagram, "", R.drawable.social_tab_instagram));
                }

                if (!TextUtils.isEmpty(organizationUrlsSocial.getYoutube())) {
                    Fragment socialFragmentYoutube = new SocialFragment();
                    Bundle argumentsYouTube = new Bundle();
                    argumentsYouTube.putCharSequence(SocialFragment.EXTRA_FILTER, SocialType.YOUTUBE.getStringType());
                    socialFragmentYoutube.setArguments(argumentsYouTube);
                    tabs.add(new GeneralTab(socialFragmentYoutube, "", R.drawable.social_tab_youtube));
                }
            }

            //We set the offscreenLimit for the ViewPager
            AppViewPagerUtil.getInstance().setOffscreenPageLimit(viewPager, tabs);
        }
    }

    //===============================================================
    //POPULATE VIEW
    //===============================================================

    private void populateViewPager() {
        if (viewPager != null) {
            //We set the offscreenLimit for the ViewPager
            AppViewPagerUtil.getInstance().setOffscreenPageLimit(viewPager, tabs);
            viewPager.setAdapter(new GeneralPagerAdapter(getChildFragmentManager(),
                                                         tabs,
                                                         null));
        }
    }

    private void populateTabLayout() {
        if (tabLayout != null && viewPager != null) {
            // setupWithViewPager rebuilds the tabs from the adapter's pages, which is why icons
            // are assigned right after it rather than before.
            tabLayout.setupWithViewPager(viewPager);
            setupTabIcons();

            //We set the onTabSelectedListener to the TabLayout and give the ViewPager a new current position
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab position and page index match because both come from the same tabs list.
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    private void setupTabIcons() {
        if (tabLayout != null) {
            // Each icon comes from the tab model at the same index; getTabAt returns null for an
            // index the strip does not have, and the check skips those.
            for (int i = 0; i < tabs.size(); i++) {
                if (tabLayout.getTabAt(i) != null) {
                    tabLayout.getTabAt(i).setIcon(tabs.get(i).getIconResId());
                }
            }
        }
    }
}
