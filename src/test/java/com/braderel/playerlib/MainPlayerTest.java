/*
 * Walks the app from its splash screen into the player and checks the player's stream buttons and
 * stream selection. AppRun helpers start the server, fetch the next started activity and wait for
 * conditions. Before the player opens, each test points the vogo.config system property at a
 * stream configuration. open then sets the shadow Wi-Fi connection and waits until buttons appear
 * in the VignetteParent layout. Tests that save an e-mail first skip the terms screen; the first
 * test reaches that screen through the drawer and fills it with CGUActivityTest.submit.
 */
package com.braderel.playerlib;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.pelnotro.label.AppRun;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.activities.splash.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live player opened from the drawer, through the terms, to the stream buttons that the
 * stadium configuration (src/test/resources/data/streams.json, read by the native stand-in) names,
 * and stream selection. The native library stays loaded for the JVM: each test destroys its player.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPlayerTest {

    private ApiServer server;
    private ActivityController<MainPlayer> player;

    @Before
    public void setUp() {
        // Set before every test, so each test starts from the three-stream file even after an
        // earlier test pointed the property at a temporary file.
        System.setProperty("vogo.config", new File("src/test/resources/data/streams.json").getAbsolutePath());
    }

    @After
    public void tearDown() {
        AppRun.close();
        if (player != null) {
            // Takes the lifecycle back down from the resumed state that open leaves. The first
            // MainPlayer built in the first test is never stored in this field.
            player.pause().stop().destroy();
        }
        if (server != null) {
            // Only the first test starts a server; the others run without one.
            server.stop();
        }
    }

    @Test
    public void opensFromTheDrawerThroughTheTermsToItsStreamButtons() throws Exception {
        server = AppRun.startServer("src/test/resources/data/services.json");
        Robolectric.buildActivity(SplashScreen.class).setup();
        MainAppActv main = AppRun.next(MainAppActv.class);
        NavigationView nav = main.findViewById(com.pelnotro.label.R.id.nav_view);
        // The drawer's player entry must be visible once MainAppActv is up with the services the
        // server gives.
        assertTrue(nav.getMenu().findItem(com.pelnotro.label.R.id.nav_vogo).isVisible());

        // Runs the menu item as if it were tapped; the intent it starts is then read by started.
        nav.getMenu().performIdentifierAction(com.pelnotro.label.R.id.nav_vogo, 0);

        // no profile yet: the player sends the user to its terms first
        MainPlayer first = Robolectric.buildActivity(MainPlayer.class, started(MainPlayer.class)).create().get();
        // Without a saved e-mail, the player finishes during create and starts CGUActivity.
        assertTrue(first.isFinishing());
        CGUActivity cgu = AppRun.next(CGUActivity.class);
        // A null result means the form was accepted, which starts MainPlayer again.
        assertNull(CGUActivityTest.submit(cgu, "fan@example.com", "69001", 3));

        LinearLayout buttons = open(started(MainPlayer.class));
        // One button per configured stream; view ids 11 to 13 hold stream ids 1 to 3.
        assertEquals(3, buttons.getChildCount());
        for (int id = 1; id <= 3; id++) {
            assertEquals(id, ((GStreamerSurfaceView) buttons.findViewById(id + 10)).getStreamID());
        }
        // Stream 1 is current before any button is clicked.
        assertEquals(1, player.get().m_iCurrentStream);
    }

    @Test
    public void aSelectedStreamPlaysAndOffersReplayOnlyWhenItMay() throws Exception {
        // commit writes synchronously, so the e-mail is saved before the player reads it and the
        // player opens without the terms screen.
        RuntimeEnvironment.getApplication().getSharedPreferences(ConfigApp.kSharedPref, 0).edit()
                .putString(ConfigApp.kEmail, "fan@example.com").commit();
        LinearLayout buttons = open(new Intent(RuntimeEnvironment.getApplication(), MainPlayer.class));
        MainPlayer activity = player.get();
        View seekBar = activity.findViewById(R.id.seek1);

        // Button 13 holds stream 3, whose live id is "bench".
        buttons.findViewById(13).performClick();
        assertEquals(3, activity.m_iCurrentStream);
        assertEquals("bench", activity.currentLiveID);
        tapScreen(activity);
        // After a tap the seek bar stays hidden for stream 3 but is shown for stream 2 below, so
        // only stream 2 offers replay.
        assertEquals(View.INVISIBLE, seekBar.getVisibility());

        buttons.findViewById(12).performClick();
        assertEquals(2, activity.m_iCurrentStream);
        assertEquals("goal_cam", activity.currentLiveID);
        tapScreen(activity);
        assertEquals(View.VISIBLE, seekBar.getVisibility());
    }

    @Test
    public void aConfigurationWithoutStreamsRemovesTheirButtons() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(ConfigApp.kSharedPref, 0).edit()
                .putString(ConfigApp.kEmail, "fan@example.com").commit();
        LinearLayout buttons = open(new Intent(RuntimeEnvironment.getApplication(), MainPlayer.class));

        File config = File.createTempFile("streams", ".json");
        // A configuration whose files list is empty.
        Files.write(config.toPath(), "{\"timestamp\": 2, \"files\": []}".getBytes(StandardCharsets.UTF_8));
        // The property changes while the player is open, so this test passes only if the player
        // reads its configuration again; waitFor polls until every button is gone.
        System.setProperty("vogo.config", config.getAbsolutePath());
        AppRun.waitFor(() -> buttons.getChildCount() == 0);
    }

    private static Intent started(Class<?> expected) {
        // Takes the next intent the shadow application recorded and fails unless it targets the
        // expected class. The intent is then used to build that activity, as a real start would.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the player on the stadium Wi-Fi and waits for its stream buttons. */
    private LinearLayout open(Intent intent) throws Exception {
        // Only create runs before the Wi-Fi info is set, so the player sees the stadium network
        // from start onward.
        player = Robolectric.buildActivity(MainPlayer.class, intent).create();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("VOGOLIVE");
        shadowOf(wifi).setBSSID("0a:1b:2c:3d:4e:5f");
        // The player's own WifiManager reports this SSID and BSSID.
        shadowOf((WifiManager) player.get().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        player.start().postCreate(null).resume().visible();
        final LinearLayout buttons = player.get().findViewById(R.id.VignetteParent);
        // The buttons appear asynchronously, so the test waits for them instead of reading them
        // right after resume.
        AppRun.waitFor(() -> buttons.getChildCount() > 0);
        return buttons;
    }

    private static void tapScreen(MainPlayer activity) {
        View screen = activity.findViewById(R.id.surface_video);
        long now = SystemClock.uptimeMillis();
        // A down and an up event at the same point and time make a tap at 10,10 on the video
        // surface.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
