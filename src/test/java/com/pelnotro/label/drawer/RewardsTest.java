/*
 * Robolectric tests of the rewards screen opened from the drawer. Each test starts the test setup
 * through DrawerRun.start, opens the rewards item and waits for rows to appear. It then drives the
 * details and use screens and their dialogs, checking both the views and the server state read
 * back through DrawerRun.call. Local helpers read a single redeem from the server, the count on
 * the redeemed tab and the current alert dialog. tearDown stops the setup after each test.
 */
package com.pelnotro.label.drawer;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.activities.reward.details.RewardDetailsActv;
import com.pelnotro.label.gui.activities.reward.use.RewardUseActv;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.models.RewardWasBought;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Drawer → Rewards: buying a reward, activating a bought one, and the redeemed list's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    @After
    public void tearDown() {
        // JUnit runs this after each test, whether the test passed or failed.
        DrawerRun.stop();
    }

    @Test
    public void buyRewardLowersThePoints() throws Exception {
        DrawerRun.start(true);
        MainAppActv main = DrawerRun.openDrawer(R.id.nav_rewards);
        // The points label is read only after a reward row appears, so the screen has finished
        // loading.
        AppRun.waitFor(() -> DrawerRun.find(main.getWindow().getDecorView(), "Club scarf") != null);
        assertEquals("120", DrawerRun.text(main, R.id.user_points));

        DrawerRun.click(DrawerRun.find(main.getWindow().getDecorView(), "Club scarf"));
        RewardDetailsActv details = AppRun.next(RewardDetailsActv.class);
        details.findViewById(R.id.reward_action_button).performClick();
        DrawerRun.press();
        AppRun.waitFor(() -> DrawerRun.find(dialogView(), "Congratulations!") != null);

        // The points drop from 120 to 80, so the scarf costs 40.
        assertEquals(80, DrawerRun.call("GET", "/users", null).getAsJsonObject("points").get("remaining_points").getAsInt());
        // The action button label turns from Buy to Use once the reward is owned.
        assertEquals("Use", DrawerRun.text(details, R.id.reward_action_txt));
        // The main screen's points label must follow the server without being reopened.
        AppRun.waitFor(() -> "80".equals(DrawerRun.text(main, R.id.user_points)));
        AppRun.waitFor(() -> DrawerRun.find(main.findViewById(R.id.redeem_container), "Club scarf") != null);
    }

    @Test
    public void notEnoughPointsShowsTheMessage() throws Exception {
        DrawerRun.start(true);
        MainAppActv main = DrawerRun.openDrawer(R.id.nav_rewards);
        AppRun.waitFor(() -> DrawerRun.find(main.getWindow().getDecorView(), "Signed shirt") != null);

        DrawerRun.click(DrawerRun.find(main.getWindow().getDecorView(), "Signed shirt"));
        RewardDetailsActv details = AppRun.next(RewardDetailsActv.class);
        details.findViewById(R.id.reward_action_button).performClick();
        DrawerRun.press();
        AppRun.waitFor(() -> DrawerRun.dialogMessage() != null);

        assertEquals("You do not have enough points.", DrawerRun.dialogMessage());
        // A refused purchase leaves the server's points at 120.
        assertEquals(120, DrawerRun.call("GET", "/users", null).getAsJsonObject("points").get("remaining_points").getAsInt());
        assertEquals("Buy", DrawerRun.text(details, R.id.reward_action_txt));
    }

    @Test
    public void activateRedeemCountsDownThenShowsUsed() throws Exception {
        DrawerRun.start(true);
        MainAppActv main = DrawerRun.openDrawer(R.id.nav_rewards);
        AppRun.waitFor(() -> DrawerRun.find(main.findViewById(R.id.redeem_container), "Free drink") != null);

        DrawerRun.click(DrawerRun.find(main.findViewById(R.id.redeem_container), "Free drink"));
        RewardDetailsActv details = AppRun.next(RewardDetailsActv.class);
        details.findViewById(R.id.reward_action_button).performClick();
        // Activating takes two dialogs, first the place and then the 60-second rule. Each press
        // moves on to the next step.
        assertNotNull(DrawerRun.find(dialogView(), "Arena bar"));
        DrawerRun.press();
        assertNotNull(DrawerRun.find(dialogView(), "Once activated, the reward stays on screen for 60 seconds. Show it to the staff before the time runs out."));
        DrawerRun.press();

        RewardUseActv use = AppRun.next(RewardUseActv.class);
        assertTrue(details.isFinishing());
        // The server marks the redeem as used as soon as it is activated, before the countdown
        // ends.
        assertEquals("used", redeem("rd-drink").get("status").getAsString());
        // The pattern accepts 00:50 to 00:59 or 01:00, which allows a few seconds to pass before
        // the label is read.
        assertTrue(DrawerRun.text(use, R.id.reward_count_time).matches("00:5\\d|01:00"));
        assertEquals(View.GONE, use.findViewById(R.id.status_info).getVisibility());

        // Idling 61 seconds runs the main looper one second past the 60-second window, so the
        // countdown is over.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("Used", DrawerRun.text(use, R.id.status_info));
        assertTrue(DrawerRun.text(use, R.id.reward_count_time).startsWith("Used on "));
    }

    /** Not-active rows lead to the details screen; used and expired rows to the use screen. */
    @Test
    public void redeemedListGroupsByStatus() throws Exception {
        DrawerRun.start(true);
        MainAppActv main = DrawerRun.openDrawer(R.id.nav_rewards);
        View list = main.findViewById(R.id.redeem_container);
        AppRun.waitFor(() -> DrawerRun.find(list, "Mug") != null);

        // The texts flatten to a Not activated section holding Free drink, then a History section
        // holding the used Cap and the expired Mug.
        assertEquals("[Not activated, Free drink, Expires 1 week from now, History, Cap, Used 1 day ago, Used, Mug, Expired 6 days ago, Expired]",
                DrawerRun.texts(list).toString());
        // The badge is 1 here, matching the single not-activated row rather than the three rows in
        // all.
        assertEquals("1", badge(main));
        // The text view's parent's parent is its row, and that row's arrow must be visible.
        assertEquals(View.VISIBLE, ((View) DrawerRun.find(list, "Free drink").getParent().getParent()).findViewById(R.id.redeem_arrow).getVisibility());

        DrawerRun.click(DrawerRun.find(list, "Mug"));
        RewardUseActv use = AppRun.next(RewardUseActv.class);
        assertEquals("Expired", DrawerRun.text(use, R.id.status_info));
        assertEquals("Expired 6 days ago", DrawerRun.text(use, R.id.reward_count_time));
    }

    /** More than one page of redeems: the oldest is still listed and counted. */
    @Test
    public void redeemedListLoadsEveryPage() throws Exception {
        DrawerRun.start(true);
        // Twenty-five more redeems of rw-pin, added to the one already listed under Not activated,
        // give the expected badge of 1 + 25 = 26.
        for (int i = 0; i < 25; i++) {
            DrawerRun.call("POST", "/redeem", "{\"rewardId\":\"rw-pin\",\"org_id\":\"handstargame\"}");
        }
        MainAppActv main = DrawerRun.openDrawer(R.id.nav_rewards);
        AppRun.waitFor(() -> DrawerRun.find(main.findViewById(R.id.redeem_container), "Mug") != null);
        assertEquals("26", badge(main));

        // two rewards bought one after the other: the second reload replaces the first
        AppBusProvider.getInstance().postObject(new RewardWasBought(null));
        AppBusProvider.getInstance().postObject(new RewardWasBought(null));
        // After both reloads settle, the badge is still 26, so the second reload replaced the
        // first instead of adding to it.
        AppRun.settle(2000);
        assertEquals("26", badge(main));
    }

    /** Signing in while the rewards screen is open shows the fan's redeems. */
    @Test
    public void redeemedListFollowsSignIn() throws Exception {
        // Started with false, the rewards list loads while no fan is signed in, and the redeemed
        // list lacks Free drink.
        DrawerRun.start(false);
        MainAppActv main = DrawerRun.openDrawer(R.id.nav_rewards);
        AppRun.waitFor(() -> DrawerRun.find(main.getWindow().getDecorView(), "Club scarf") != null);
        assertNull(DrawerRun.find(main.findViewById(R.id.redeem_container), "Free drink"));

        DrawerRun.signIn();
        // The login change is posted on the bus by hand, and the open screen is expected to reload
        // the redeemed list from it.
        AppBusProvider.getInstance().postObject(new LoginStatusChanged(true));
        AppRun.waitFor(() -> DrawerRun.find(main.findViewById(R.id.redeem_container), "Free drink") != null);
    }

    private static JsonObject redeem(String id) throws Exception {
        // The server's redeems are scanned by id, and null is returned when none match.
        for (JsonElement item : DrawerRun.call("GET", "/redeem", null).getAsJsonArray("Items")) {
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The count on the redeemed tab. */
    private static String badge(MainAppActv main) {
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The tab at index 1 is the redeemed tab, and its count sits in the custom view.
        return ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_count)).getText().toString();
    }

    private static View dialogView() {
        // The dialog currently held by AppDialogs, whose whole view is searched for text.
        return AppDialogs.getInstance().getAlertDialog().getWindow().getDecorView();
    }
}
