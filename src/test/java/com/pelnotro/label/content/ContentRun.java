package com.pelnotro.label.content;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnotro.label.AppRun;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.activities.splash.SplashScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.wrapper.AppApiHeaders;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The content tests' host part: their data, the way to the main screen, a signed-in fan. */
final class ContentRun {

    /**
     * Controllers are kept in the order they were opened, so close() can destroy the newest first.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Only one server runs at a time; each call to server() stops the one before.
     */
    private static ApiServer server;

    private ContentRun() {
    }

    /** The API stand-in with data/content.json as the edit leaves it; the app pointed at it. */
    static ApiServer server(Consumer<JsonObject> edit) throws IOException {
        // The path is relative to the working directory. The file is read fresh on every call, so
        // no edit carries over to the next call.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("src/test/resources/data/content.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        if (server != null) {
            server.stop();
        }
        server = ApiServer.start(new ByteArrayInputStream(data.toString().getBytes(StandardCharsets.UTF_8)));
        // The app reads its endpoint from this property, so it must be set after the new server
        // has its url.
        System.setProperty("api.endpoint", server.url());
        return server;
    }

    /** Adds n copies of a list's item at index, told apart by their number and a second of time. */
    static void many(JsonObject data, String list, int index, int n, String... keys) {
        JsonArray items = data.getAsJsonArray(list);
        JsonObject item = items.get(index).getAsJsonObject();
        for (int i = 1; i <= n; i++) {
            JsonObject copy = item.deepCopy();
            for (String key : keys) {
                copy.addProperty(key, item.get(key).getAsString() + " " + i);
            }
            for (String time : new String[]{"timestamp", "startsAt"}) {
                if (copy.has(time)) {
                    // Copy i gets a timestamp i lower and a startsAt i higher than the original.
                    // For example, startsAt 1000 gives 1001, 1002 and so on, so no two copies
                    // share a time.
                    copy.addProperty(time, item.get(time).getAsLong() + ("timestamp".equals(time) ? -i : i));
                }
            }
            items.add(copy);
        }
    }

    /** A guest starts the app and is taken on to the main screen, its home tab loaded. */
    static MainAppActv main() throws Exception {
        // A user or dialog left in the singletons by an earlier test must not carry into this
        // start.
        UserCenter.getInstance().setUser(null);
        AppDialogs.getInstance().destroyDialogInstance();
        opened.add(Robolectric.buildActivity(SplashScreen.class).setup());
        MainAppActv main = next(MainAppActv.class);
        AppRun.settle(1000);
        return main;
    }

    /** The screen brought up last, recreated as a rotation does: the new one. */
    static Activity rotate() {
        // recreate() swaps in a new activity; get() returns that new instance, not the one the
        // test held.
        return opened.get(opened.size() - 1).recreate().get();
    }

    /** Waits for the app to start an activity and brings it up, to be closed with the test. */
    static <T extends Activity> T next(Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so started() afterwards will not see this
        // one. The array lets the lambda hand the intent out.
        AppRun.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Fails at once if the app started a different screen.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The activity the app started last, left as an intent. */
    static Intent started() {
        // Each started intent is handed out only once; null if none is waiting.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Ends the test's dialogs, screens and server, so that nothing of it stays in the app's singletons. */
    static void close() {
        // Dialogs go first, then screens from newest to oldest, and the server last.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** A fan signed in with the identity the app holds now, told to the screens as the app's login does. */
    static User signIn() throws Exception {
        // The identity id matches the header the app already sends, so the server treats the fan
        // as the same identity.
        User user = AppGson.getInstance().getGson().fromJson("{\"username\":\"Lea\",\"displayName\":\"Lea\",\"identity_id\":\""
                + AppApiHeaders.getIdentityIdHeader() + "\"}", User.class);
        UserCenter.getInstance().setUser(user);
        // Screens that listen for login changes refresh only on this event, not on setUser alone.
        AppBusProvider.getInstance().postObject(new LoginStatusChanged(true));
        AppRun.settle(1000);
        return user;
    }

    /** Taps a view (a bottom menu item, a button) and lets the app answer. */
    static void tap(Activity activity, int id) throws Exception {
        tap(activity.findViewById(id));
    }

    static void tap(View view) throws Exception {
        view.performClick();
        AppRun.settle(300);
    }

    /** The list with that id under root once it shows at least n rows. */
    static ListView rows(final View root, final int id, final int n) throws Exception {
        AppRun.waitFor(() -> {
            ListView list = root.findViewById(id);
            // The list may not be inflated yet, or may not have its adapter yet, while the screen
            // loads.
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() >= n;
        });
        return root.findViewById(id);
    }

    /** The message of the dialog on screen, which is then closed. */
    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog is showing, so a dialog already dismissed is not read twice.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        dialog.dismiss();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Depth-first search: true if any TextView at or under view contains the text.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
