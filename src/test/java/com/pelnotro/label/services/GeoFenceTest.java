/*
 * Drives GeoFenceIntentService with enter and exit transitions, built as a device's geofencing
 * service would deliver them. The app talks to an ApiServer loaded from services.json. Each test
 * builds its fence id from the event the server returns, so the id carries whatever start and end
 * times the server holds for that event. Results are read back as the event's checked-in state
 * through the app's API client.
 */
package com.pelnotro.label.services;

import android.content.Intent;

import com.dorlelio.sdk.model.Event;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.pelnotro.label.AppRun;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.pelnotro.label.logic.services.geofence.service.GeoFenceIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import static org.junit.Assert.assertFalse;

/**
 * Geofence transitions as the device's geofencing service delivers them to GeoFenceIntentService
 * (declared in the manifest; the app registers no geofences itself). A fence's request id is
 * "eventId_start_end" (seconds).
 */
@RunWith(RobolectricTestRunner.class)
public class GeoFenceTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, stopped in tearDown, so a check-in made in one test is not seen
        // by the next.
        server = AppRun.startServer("src/test/resources/data/services.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void enteringDuringTheEventChecksInAndLeavingChecksOut() throws Exception {
        String fence = fence("ev-ongoing");

        deliver(Geofence.GEOFENCE_TRANSITION_ENTER, fence);
        // The check-in is not asserted at once because the service works on its own thread; the
        // test waits until the server reports it.
        AppRun.waitFor(() -> event("ev-ongoing").isCheckedIn());

        // The exit is sent with the same fence id as the entry, so it must undo the check-in that
        // the entry made.
        deliver(Geofence.GEOFENCE_TRANSITION_EXIT, fence);
        AppRun.waitFor(() -> !event("ev-ongoing").isCheckedIn());
    }

    @Test
    public void enteringDaysBeforeTheEventSendsNothing() throws Exception {
        deliver(Geofence.GEOFENCE_TRANSITION_ENTER, fence("ev-future"));
        // The absence of a check-in cannot be waited for, so the service gets a fixed pause before
        // the single assertion.
        AppRun.settle(1500);

        assertFalse(event("ev-future").isCheckedIn());
    }

    private static Event event(String id) throws Exception {
        // The answer's checked-in flag is computed for the caller making this request, so it shows
        // this device's check-in state.
        return AmazonService.getInstance().getClient().eventsEventIdGet(id, "handstargame", "en");
    }

    private static String fence(String eventId) throws Exception {
        Event event = event(eventId);
        // For example, an event "ev-ongoing" that starts at 1000 and ends at 8200 gives the fence
        // "ev-ongoing_1000_8200".
        return eventId + "_" + event.getStartsAt() + "_" + event.getEndsAt();
    }

    /** The service runs the transition on its own worker thread. */
    private static void deliver(int transition, String fence) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeoFenceIntentService.class)
                .putExtra(GeofencingEvent.TRANSITION, transition)
                .putExtra(GeofencingEvent.GEOFENCES, new String[]{fence});
        // create() runs onCreate and startCommand(0, 1) hands the intent to onStartCommand with
        // flags 0 and start id 1.
        Robolectric.buildIntentService(GeoFenceIntentService.class, intent).create().startCommand(0, 1);
    }
}
