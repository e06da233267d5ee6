/*
 * Robolectric tests of the drawer's list screens. Each test starts the server and app state
 * through DrawerRun, opens the main screen on one drawer item and waits for the list to fill from
 * the server. It then compares the visible texts and follows a tap into the next activity. Texts
 * are collected depth-first, so a section header comes before its rows. rows flattens a ListView
 * through its adapter, and assertPage checks the web activity the app opens next. tearDown stops
 * the server after each test.
 */
package com.pelnotro.label.drawer;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.ListView;

import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.activities.player.PlayerDetailsActv;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.logic.preferences.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drawer → Players, Partners, Notifications, Info: each list as the server and organization give
 * it, and where a tap leads.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerListsTest {

    @After
    public void tearDown() {
        // Also clears the signed-in user and any dialog, so the next test's start begins from an
        // empty state.
        DrawerRun.stop();
    }

    @Test
    public void playersBySectionOpenDetails() throws Exception {
        DrawerRun.start(false);
        MainAppActv main = DrawerRun.openDrawer(R.id.nav_players);
        ViewGroup list = main.findViewById(R.id.container_data);
        // Two children are the two sections; each header is followed by its players' number and
        // name, for example "10, Dubois".
        AppRun.waitFor(() -> list.getChildCount() == 2);
        assertEquals("[First team - Back, 10, Dubois, 7, Martin, First team - Goalkeeper, 1, Petit]", DrawerRun.texts(list).toString());

        // find returns the name's TextView, and click climbs from it to the nearest ancestor with
        // a click listener, the player's row.
        DrawerRun.click(DrawerRun.find(list, "Martin"));
        PlayerDetailsActv details = AppRun.next(PlayerDetailsActv.class);
        ViewPager pager = details.findViewById(R.id.viewpager);
        // The pager's fragments are only built after the looper runs, so the test settles before
        // counting the pages.
        AppRun.settle(200);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager holds three pages and opens on index 1, the tapped player, whose page must
        // show the full name.
        assertEquals(1, pager.getCurrentItem());
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        assertTrue(DrawerRun.texts(page).contains("Hugo Martin"));
    }

    @Test
    public void partnersByTypeOpenSite() throws Exception {
        DrawerRun.start(false);
        MainAppActv main = DrawerRun.openDrawer(R.id.nav_partners);
        ViewGroup list = main.findViewById(R.id.container_data);
        AppRun.waitFor(() -> list.getChildCount() == 2);
        assertEquals("[Equipment, Main partners]", DrawerRun.texts(list).toString());

        // Child 1 is the "Main partners" section; its grid holds two partner cells.
        GridLayout mainPartners = list.getChildAt(1).findViewById(R.id.gridlayout);
        assertEquals(2, mainPartners.getChildCount());
        // A tap on the second cell opens that partner's site, with the partner's name as the page
        // title.
        mainPartners.getChildAt(1).performClick();
        assertPage("https://freshdrinks.example", "Fresh Drinks");
    }

    @Test
    public void aPartnerWithoutDetailsIsShownUntitled() throws Exception {
        // The edit puts a partner with only org_id and a thumbnail, no name or type, at the head
        // of the partners array; this adds a third section to the list.
        DrawerRun.start(false, json -> json.replace("\"partners\": [",
                "\"partners\": [{\"org_id\": \"handstargame\", \"thumb_square\": {\"key\": \"partners/club.png\"}},"));
        MainAppActv main = DrawerRun.openDrawer(R.id.nav_partners);
        ViewGroup list = main.findViewById(R.id.container_data);
        AppRun.waitFor(() -> list.getChildCount() == 3);
        // The untitled section keeps its type label's space (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.type).getVisibility());
    }

    @Test
    public void notificationsOfTheFanAndSwitch() throws Exception {
        // Signed in, so only this fan's notifications come back; another fan's level-up must not
        // appear.
        DrawerRun.start(true);
        MainAppActv main = DrawerRun.openDrawer(R.id.nav_notif);
        ListView list = main.findViewById(R.id.listview);
        // The adapter is null until the server answers, so it is checked before its count.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        List<String> texts = rows(list);
        // The first row must be the kick-off notice; on failure the message shows the full list of
        // texts.
        assertTrue(texts.toString(), texts.get(0).equals("Kick-off in one hour!") && texts.contains("You reached level 3."));
        assertFalse(texts.contains("Tom reached level 7."));

        SwitchCompat enable = main.findViewById(R.id.notification_switch);
        assertTrue(enable.isChecked());
        // Turning the switch off writes the preference at once; the assert follows with no wait.
        enable.performClick();
        assertFalse(AppPreferences.getInstance().getEnableNotifications());
    }

    /** The organization's links in the order of their numeric index. */
    @Test
    public void infoLinksOpenPage() throws Exception {
        DrawerRun.start(false);
        MainAppActv main = DrawerRun.openDrawer(R.id.nav_info);
        ListView list = main.findViewById(R.id.listview);
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("[Ticket office, Club website, Stadium guide]", rows(list).toString());

        // The row view, position 2 and id 2 all point at the third link, the stadium guide.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertPage("https://handstar.example/stadium", "Stadium guide");
    }

    /** The texts of the list's rows as its adapter builds them. */
    private static List<String> rows(ListView list) {
        // getView with no recycled view builds every row afresh, so rows off screen are read too.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            // Each row's visible texts are appended in row order, giving a flat list such as the
            // three link titles.
            texts.addAll(DrawerRun.texts(row));
        }
        return texts;
    }

    private static void assertPage(String url, String title) throws Exception {
        // The tap must start the web activity next; its title comes from the action bar and its
        // address from the WebView shadow's last loaded URL.
        GeneralWebviewActv page = AppRun.next(GeneralWebviewActv.class);
        assertEquals(title, page.getSupportActionBar().getTitle());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
