/*
 * Feeds GCM messages into NotificationsGcmListenerService as a JSON "payload" extra and watches
 * two outlets. The first is the app's Otto bus, on which this test registers itself to collect
 * NotificationBody posts. The second is Robolectric's shadow of the notification manager. A
 * SCORE_REFRESH message is expected only on the bus. An EVENT_START message is expected only in
 * the tray, and only while the notifications preference is on.
 */
package com.pelnotro.label.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelnotro.label.AppRun;
import com.pelnotro.label.gui.activities.splash.NotificationSplashScreen;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.models.NotificationBody;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.services.notifications.gcm.NotificationsGcmListenerService;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages as GCM delivers them: a live score goes on the app's bus, anything else to the
 * tray (while notifications are on), opening the notification splash screen for its event.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<NotificationBody> posted = new ArrayList<>();

    @Before
    public void setUp() {
        // Registering is what lets onNotification receive posts; unregistering in tearDown stops
        // this instance from collecting posts made during later tests.
        AppBusProvider.getInstance().getBus().register(this);
    }

    @After
    public void tearDown() {
        AppBusProvider.getInstance().getBus().unregister(this);
    }

    @Subscribe
    public void onNotification(NotificationBody body) {
        posted.add(body);
    }

    @Test
    public void aScoreRefreshGoesOnTheBus() throws Exception {
        receive("{\"click_action\":\"SCORE_REFRESH\",\"event_id\":\"ev-ongoing\",\"org_id\":\"handstargame\","
                + "\"score_team1\":15,\"score_team2\":12}");
        // A fixed pause rather than a wait, because the last assertion checks that nothing reached
        // the tray.
        AppRun.settle(500);

        assertEquals(1, posted.size());
        assertEquals("ev-ongoing", posted.get(0).getEvent_id());
        // The cast makes both arguments primitive so the numeric assertEquals overload is used.
        assertEquals(15, (int) posted.get(0).getScore_team1());
        assertTrue(tray().getAllNotifications().isEmpty());
    }

    @Test
    public void anotherMessageShowsInTheTrayWhileNotificationsAreOn() throws Exception {
        String message = "{\"click_action\":\"EVENT_START\",\"event_id\":\"ev-ongoing\",\"org_id\":\"handstargame\","
                + "\"title\":\"Kick-off\",\"body\":\"Handstar vs Lions starts\"}";
        // First round with notifications off: the same message must leave the tray empty.
        AppPreferences.getInstance().setEnableNotifications(false);
        receive(message);
        AppRun.settle(500);
        assertTrue(tray().getAllNotifications().isEmpty());

        AppPreferences.getInstance().setEnableNotifications(true);
        receive(message);
        // Second round with notifications on: the test waits until a notification appears.
        AppRun.waitFor(() -> !tray().getAllNotifications().isEmpty());

        Notification notification = tray().getAllNotifications().get(0);
        // The channel id is expected to equal the message's org_id value.
        assertEquals("handstargame", notification.getChannelId());
        assertEquals("Kick-off", notification.extras.getString(Notification.EXTRA_TITLE));
        // the message asks for neither sound nor vibration, so none of the device's defaults apply
        assertEquals(0, notification.defaults);
        // A content intent built from a stack of activities keeps the activity to open last, so
        // the final saved intent is the one a tap starts.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        Intent opened = stack[stack.length - 1];
        assertEquals(NotificationSplashScreen.class.getName(), opened.getComponent().getClassName());
        assertEquals("ev-ongoing", opened.getStringExtra("EXTRA_EVENT_ID"));
        // A message of this kind must not also be posted on the bus.
        assertTrue(posted.isEmpty());
    }

    /** A GCM message reaches the listener service as the host delivers it. */
    private static void receive(String payload) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationsGcmListenerService.class)
                .putExtra("from", "sender").putExtra("payload", payload);
        // Runs onCreate, then onStartCommand with the intent, flags 0 and start id 1.
        Robolectric.buildService(NotificationsGcmListenerService.class, intent).create().startCommand(0, 1);
    }

    private static ShadowNotificationManager tray() {
        // The shadow records every notification posted to the system notification manager, in
        // order.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
