/*
 * Runs the app's navigation drawer. The constructor finds the drawer, the fragment manager and the
 * content frame. initMenu then registers the bus listener, shows or hides items from the
 * organization's server configuration, fills the header from the login state, titles the login
 * item and opens the starting item. Every selection, from the drawer or from a LeftMenuBusItem on
 * the app bus, goes through onItemClickListener, which either swaps a fragment into the content
 * frame, hands control to the bottom menu, or starts another activity. A "RELOAD_LEFT_MENU" string
 * on the bus reruns the header, login and default-screen steps.
 */
package com.pelnotro.label.gui.activities.main.menu.left;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.about.AboutActv;
import com.pelnotro.label.gui.activities.infouser.TeamLeaderboardActv;
import com.pelnotro.label.gui.activities.main.menu.bottom.BottomMenu;
import com.pelnotro.label.gui.activities.main.menu.left.model.LeftMenuBusItem;
import com.pelnotro.label.gui.activities.profile.info.ProfileInfoActv;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.activities.yppa.YppaActv;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_info.InfoFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_media.MediaFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_news.NewsFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_notif.NotificationFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_partners.PartnersFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_players.PlayersFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_rewards.RewardsFragment;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.bus.AppBusListener;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.pelnotro.label.utils.share.AppShareInfo;
import com.dorlelio.sdk.model.OrganizationIntegrations;
import com.dorlelio.sdk.model.OrganizationModules;
import com.dorlelio.sdk.model.OrganizationUrls;
import com.squareup.otto.Subscribe;

public class LeftMenu {

    private Activity activity;

    private FragmentManager fragmentManager;
    private NavigationView navigationView;
    private FrameLayout replaceContent;

    // Menu
    private BottomMenu bottomMenu;
    /**
     * Item opened by initDefaultScreen, both at start and on every reload; initMenu overwrites
     * this default.
     */
    private int leftMenuKey = R.id.nav_home;
    /**
     * Bottom menu item that is reselected whenever the home entry is chosen.
     */
    private int bottomMenuKey = R.id.home_team;

    // Listener
    public BusListener busListener;

    /**
     * Constructor
     */
    public LeftMenu(Activity activity) {
        this.activity = activity;
        // The cast requires the host to be a BaseAppCompatActivity; any other Activity fails here
        // with a ClassCastException.
        fragmentManager = ((BaseAppCompatActivity)activity).getSupportFragmentManager();
        fragmentManager.getFragments().clear();
        navigationView = (NavigationView)activity.findViewById(R.id.nav_view);
        busListener = new BusListener();
        replaceContent = (FrameLayout)activity.findViewById(R.id.replace_content);
        // Empties the content frame so that only fragments committed by onItemClickListener occupy
        // it.
        replaceContent.removeAllViews();
    }

    /**
     * Init the Left menu
     */
    public void initMenu(BottomMenu bottomMenu, int leftMenuKey, int bottomMenuKey) {
        this.bottomMenu = bottomMenu;
        this.leftMenuKey = leftMenuKey;
        this.bottomMenuKey = bottomMenuKey;
        // The fields are assigned before the init steps because initDefaultScreen reaches
        // onItemClickListener, which reads bottomMenu and bottomMenuKey.
        AppBusProvider.getInstance().registerBus(this.busListener);
        this.initServerConfiguration();
        this.initHeaderItems();
        this.initLoginStatus();
        // Runs last because opening the default item may start transactions or call the bottom
        // menu, which need the fields and header set above.
        this.initDefaultScreen();
    }

    /**
     * Update the Left menu items displayed/hidden, according to server configuration
     */
    private void initServerConfiguration() {

        Menu navMenu = navigationView.getMenu();

        // Integration
        OrganizationIntegrations organizationIntegrations = OrganizationCenter.getInstance().getOrganizationIntegrations();
        if (organizationIntegrations != null)
        {
            // The section header is shown if any one of the three integrations is on, and each of
            // its items is then toggled on its own. When the section is hidden, the individual
            // items keep whatever visibility they had before.
            if (organizationIntegrations.getVogo() == true || organizationIntegrations.getDigifood() == true  || organizationIntegrations.getYppa() == true)
            {
                navMenu.findItem(R.id.nav_section_2).setVisible(true);

                if (organizationIntegrations.getVogo())
                    navMenu.findItem(R.id.nav_vogo).setVisible(true);
                else
                    navMenu.findItem(R.id.nav_vogo).setVisible(false);

                if (organizationIntegrations.getDigifood())
                    navMenu.findItem(R.id.nav_digifood).setVisible(true);
                else
                    navMenu.findItem(R.id.nav_digifood).setVisible(false);

                if (organizationIntegrations.getYppa())
                    navMenu.findItem(R.id.nav_yppa).setVisible(true);
                else
                    navMenu.findItem(R.id.nav_yppa).setVisible(false);
            }
            else
            {
                navMenu.findItem(R.id.nav_section_2).setVisible(false);
            }
        }
        else
        {
            navMenu.findItem(R.id.nav_section_2).setVisible(false);
        }

        // Modules
        OrganizationModules organizationModules = OrganizationCenter.getInstance().getOrganizationModules();
        if (organizationModules != null)
        {
            // Rewards is hidden only when the flag is explicitly false; a null or true flag shows
            // it. If organizationModules itself is null, the item keeps its layout default.
            if (organizationModules.getRewards() != null && organizationModules.getRewards() == false)
                navMenu.findItem(R.id.nav_rewards).setVisible(false);
            else if (organizationModules.getRewards() != null && organizationModules.getRewards() == true)
                navMenu.findItem(R.id.nav_rewards).setVisible(true);
            else
                navMenu.findItem(R.id.nav_rewards).setVisible(true);
        }

        // Urls
        OrganizationUrls organizationUrls = OrganizationCenter.getInstance().getOrganizationUrls();
        // With no URL configuration, the tickets, store and ranking items keep their layout
        // default visibility.
        if (organizationUrls != null)
        {
            // TextUtils.isEmpty treats null as empty, so each item is shown only for a non-null,
            // non-empty URL.
            if (TextUtils.isEmpty(organizationUrls.getTicket()) == false)
                navMenu.findItem(R.id.nav_tickets).setVisible(true);
            else
                navMenu.findItem(R.id.nav_tickets).setVisible(false);

            if (TextUtils.isEmpty(organizationUrls.getStore()) == false)
                navMenu.findItem(R.id.nav_store).setVisible(true);
            else
                navMenu.findItem(R.id.nav_store).setVisible(false);

            if (TextUtils.isEmpty(organizationUrls.getRanking()) == false)
                navMenu.findItem(R.id.nav_ranking).setVisible(true);
            else
                navMenu.findItem(R.id.nav_ranking).setVisible(false);
        }
    }

    /**
     * Config the header layout items
     */
    public void initHeaderItems() {

        // Assumes the drawer has a header at index 0; all four header views are looked up inside
        // it.
        View view = this.navigationView.getHeaderView(0);

        // Find header items
        AppCompatImageView navHeaderIcon = (AppCompatImageView) view.findViewById(R.id.nav_header_icon);
        AppCompatTextView navHeaderInfo = (AppCompatTextView) view.findViewById(R.id.nav_header_info);
        AppCompatImageView navHeaderProfile = (AppCompatImageView) view.findViewById(R.id.nav_header_profile);
        AppCompatImageView navHeaderRanking = (AppCompatImageView) view.findViewById(R.id.nav_header_ranking);

        // Setup user info
        if (UserCenter.getInstance().isUserLogIn()) {

            navHeaderProfile.setVisibility(View.VISIBLE);
            navHeaderRanking.setVisibility(View.VISIBLE);

            // Logged-in users get the profile and ranking shortcuts plus their own icon and
            // username. Guests get the default picture and an invitation text.
            AppLoadImage.getInstance().imageUserLoader(UserCenter.getInstance().getUserIconUrl(), navHeaderIcon, true);

            navHeaderInfo.setText(UserCenter.getInstance().getUser().getUsername());

        } else {
            // INVISIBLE rather than GONE keeps the shortcuts' space in the header layout, so it
            // does not shift between states.
            navHeaderProfile.setVisibility(View.INVISIBLE);
            navHeaderRanking.setVisibility(View.INVISIBLE);
            navHeaderIcon.setImageResource(R.drawable.default_user);
            navHeaderInfo.setText(BFanLabelApplication.getContext().getString(R.string.access_menu_header_info));
        }

        // Go to profile info
        navHeaderProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Check internet connection
                if (AppNetworkCheck.hasInternetConnection(activity, false) == false)
                    return;

                Intent intent = new Intent(activity, ProfileInfoActv.class);
                activity.startActivity(intent);
            }
        });

        // Go to leader board
        navHeaderIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The avatar serves both states: guests are sent to login, and logged-in users go
                // on to the leaderboard after the network check.
                if (!UserCenter.getInstance().isUserLogIn()) {
                    ((BaseAppCompatActivity) activity).goToLogin();
                    return;
                }

                // Check internet connection
                if (AppNetworkCheck.hasInternetConnection(activity, false) == false)
                    return;

                Intent intent = new Intent(activity, TeamLeaderboardActv.class);
                activity.startActivity(intent);
            }
        });

        // Go to leader board
        navHeaderRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Check internet connection
                if (AppNetworkCheck.hasInternetConnection(activity, false) == false)
                    return;

                Intent intent = new Intent(activity, TeamLeaderboardActv.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Init login status
     */
    private void initLoginStatus() {

        // The login item's title names the action available: log out when logged in, log in
        // otherwise.
        if (this.navigationView != null && this.navigationView.getMenu() != null) {

            Menu menu = this.navigationView.getMenu();

            if (UserCenter.getInstance().isUserLogIn()) {

                menu.findItem(R.id.nav_login).setTitle(BFanLabelApplication.getContext().getString(R.string.nav_login_out));

            } else {

                menu.findItem(R.id.nav_login).setTitle(BFanLabelApplication.getContext().getString(R.string.nav_login_in));
            }
        }
    }

    /**
     * Show the default item of Left menu
     */
    private void initDefaultScreen() {

        if (this.navigationView != null && this.navigationView.getMenu() != null) {
            // getLeftMenuItemById falls back to the first item, so an unknown key checks item 0.
            // The raw key is still passed on, and the switch's default branch then does nothing.
            this.getLeftMenuItemById(this.leftMenuKey).setChecked(true);
            this.onItemClickListener(this.leftMenuKey);
        }
    }

    /**
     * Handle left top menu click
     */
    public void onItemClickListener(int id) {

        // The fragment currently in the frame, or null when it is empty. The cast assumes every
        // fragment placed there extends BaseFragment.
        BaseFragment fragment = (BaseFragment)fragmentManager.findFragmentById(replaceContent.getId());

        // Each branch leaves fragment either as a new fragment to commit or as null, meaning no
        // transaction. Non-null reaches the replace below.
        switch (id) {
            case LeftMenuKeys.LEFT_MENU_HOME: {
                // Home commits no fragment; the bottom menu is told to select its remembered item
                // instead.
                this.onCheckBottomMenuItems(bottomMenuKey);
                fragment = null;
                break;
            }

            // Choosing the section already shown sets null, so it is not rebuilt. When offline,
            // the variable keeps whatever was found in the frame.
            case LeftMenuKeys.LEFT_MENU_NEWS: {

                // Check internet connection
                if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                    if (fragment != null && fragment instanceof NewsFragment)
                        fragment = null;
                    else
                        fragment = new NewsFragment();
                }

                // Unchecks the bottom menu whether or not the network check passed.
                this.onUnCheckBottomMenuItems();
                break;
            }

            case LeftMenuKeys.LEFT_MENU_NOTIF: {

                // Check internet connection
                if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                    if (fragment != null && fragment instanceof NotificationFragment)
                        fragment = null;
                    else
                        fragment = new NotificationFragment();
                }

                this.onUnCheckBottomMenuItems();
                break;
            }

            case LeftMenuKeys.LEFT_MENU_PLAYERS: {

                // Check internet connection
                if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                    if (fragment != null && fragment instanceof PlayersFragment)
                        fragment = null;
                    else
                        fragment = new PlayersFragment();
                }

                this.onUnCheckBottomMenuItems();
                break;
            }

            case LeftMenuKeys.LEFT_MENU_PARTNERS: {

                // Check internet connection
                if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                    if (fragment != null && fragment instanceof PartnersFragment)
                        fragment = null;
                    else
                        fragment = new PartnersFragment();
                }

                this.onUnCheckBottomMenuItems();
                break;
            }

            case LeftMenuKeys.LEFT_MENU_REWARDS: {

                // Check internet connection
                if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                    if (fragment != null && fragment instanceof RewardsFragment)
                        fragment = null;
                    else
                        fragment = new RewardsFragment();
                }

                this.onUnCheckBottomMenuItems();
                break;
            }

            case LeftMenuKeys.LEFT_MENU_MEDIA: {

                // Check internet connection
                if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                    if (fragment != null && fragment instanceof MediaFragment)
                        fragment = null;
                    else
                        fragment = new MediaFragment();
                }

                this.onUnCheckBottomMenuItems();
                break;
            }

            case LeftMenuKeys.LEFT_MENU_INFO: {

                // Check internet connection
                if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                    if (fragment != null && fragment instanceof InfoFragment)
                        fragment = null;
                    else
                        fragment = new InfoFragment();
                }

                this.onUnCheckBottomMenuItems();
                break;
            }

            // Always delegates to goToLogin, whatever the item's title says.
            case LeftMenuKeys.LEFT_MENU_LOGIN: {
                ((BaseAppCompatActivity)activity).goToLogin();
                fragment = null;
                break;
            }

            case LeftMenuKeys.LEFT_MENU_INVITE: {
                AppShareInfo.inviteFriendAction(this.activity);
                fragment = null;
                break;
            }

            case LeftMenuKeys.LEFT_MENU_RANKING: {

                OrganizationCenter.getInstance().onGoRanking(this.activity);
                // Ranking, tickets and store leave the drawer content unchanged, so the item is
                // unchecked to keep it from looking like the current screen.
                this.getLeftMenuItemById(id).setChecked(false);
                fragment = null;
                break;
            }

            case LeftMenuKeys.LEFT_MENU_TICKETS: {

                OrganizationCenter.getInstance().onGoBuyTickets(this.activity);
                this.getLeftMenuItemById(id).setChecked(false);
                fragment = null;
                break;
            }

            case LeftMenuKeys.LEFT_MENU_STORE: {

                OrganizationCenter.getInstance().onGoStore(this.activity);
                this.getLeftMenuItemById(id).setChecked(false);
                fragment = null;
                break;
            }

            // VoGo and DigiFood open only with a connection; Yppa and About below start without
            // any network check.
            case LeftMenuKeys.LEFT_MENU_VOGO: {

                // Check internet connection
                if (AppNetworkCheck.hasInternetConnection(activity, false))
                    this.startVoGoView();

                fragment = null;
                break;
            }

            case LeftMenuKeys.LEFT_MENU_DIGI_FOOD: {

                // Check internet connection
                if (AppNetworkCheck.hasInternetConnection(activity, false))
                    this.startDigiFoodView();

                fragment = null;
                break;
            }

            case LeftMenuKeys.LEFT_MENU_YPPA: {

                this.startYppaView();
                fragment = null;
                break;
            }

            case LeftMenuKeys.LEFT_MENU_ABOUT: {

                this.startAboutView();
                fragment = null;
                break;
            }

            default:
                break;
        }
        if (fragment != null) {

            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(replaceContent.getId(), fragment);
                // commitNow applies the replace synchronously before returning. Failures, such as
                // committing after the activity saved its state, go to the exception manager
                // instead of crashing.
                transaction.commitNow();
            } catch (Exception ex) {
                AppExceptionManager.getInstance().processException(ex);
            }
        }
    }

    /**
     * Get one item of Left menu, or the first item if none matches
     */
    private MenuItem getLeftMenuItemById(int itemId) {
        // Starts from the first item as the fallback result, which throws on an empty menu. Only
        // the menu's direct items are scanned, not items inside submenus.
        MenuItem menuItemResult = this.navigationView.getMenu().getItem(0);
        Menu navMenu = this.navigationView.getMenu();
        for (int i = 0; i < navMenu.size(); i++) {
            MenuItem menuItem = navMenu.getItem(i);
            if (menuItem.getItemId() == itemId) {
                menuItemResult = menuItem;
                break;
            }
        }
        return menuItemResult;
    }

    /**
     * Check one item of Left menu and uncheck the others
     */
    public void onCheckLeftMenuItem(int itemId) {

        // One pass sets every direct item, so at most the matching item ends up checked; with no
        // match, all are unchecked.
        if (this.navigationView != null) {

            Menu navMenu = this.navigationView.getMenu();
            for (int i = 0; i < navMenu.size(); i++) {
                MenuItem menuItem = navMenu.getItem(i);
                if (menuItem.getItemId() == itemId) {
                    menuItem.setChecked(true);
                } else {
                    menuItem.setChecked(false);
                }
            }
        }
    }

    /**
     * Unselect bottom menu item
     */
    private void onUnCheckBottomMenuItems() {
        // bottomMenu is null until initMenu runs, or if it was given null; the bottom menu is then
        // skipped.
        if (this.bottomMenu != null) {
            this.bottomMenu.onUnCheckBottomMenuItems();
        }
    }

    /**
     * Select bottom menu item
     */
    private void onCheckBottomMenuItems(int menuId) {
        if (this.bottomMenu != null) {
            this.bottomMenu.onBottomMenuClick(menuId);
        }
    }

    /**
     * Go to about page
     */
    private void startAboutView() {
        Intent intent = new Intent(this.activity, AboutActv.class);
        // If AboutActv is already in the task, CLEAR_TOP finishes the activities above it instead
        // of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        // Slides the new screen up while the current one stays in place.
        this.activity.overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_stay);
    }

    /**
     * Go to VoGo view
     */
    private void startVoGoView() {

        try {
            // The player class is loaded by name at run time. If it is absent, the
            // ClassNotFoundException is passed to the exception manager instead of crashing.
            Intent vogoIntent = new Intent(this.activity, Class.forName("com.braderel.playerlib.MainPlayer"));
            this.activity.startActivity(vogoIntent);
        } catch (Exception ex) {
            AppExceptionManager.getInstance().processException(ex);
        }
    }

    /**
     * Go to DigiFood view
     */
    private void startDigiFoodView() {
        Intent intent = new Intent(this.activity, GeneralWebviewActv.class);
        // The web screen gets its URL and title from string resources as intent extras.
        intent.putExtra("EXTRA_URL", BFanLabelApplication.getContext().getString(R.string.digifood_url));
        intent.putExtra("EXTRA_TITLE", BFanLabelApplication.getContext().getString(R.string.nav_digifood));
        this.activity.startActivity(intent);
    }

    /**
     * Go to Yppa view
     */
    private void startYppaView() {

        Intent yppaIntent = new Intent(this.activity, YppaActv.class);
        this.activity.startActivity(yppaIntent);
    }

    /**
     * Listens to messages from the app bus
     */
    public class BusListener extends AppBusListener {

        /**
         * Private, so only the enclosing LeftMenu creates this listener.
         */
        private BusListener() {}

        /**
         * Reload the menu on request
         */
        @Subscribe
        public void getMessage(@NonNull String data) {

            // Messages arriving after the activity starts finishing are dropped, as are strings
            // other than the reload request.
            if (activity != null && !activity.isFinishing()) {
                if (data.equals("RELOAD_LEFT_MENU")) {
                    initHeaderItems();
                    initLoginStatus();
                    // A reload does not rerun initServerConfiguration, so item visibility stays as
                    // set in initMenu. Reopening leftMenuKey may also commit a fragment again.
                    initDefaultScreen();
                }
            }
        }

        /**
         * Handle a menu item selection sent on the bus
         */
        @Subscribe
        public void getMessage(@NonNull LeftMenuBusItem data) {

            // Bus selections take the same path as drawer clicks. Unlike the string handler, this
            // one does not check whether the activity is finishing.
            onItemClickListener(data.getMenuId());
        }
    }
}
