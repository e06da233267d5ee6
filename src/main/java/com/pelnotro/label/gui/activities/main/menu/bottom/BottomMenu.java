/*
 * Drives the bottom navigation bar of the main screen. Each tab tap goes through
 * onBottomMenuClick, which swaps the matching team fragment into the replace_content container
 * when a connection is present, then recolors the tabs and marks the home entry of the left menu.
 * The constructor binds the views first, and initMenu must follow to take the left menu, turn off
 * shifting, apply branding, register the bus listener and attach the tap listener. Tab selections
 * can also arrive as BottomNavigationSelect events on the app bus; these select the tab in code
 * and so reenter the same tap path.
 */
package com.pelnotro.label.gui.activities.main.menu.bottom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.main.menu.left.LeftMenu;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.branding.AppBranding;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_events.TeamEventsFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.TeamGamesFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.TeamNewsFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_social.TeamSocialFragment;
import com.pelnotro.label.logic.bus.AppBusListener;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.BottomNavigationSelect;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Field;

public class BottomMenu {

    private Activity                activity;
    private FragmentManager         fragmentManager;
    private FrameLayout             replaceContent;
    private BottomNavigationView    bottomNavigationView;
    private LeftMenu                leftMenu;
    /**
     * Exposed publicly; this is the same instance that initMenu registers on the app bus.
     */
    public  BusListener             busListener;


    public BottomMenu(Activity activity) {
        this.activity           = activity;
        // The activity must be a BaseAppCompatActivity, otherwise this cast throws
        // ClassCastException.
        this.fragmentManager    = ((BaseAppCompatActivity) this.activity).getSupportFragmentManager();
        this.fragmentManager.getFragments().clear();

        this.bottomNavigationView   = (BottomNavigationView)this.activity.findViewById(R.id.bottom_navigation);
        this.busListener            = new BusListener();

        this.replaceContent         = (FrameLayout)this.activity.findViewById(R.id.replace_content);
        // Empties the fragment container so the first tab selection starts from no content.
        this.replaceContent.removeAllViews();
    }


    /**
     * Call once after construction. The left menu passed here may be null; when present, it is
     * pointed at its home entry after each bottom tab click.
     */
    public void initMenu(LeftMenu leftMenu) {
        this.leftMenu = leftMenu;

        this.disableShiftMode();
        AppBranding.getInstance().brandingBottomNavigationComponent(this.activity);

        // Registration is what lets BusListener.getMessage receive BottomNavigationSelect events;
        // without it, tab selection through the bus does nothing.
        AppBusProvider.getInstance().registerBus(this.busListener);

        this.setOnItemMenuClick();
    }


    private void setOnItemMenuClick() {
        this.bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // The returned boolean tells the view whether to show the tapped item as selected;
                // false leaves the previous tab highlighted.
                return onBottomMenuClick(item.getItemId());
            }
        });
    }


    /**
     * Returns false only when no connection is found, so the tab stays unselected; otherwise it
     * returns true, even when no fragment is swapped. Example: tapping Games while a
     * TeamGamesFragment is already in the container sets fragment to null, so no transaction runs,
     * but the colors and left menu are still refreshed.
     */
    public boolean onBottomMenuClick(int menuItemId) {
        // The fragment currently shown in the container decides whether a tap on its own tab does
        // nothing.
        BaseFragment fragment = (BaseFragment) this.fragmentManager.findFragmentById(this.replaceContent.getId());
        MenuItem item     = null;

        // getMenuItemById falls back to the Home item for an id not in the menu, so an unknown id
        // is handled as a tap on Home and loads TeamNewsFragment.
        item = this.getMenuItemById(menuItemId);

        if (item != null) {
            switch (item.getItemId()) {
                case BottomMenuKeys.BOTTOM_MENU_HOME:

                    // Each tab follows the same pattern. With no connection it returns false at
                    // once, before any transaction or recoloring. If the same fragment type is
                    // already shown, nothing is replaced. Otherwise a new instance is created.
                    if (AppNetworkCheck.hasInternetConnection(this.activity, false)) {
                        if (fragment != null && fragment instanceof TeamNewsFragment) fragment = null;
                        else fragment = new TeamNewsFragment();

                    } else return false;

                    break;
                case BottomMenuKeys.BOTTOM_MENU_GAMES:

                    if (AppNetworkCheck.hasInternetConnection(this.activity, false)) {
                        if (fragment != null && fragment instanceof TeamGamesFragment) fragment = null;
                        else fragment = new TeamGamesFragment();

                    } else return false;

                    break;

                case BottomMenuKeys.BOTTOM_MENU_SOCIAL:

                    if (AppNetworkCheck.hasInternetConnection(this.activity, false)) {
                        if (fragment != null && fragment instanceof TeamSocialFragment) fragment = null;
                        else fragment = new TeamSocialFragment();

                    } else return false;

                    break;

                case BottomMenuKeys.BOTTOM_MENU_EVENTS:

                    if (AppNetworkCheck.hasInternetConnection(this.activity, false)) {
                        if (fragment != null && fragment instanceof TeamEventsFragment) fragment = null;
                        else fragment = new TeamEventsFragment();

                    } else return false;

                    break;
            }
        }
        else fragment = null;

        if (fragment != null) {

            try {
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.replace(this.replaceContent.getId(), fragment);
                // commitAllowingStateLoss lets the replace run even after the activity state was
                // saved, where commit would throw IllegalStateException; the change may then be
                // lost on restore.
                transaction.commitAllowingStateLoss();

                //Check Bottom Menu Items
                this.bottomNavigationView.getMenu().getItem(this.getItemIndexByItemId(item.getItemId())).setChecked(true);

            } catch (Exception ex) {
                // Failures in the transaction or in checking the item go to the app exception
                // manager and do not stop the recoloring below.
                AppExceptionManager.getInstance().processException(ex);
            }
        }

        // Runs after the check state is set, so the selected tab gets the secondary color and the
        // rest turn white.
        this.checkBottomMenuItems();
        // Every bottom tab belongs to the home section, so the left menu is pointed at its home
        // entry.
        this.onCheckLeftMenuItem(R.id.nav_home);

        return true;
    }


    /**
     * Maps a tab id to its position in the bottom menu: Home 0, Events 1, Social 2, Games 3, and
     * any other id 0. These indices must match the item order of the menu resource, or the wrong
     * tab gets checked.
     */
    private int getItemIndexByItemId(int itemId)
    {
        int itemIndex = 0;

        switch (itemId) {
            case BottomMenuKeys.BOTTOM_MENU_HOME:
                itemIndex = 0;
                break;

            case BottomMenuKeys.BOTTOM_MENU_EVENTS:
                itemIndex = 1;
                break;

            case BottomMenuKeys.BOTTOM_MENU_GAMES:
                itemIndex = 3;
                break;

            case BottomMenuKeys.BOTTOM_MENU_SOCIAL:
                itemIndex = 2;
                break;

            default:
                itemIndex = 0;
                break;
        }

        return itemIndex;
    }


    /**
     * Scans the menu for the item with the given id. If none matches, it returns the Home item
     * instead of null.
     */
    private MenuItem getMenuItemById(int id) {
        MenuItem      menuItemResult = this.bottomNavigationView.getMenu().getItem(this.getItemIndexByItemId(BottomMenuKeys.BOTTOM_MENU_HOME));
        Menu          bottomMenu     = this.bottomNavigationView.getMenu();
        MenuItem      menuItem       = null;

        for (int i = 0; i < this.bottomNavigationView.getMenu().size(); i++) {
            menuItem = bottomMenu.getItem(i);

            if(menuItem.getItemId() == id) {
                menuItemResult = menuItem;
                break;
            }
        }

        return menuItemResult;
    }


    /**
     * Otto subscriber for BottomNavigationSelect events; its private constructor means only
     * BottomMenu creates it.
     */
    public class BusListener extends AppBusListener
    {
        private BusListener() {}

        @Subscribe
        public void getMessage(@NonNull BottomNavigationSelect data) {
            // Skips updates once the activity is gone or finishing.
            if (activity != null && !activity.isFinishing()) {
                bottomNavigationView.getMenu().getItem(getItemIndexByItemId(data.getItemId())).setChecked(true);
                // setSelectedItemId fires the selection listener like a tap, so this runs
                // onBottomMenuClick with its network check and fragment swap.
                bottomNavigationView.setSelectedItemId(data.getItemId());
            }
        }
    }


    // Turns off the shifting animation through the menu view's private field
    @SuppressLint("RestrictedApi")
    private void disableShiftMode() {
        if (this.bottomNavigationView != null) {
            // Assumes the first child of the navigation view is its BottomNavigationMenuView.
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) this.bottomNavigationView.getChildAt(0);

            try {
                // Reflection on the support library field mShiftingMode. If the field is absent,
                // NoSuchFieldException is caught and the per-item loop is skipped.
                Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
                shiftingMode.setAccessible(true);
                shiftingMode.setBoolean(menuView, false);
                shiftingMode.setAccessible(false);


                for (int i = 0; i < menuView.getChildCount(); i++) {
                    BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);

                    item.setShiftingMode(false);
                    // Reapplies each item view's checked state from its menu data after shifting
                    // is turned off.
                    item.setChecked(item.getItemData().isChecked());
                }

            } catch (NoSuchFieldException ex) {
                AppExceptionManager.getInstance().processException(ex);
            } catch (IllegalAccessException ex) {
                AppExceptionManager.getInstance().processException(ex);
            }
        }
    }


    /**
     * Colors follow the checked flag of the menu data. The checked item takes R.color.secondary
     * for text and icon, and all others are white.
     */
    @SuppressLint("RestrictedApi")
    public void checkBottomMenuItems() {
        if (this.bottomNavigationView != null) {
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) this.bottomNavigationView.getChildAt(0);

            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);

                if (item.getItemData().isChecked()) {
                    ColorStateList colorStateList = ContextCompat.getColorStateList(this.activity, R.color.secondary);
                    item.setTextColor(colorStateList);
                    item.setIconTintList(colorStateList);
                }
                else  {
                    item.setTextColor(ColorStateList.valueOf(Color.WHITE));
                    item.setIconTintList(ColorStateList.valueOf(Color.WHITE));
                }
            }
        }
    }


    /**
     * Clears the check mark on every item view and paints them all white, leaving no tab
     * highlighted.
     */
    @SuppressLint("RestrictedApi")
    public void onUnCheckBottomMenuItems() {
        if (this.bottomNavigationView != null) {
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) this.bottomNavigationView.getChildAt(0);

            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);

                item.setChecked(false);
                item.setTextColor(ColorStateList.valueOf(Color.WHITE));
                item.setIconTintList(ColorStateList.valueOf(Color.WHITE));
            }
        }
    }


    /**
     * Forwards to the left menu only when initMenu supplied one.
     */
    private void onCheckLeftMenuItem(int menuId) {
        if (this.leftMenu != null) this.leftMenu.onCheckLeftMenuItem(menuId);
    }
}
