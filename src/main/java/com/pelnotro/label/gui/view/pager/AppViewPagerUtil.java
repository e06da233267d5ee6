/*
 * Provides one shared helper, created lazily through a holder class, that tells a ViewPager to
 * keep every tab's page alive off screen.
 */
package com.pelnotro.label.gui.view.pager;

import android.support.v4.view.ViewPager;

import com.pelnotro.label.gui.fragments.common.model.GeneralTab;

import java.util.List;

public class AppViewPagerUtil {

    public static AppViewPagerUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setOffscreenPageLimit(ViewPager viewPager, List<GeneralTab> tabs) {
        if (viewPager != null && tabs != null && !tabs.isEmpty()) {
            // The limit equals the tab count, so with 4 tabs every page stays loaded; a null pager
            // or a null or empty list leaves the limit unchanged.
            viewPager.setOffscreenPageLimit(tabs.size());
        }
    }

    private static class SingletonHolder {
        private static final AppViewPagerUtil INSTANCE = new AppViewPagerUtil();
    }
}
