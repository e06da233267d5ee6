/*
 * Checks the app's start with no user signed in, against an ApiServer loaded from start.json or
 * restarted from inline JSON. Most tests go through StartRun, whose opened activities tearDown
 * closes before the server stops. Results are read from the drawer menu, Robolectric's latest
 * dialog, the activities the app starts, and the credentials provider of AmazonService. The
 * notification tests get their start intent by running SystemNotifications on a parsed
 * NotificationBody and taking the intent its tray notification would open. That way the splash
 * screen receives the same intent a tap would deliver.
 */
package com.pelnotro.label.start;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlelio.sdk.model.Event;
import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.event.EventActv;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.activities.splash.NotificationSplashScreen;
import com.pelnotro.label.gui.activities.splash.SplashScreen;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.TeamNewsFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_notif.NotificationFragment;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.models.NotificationBody;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.pelnotro.label.logic.services.notifications.system.SystemNotifications;
import com.pelnotro.label.utils.gson.AppGson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher on to the main screen with the organization's settings, its error
 * dialogs, the start from a notification, and the credentials kept fresh.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        UserCenter.getInstance().setUser(null);
        // Each test starts from the file's data; restartServer replaces it for a test that needs
        // other settings.
        server = AppRun.startServer("src/test/resources/data/start.json");
    }

    @After
    public void tearDown() {
        StartRun.close();
        server.stop();
    }

    @Test
    public void launcherReachesMainWithOrganization() throws Exception {
        final MainAppActv main = StartRun.main().get();

        // The news tab is the first content on the main screen.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.replace_content) instanceof TeamNewsFragment);
        NavigationView nav = main.findViewById(R.id.nav_view);
        Menu menu = nav.getMenu();
        // integrations: digifood and yppa on, vogo absent; modules: rewards; urls: all three
        assertTrue(menu.findItem(R.id.nav_section_2).isVisible());
        assertTrue(menu.findItem(R.id.nav_digifood).isVisible());
        assertTrue(menu.findItem(R.id.nav_yppa).isVisible());
        assertFalse(menu.findItem(R.id.nav_vogo).isVisible());
        assertTrue(menu.findItem(R.id.nav_rewards).isVisible());
        assertTrue(menu.findItem(R.id.nav_tickets).isVisible() && menu.findItem(R.id.nav_store).isVisible()
                && menu.findItem(R.id.nav_ranking).isVisible());
        // With no user signed in, the login item carries the sign-in title and the header shows
        // its info text.
        assertEquals(context.getString(R.string.nav_login_in), menu.findItem(R.id.nav_login).getTitle().toString());
        assertEquals(context.getString(R.string.access_menu_header_info),
                ((TextView) nav.getHeaderView(0).findViewById(R.id.nav_header_info)).getText().toString());
        // branding: the footer and the drawer banner images are loaded into their views
        AppRun.waitFor(() -> ((ImageView) main.findViewById(R.id.bottom_navigation_image)).getDrawable() != null
                && ((ImageView) nav.getHeaderView(0).findViewById(R.id.nav_header_branding_image)).getDrawable() != null);
    }

    @Test
    public void organizationSettingsHideDrawerItems() throws Exception {
        // One organization with the rewards module off, only a ticket URL, and vogo listed as
        // false; nothing from start.json remains.
        restartServer("{\"organizations\": [{\"id\": \"handstargame\", \"settings\": {\"modules\": {\"rewards\": false}},"
                + " \"urls\": {\"ticket\": \"https://tickets.example\"}, \"integrations\": {\"vogo\": false}}]}");
        Menu menu = ((NavigationView) StartRun.main().get().findViewById(R.id.nav_view)).getMenu();

        // no integration on (yppa and digifood absent), rewards off, one url of three
        assertFalse(menu.findItem(R.id.nav_section_2).isVisible());
        assertFalse(menu.findItem(R.id.nav_rewards).isVisible());
        assertTrue(menu.findItem(R.id.nav_tickets).isVisible());
        assertFalse(menu.findItem(R.id.nav_store).isVisible() || menu.findItem(R.id.nav_ranking).isVisible());
    }

    @Test
    public void networkDownShowsConnectionDialogThatClosesApp() throws Exception {
        // No active network, so the splash screen sees the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen splash = StartRun.open(SplashScreen.class, null).get();

        AlertDialog dialog = latestAlert(R.string.conn_down_message);
        // The positive button must finish the splash screen without starting any other activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(1500);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unknownOrganizationShowsErrorDialog() throws Exception {
        // An empty list leaves no organization to find.
        restartServer("{\"organizations\": []}");
        StartRun.open(SplashScreen.class, null);

        // The dialog shows only after the server has answered, so the test waits for it before
        // checking its text.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        latestAlert(R.string.get_org_failed);
        AppRun.settle(1500);
        // The start stops at the dialog: no activity is launched.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anonymousFanKeepsIdentityAcrossStarts() throws Exception {
        // Two full starts in a row; the identity id from the first must be the one the second
        // reports.
        StartRun.main();
        String identity = AmazonService.getInstance().getCredentialsProvider().getIdentityId();

        StartRun.main();
        assertEquals(identity, AmazonService.getInstance().getCredentialsProvider().getIdentityId());
    }

    @Test
    public void foregroundRefreshesExpiredCredentials() throws Exception {
        ActivityController<MainAppActv> main = StartRun.main();
        AppRun.settle(500);
        // Sends the main screen to the background before its credentials are cleared.
        main.pause().stop();
        // while in the background the session credentials lapse
        AmazonService.getInstance().getCredentialsProvider().clearCredentials();

        // Brings it back through the full restart, start and resume sequence.
        main.restart().start().resume();
        // Once cleared, the expiration stays null until new credentials arrive, so a non-null
        // value means the refresh ran.
        AppRun.waitFor(() -> AmazonService.getInstance().getCredentialsProvider().getSessionCredentitalsExpiration() != null);
        Dialog progress = ShadowDialog.getLatestDialog();
        // While refreshing, the latest dialog must be a progress dialog with the session_resume
        // message.
        assertEquals(context.getString(R.string.session_resume), shadowOf((ProgressDialog) progress).getMessage().toString());
        // hidden once the refresh answers
        AppRun.waitFor(() -> !progress.isShowing());
    }

    @Test
    public void notificationOpensMainOnNotifications() throws Exception {
        // No event id, so the tap is expected to lead only to the main screen.
        StartRun.open(NotificationSplashScreen.class, notificationIntent(null));

        // The main screen must be opened with the started intent and show the notifications
        // fragment.
        MainAppActv main = StartRun.open(MainAppActv.class, StartRun.next(MainAppActv.class)).get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.replace_content) instanceof NotificationFragment);
    }

    @Test
    public void notificationNamingEventOpensEventOverMain() throws Exception {
        StartRun.open(NotificationSplashScreen.class, notificationIntent("ev-ongoing"));

        // started together: the event above the main screen
        Intent event = StartRun.next(EventActv.class);
        StartRun.next(MainAppActv.class);
        // EXTRA_EVENT carries the event as JSON, read back with the app's Gson; its title comes
        // from the server data.
        Event shown = AppGson.getInstance().getGson().fromJson(event.getStringExtra("EXTRA_EVENT"), Event.class);
        assertEquals("Handstar vs Lions", shown.getTitle());
        // Opening the event screen with that intent shows it can start from it.
        StartRun.open(EventActv.class, event);
    }

    /** The intent SystemNotifications puts in the tray notification for a push naming this event (or none). */
    private Intent notificationIntent(String eventId) {
        // For "ev-ongoing" the JSON ends with , "event_id": "ev-ongoing"; for null the event_id
        // key is left out.
        NotificationBody body = AppGson.getInstance().getGson().fromJson("{\"title\": \"Kick-off\", \"click_action\": \"EVENT\","
                + " \"org_id\": \"handstargame\"" + (eventId == null ? "" : ", \"event_id\": \"" + eventId + "\"") + "}",
                NotificationBody.class);
        new SystemNotifications(context).systemNotification(body);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification, which is the one just posted, because each test starts
        // with an empty tray.
        Intent[] stack = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntents();
        // The last saved intent is the activity a tap opens.
        return stack[stack.length - 1];
    }

    private void restartServer(String json) throws Exception {
        server.stop();
        // The new server listens on a new port, so the endpoint property is reset to its URL.
        server = ApiServer.start(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
        System.setProperty("api.endpoint", server.url());
    }

    private AlertDialog latestAlert(int message) {
        // The cast fails if the latest dialog is not an AlertDialog; the assertions then require
        // it to be showing with the given message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }
}
