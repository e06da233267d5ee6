package com.pelnotro.label.start;

import android.app.Activity;
import android.content.Intent;

import com.pelnotro.label.AppRun;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.activities.splash.SplashScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The start tests' screens, ended after each test so none stays on the app's bus or dialogs. */
final class StartRun {

    /**
     * Every controller opened in a test, in opening order, for close().
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private StartRun() {
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** The launcher, on by itself to the main screen. */
    static ActivityController<MainAppActv> main() throws Exception {
        // The splash starts the main screen by itself. Robolectric only records that start, so the
        // main screen is opened from the intent it recorded.
        open(SplashScreen.class, null);
        return open(MainAppActv.class, next(MainAppActv.class));
    }

    /** The next activity the app starts, as an intent of that class. */
    static Intent next(Class<? extends Activity> expected) throws Exception {
        final Intent[] started = new Intent[1];
        // Polls until the app starts an activity. Each read takes the intent off the queue, so an
        // earlier start of another class fails the check below.
        AppRun.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return started[0];
    }

    static void close() {
        // In reverse order, so a screen opened over another ends before the one under it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        // Drops the dialog singleton's dialog, so the next test cannot see this test's dialog.
        AppDialogs.getInstance().destroyDialogInstance();
    }
}
