package com.pelnotro.label;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run: the API stand-in server, the main looper turned until the app's own
 * background work answers, the activities the app starts brought up as Android would, and
 * screenshots.
 */
public final class AppRun {

    /** The screens brought up by open and next since the last close. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private AppRun() {
    }

    /** Starts the API stand-in with the given data file and points the app's API client at it. */
    public static ApiServer startServer(String dataFile) throws IOException {
        ApiServer server = ApiServer.start(new File(dataFile));
        System.setProperty("api.endpoint", server.url());
        return server;
    }

    /** Points the S3 stand-in at a new folder (s3.root) that holds a small image at this path. */
    public static void storeImage(String path) throws IOException {
        // A fresh folder on each call, so images stored by an earlier call are not seen.
        File s3 = Files.createTempDirectory("s3").toFile();
        System.setProperty("s3.root", s3.getPath());
        File image = new File(s3, path);
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Turns the main looper (clock included) until the condition holds, or fails after 20 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline uses the wall clock because idleMainLooper moves the looper's own clock
        // forward, not real time.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Each turn runs the main looper 50 ms of its time, so delayed posts come due as well.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            // A short real sleep lets the app's background threads move on between turns.
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets the main looper and background tasks run for the given time. */
    public static void settle(long millis) throws Exception {
        final long end = System.currentTimeMillis() + millis;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wall clock bounds this wait. Each turn also moves looper time 50 ms, so
                // looper time passes at least as fast as real time.
                return System.currentTimeMillis() >= end;
            }
        });
    }

    /** Waits for the app to start an activity and brings it up: created, started, resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so the first start taken
                // is the one checked: a wrong start fails instead of being skipped.
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return open(expected, started[0]);
    }

    /** Brings up an activity (created, started, resumed) with the intent (null: a plain one), until close. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so that close ends it; without that the activity would outlive the test.
        opened.add(controller);
        return controller.get();
    }

    /**
     * Ends the screens of open and next, newest first, as leaving the app does: their fragments
     * leave the app's bus and stop their requests, so none of it acts in a later test.
     */
    public static void close() {
        // Newest first, the order in which leaving the app ends them.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Cleared so that a later close does not destroy these controllers a second time.
        opened.clear();
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        // Pending layout and posts run first, so the drawing shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Before a layout the decor view can measure 0, and a 0 width or height cannot make a
        // bitmap, so 480x800 is used in that case.
        int width = root.getWidth() > 0 ? root.getWidth() : 480, height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
