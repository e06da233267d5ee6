/*
 * Robolectric tests of the capture activity, opened on an event fetched by id with the fan signed
 * in. Each test then taps through the screen and waits for views or dialogs. takeAndSubmitPicture
 * points the server's image storage at a fresh temporary directory through a system property.
 * After the upload, it reads the server back with raw calls to check the stored photo record, its
 * image file and the shot count. tearDown clears that property and stops the server after every
 * test, so no test inherits the storage root or a running server.
 */
package com.pelnotro.label.drawer;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dorlelio.sdk.model.Event;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.capture.CapturePicActv;
import com.pelnotro.label.logic.server.request.api.GetEventByIdRequest;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.send.AppExtraIntent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The event camera: shots left from the server, a picture taken, saved and uploaded; the server
 * then holds a new fan photo and S3 the image.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @After
    public void tearDown() {
        // Cleared even for tests that never set it, so the next test's server cannot write into
        // the previous test's temporary directory.
        System.clearProperty("s3.root");
        DrawerRun.stop();
    }

    @Test
    public void takeAndSubmitPicture() throws Exception {
        // Set before openCamera, since the server is started there; the uploaded image is later
        // looked up under this directory's fan-uploads folder.
        File s3 = Files.createTempDirectory("s3").toFile();
        System.setProperty("s3.root", s3.getPath());
        CapturePicActv camera = openCamera("ev-live");
        // The shot markers are only checked once the capture button shows, which gives the
        // activity time to load the event.
        AppRun.waitFor(() -> camera.findViewById(R.id.action_capture_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.container_shoots).getVisibility());
        // Markers are compared by the drawable resource they were created from, read through
        // shot(); with the seeded ev-live data the second marker is selected and the third is not.
        assertEquals(R.drawable.pic_selected, shot(camera, R.id.pic_two));
        assertEquals(R.drawable.pic_unselected, shot(camera, R.id.pic_three));

        camera.findViewById(R.id.action_capture_btn).performClick();
        // Capturing swaps in the submit button; the preview must stay visible so the taken picture
        // is shown before it is sent.
        AppRun.waitFor(() -> camera.findViewById(R.id.action_submit_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.camera_preview).getVisibility());

        camera.findViewById(R.id.action_submit_btn).performClick();
        // The upload answers asynchronously, so the test polls for any dialog before comparing its
        // text.
        AppRun.waitFor(() -> DrawerRun.dialogMessage() != null);
        assertEquals("Your picture was uploaded. It will appear once it is approved.", DrawerRun.dialogMessage());
        // Pressing the dialog's positive button is what closes the camera; the next assert checks
        // that the activity is finishing.
        DrawerRun.press();
        assertTrue(camera.isFinishing());

        // Of the event's assets, the one carrying identity_id is taken as the fan's upload; if
        // several carry it the last one wins, and if none does photo stays null and the next line
        // throws.
        JsonObject photo = null;
        for (JsonElement item : DrawerRun.call("GET", "/assets?event_id=ev-live", null).getAsJsonArray("Items")) {
            if (item.getAsJsonObject().has("identity_id")) {
                photo = item.getAsJsonObject();
            }
        }
        assertEquals("Lea", photo.get("insertedByUsername").getAsString());
        // thumbHdKey names a file under fan-uploads in the temporary root; a non-empty file shows
        // the image bytes were stored.
        File image = new File(new File(s3, "fan-uploads"), photo.get("thumbHdKey").getAsString());
        assertTrue(image.length() > 0);
        // After this single upload the server's event info counts exactly one shot.
        assertEquals(1, DrawerRun.call("GET", "/users/event_info/ev-live", null).get("shots").getAsInt());
    }

    @Test
    public void noShotsLeftShowsLimit() throws Exception {
        // On ev-full the limit dialog appears with no tap at all, and the shots container is
        // hidden rather than left empty.
        CapturePicActv camera = openCamera("ev-full");
        AppRun.waitFor(() -> DrawerRun.dialogMessage() != null);
        assertEquals("You have reached the upload limit for this event.", DrawerRun.dialogMessage());
        assertEquals(View.GONE, camera.findViewById(R.id.container_shoots).getVisibility());
    }

    /** The drawable of a shots-left marker. */
    private static int shot(CapturePicActv camera, int id) {
        // Robolectric's drawable shadow records the resource id it was inflated from, so the test
        // compares R.drawable constants instead of bitmaps.
        return shadowOf(((ImageView) camera.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The camera as the event's photos tab opens it: the event as JSON in EXTRA_EVENT. */
    private static CapturePicActv openCamera(String eventId) throws Exception {
        // The event goes through the app's own GetEventByIdRequest and the app's Gson, so the
        // extra holds the same JSON the photos tab would pass.
        DrawerRun.start(true);
        Event event = DrawerRun.<Event>await(c -> new GetEventByIdRequest(eventId, c));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CapturePicActv.class);
        intent.putExtra(AppExtraIntent.EXTRA_EVENT, AppGson.getInstance().objectToJson(event));
        return AppRun.open(CapturePicActv.class, intent);
    }
}
