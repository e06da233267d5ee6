/*
 * Brings the app up through StartRun.main(), from the splash screen to MainAppActv, against an
 * ApiServer loaded from start.json with no user signed in. It then drives the main screen's
 * navigation. Bottom tabs and drawer items are judged by the fragment that ends up in
 * replace_content, or by the activity StartRun.next sees started and its extras. The invite item
 * is judged by the share chooser it starts. A separate test digs the registration service out of
 * the services the main screen started and runs it. tearDown closes each activity StartRun opened
 * before stopping the server.
 */
package com.pelnotro.label.start;

import android.app.Activity;
import android.content.Intent;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;

import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.about.AboutActv;
import com.pelnotro.label.gui.activities.login.LoginActv;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.activities.yppa.YppaActv;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_events.TeamEventsFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.TeamGamesFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.TeamNewsFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_social.TeamSocialFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_info.InfoFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_media.MediaFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_news.NewsFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_notif.NotificationFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_partners.PartnersFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_players.PlayersFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_rewards.RewardsFragment;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.services.notifications.gcm.RegistrationIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen reached from the launcher: each bottom tab and each drawer item opens its
 * screen in the content frame, or its activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ApiServer server;
    private MainAppActv main;

    @Before
    public void setUp() throws Exception {
        UserCenter.getInstance().setUser(null);
        server = AppRun.startServer("src/test/resources/data/start.json");
        main = StartRun.main().get();
        // Gives the first screen time to load before any test clicks.
        AppRun.settle(500);
    }

    @After
    public void tearDown() {
        StartRun.close();
        server.stop();
    }

    @Test
    public void bottomTabsOpenTheirScreens() throws Exception {
        BottomNavigationView bottom = main.findViewById(R.id.bottom_navigation);
        // The navigation view's first child holds one item view per menu item, in menu order;
        // clicking one acts as a tap.
        BottomNavigationMenuView items = (BottomNavigationMenuView) bottom.getChildAt(0);
        // Indexed by menu position: 0 news, 1 events, 2 social, 3 games.
        Class<?>[] screens = {TeamNewsFragment.class, TeamEventsFragment.class, TeamSocialFragment.class, TeamGamesFragment.class};
        // Index 0 comes last, after the others have replaced the content, so its click has to
        // switch the screen back rather than find news already showing.
        for (int i : new int[]{1, 2, 3, 0}) {
            items.getChildAt(i).performClick();
            AppRun.settle(500);
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(content()));
            // Besides the content, the tapped item must become the checked one.
            assertTrue(bottom.getMenu().getItem(i).isChecked());
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        // Pairs of drawer menu id and the fragment expected in the content frame.
        Object[][] fragments = {{R.id.nav_news, NewsFragment.class}, {R.id.nav_notif, NotificationFragment.class},
                {R.id.nav_players, PlayersFragment.class}, {R.id.nav_partners, PartnersFragment.class},
                {R.id.nav_rewards, RewardsFragment.class}, {R.id.nav_media, MediaFragment.class}, {R.id.nav_info, InfoFragment.class}};
        for (Object[] item : fragments) {
            // The item's action runs through the menu directly, without opening the drawer.
            drawer((Integer) item[0]);
            assertTrue(item[1].toString(), ((Class<?>) item[1]).isInstance(content()));
        }

        // Items that open web pages must start GeneralWebviewActv with the expected URL in
        // EXTRA_URL; the last URL is read from the app's string resource.
        Object[][] pages = {{R.id.nav_ranking, "https://league.example/ranking"}, {R.id.nav_tickets, "https://tickets.example/handstar"},
                {R.id.nav_store, "https://store.example/handstar"}, {R.id.nav_digifood, main.getString(R.string.digifood_url)}};
        for (Object[] item : pages) {
            assertEquals(item[1], opened((Integer) item[0], GeneralWebviewActv.class).getStringExtra("EXTRA_URL"));
        }
        // These items are checked only for the activity class they start.
        opened(R.id.nav_yppa, YppaActv.class);
        opened(R.id.nav_about, AboutActv.class);
        opened(R.id.nav_login, LoginActv.class);

        drawer(R.id.nav_invite);
        // Invite shows a chooser whose wrapped intent is a SEND action.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void aFanWhoNeverLogsInIsRegisteredForPushes() {
        Intent service;
        // Skips intents for other services until the registration appears; the loop stops at null
        // once none are left, which the next assertion reports.
        do {
            service = shadowOf(main).getNextStartedService();
        } while (service != null && !RegistrationIntentService.class.getName().equals(service.getComponent().getClassName()));
        assertNotNull("registration not started", service);
        // Runs the registration synchronously; a stored ARN afterwards shows that a fan who never
        // logged in was registered.
        Robolectric.buildIntentService(RegistrationIntentService.class, service).create().handleIntent();
        assertNotNull(AppPreferences.getInstance().getEndPointArn());
    }

    private void drawer(int id) throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        AppRun.settle(300);
    }

    /** Taps the drawer item and brings up the activity it starts. */
    private Intent opened(int id, Class<? extends Activity> expected) throws Exception {
        drawer(id);
        // next fails with the started class if the app starts an activity other than the expected
        // one.
        Intent intent = StartRun.next(expected);
        // Opening it also records its controller, so tearDown closes it.
        StartRun.open(expected, intent);
        return intent;
    }

    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.replace_content);
    }
}
