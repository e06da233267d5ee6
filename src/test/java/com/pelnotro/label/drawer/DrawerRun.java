package com.pelnotro.label.drawer;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlelio.sdk.model.Organization;
import com.dorlelio.sdk.model.User;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetOrganizationRequest;
import com.pelnotro.label.logic.server.request.service.SignInRequest;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.pelnotro.label.utils.gson.AppGson;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import apiserver.ApiServer;

/**
 * The drawer tests' common part: the API stand-in seeded from data/drawer.json, where "@me" stands
 * for the Cognito identity of the fan Lea; the organization loaded and the fan signed in (or not)
 * through the app's own requests; the drawer opened on an item; raw calls to read the server.
 */
final class DrawerRun {

    /**
     * The profile the app signs in with; fan() parses it with the app's own Gson, so SignInRequest
     * gets the same User the app would build.
     */
    static final String FAN = "{\"provider\":\"email\",\"identifier\":\"lea@fans.example\",\"email\":\"lea@fans.example\"}";

    static ApiServer server;
    static String me;

    private DrawerRun() {
    }

    static void start(boolean signedIn) throws Exception {
        start(signedIn, json -> json);
    }

    /** As start, with the server's data as the edit leaves it. */
    static void start(boolean signedIn, UnaryOperator<String> edit) throws Exception {
        // The dialog and user left by an earlier test are cleared first, so no assertion sees
        // them.
        AppDialogs.getInstance().destroyDialogInstance();
        UserCenter.getInstance().setUser(null);
        // Credentials must come before the data is written: the identity id they yield is what
        // "@me" becomes, so the seeded records belong to this fan.
        AmazonService.getInstance().getCredentials(fan());
        me = AmazonService.getInstance().getCredentialsProvider().getIdentityId();
        // A temporary copy takes the replacement and the edit, so the resource file itself is
        // never changed.
        File data = File.createTempFile("drawer", ".json");
        data.deleteOnExit();
        String json = new String(Files.readAllBytes(Paths.get("src/test/resources/data/drawer.json")), StandardCharsets.UTF_8);
        Files.write(data.toPath(), edit.apply(json.replace("@me", me)).getBytes(StandardCharsets.UTF_8));
        server = AppRun.startServer(data.getPath());
        // Loaded through the app's own request, so this must come after the server starts.
        OrganizationCenter.getInstance().setOrganization(DrawerRun.<Organization>await(
                c -> new GetOrganizationRequest(OrganizationCenter.getInstance().getOrganizationId(), c)));
        if (signedIn) {
            signIn();
        } else {
            // Signed out, the app drops the fan's credentials. me keeps the id, so call() still
            // acts as the fan.
            AmazonService.getInstance().getCredentials(null);
        }
    }

    static void stop() {
        AppRun.close();
        AppDialogs.getInstance().destroyDialogInstance();
        UserCenter.getInstance().setUser(null);
        // Null when start failed before the server came up.
        if (server != null) {
            server.stop();
        }
    }

    static User fan() {
        return AppGson.getInstance().getGson().fromJson(FAN, User.class);
    }

    /** What a sign-in does once the provider answered: SignInRequest, then the user is kept. */
    static void signIn() throws Exception {
        UserCenter.getInstance().setUser(DrawerRun.<User>await(c -> new SignInRequest(fan(), c)));
    }

    /** Runs one of the app's request classes and waits for its answer. */
    @SuppressWarnings("unchecked")
    static <T> T await(Function<UICallback<T>, AsyncTask> request) throws Exception {
        // answer[1] is the done flag: true on success, the AssertionError on failure. A separate
        // flag is needed because a successful answer may itself be null.
        final Object[] answer = new Object[2];
        request.apply(new UICallback<T>() {
            @Override
            public void onSuccess(T data) {
                answer[0] = data;
                answer[1] = true;
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // Kept, not thrown here, so the test's own thread throws it below.
                answer[1] = new AssertionError("request failed: " + error.getErrorMessage());
            }
        }).execute(new Void[0]);
        AppRun.waitFor(() -> answer[1] != null);
        if (answer[1] instanceof AssertionError) {
            throw (AssertionError) answer[1];
        }
        return (T) answer[0];
    }

    /** The main screen with the drawer item clicked as the user does. */
    static MainAppActv openDrawer(int itemId) throws Exception {
        MainAppActv main = AppRun.open(MainAppActv.class, null);
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Runs the item's action as a tap would; the settle lets the screen switch.
        nav.getMenu().performIdentifierAction(itemId, 0);
        AppRun.settle(300);
        return main;
    }

    /** A call to the API stand-in as the fan: the server's own view of its data. */
    static JsonObject call(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        // The server answers as this identity, whether or not the app is signed in.
        c.setRequestProperty("X-Amz-Identity", me);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For 400 and above the body is on the error stream, since HttpURLConnection's
        // getInputStream throws for those. Both bodies must be JSON objects.
        boolean ok = c.getResponseCode() < 400;
        try (InputStreamReader in = new InputStreamReader(ok ? c.getInputStream() : c.getErrorStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The message of the dialog the app shows now, or null. */
    static String dialogMessage() {
        AlertDialog dialog = AppDialogs.getInstance().getAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        // Null means no dialog is showing; "" means a dialog without a message view.
        return message == null ? "" : message.getText().toString();
    }

    /** The positive button of the dialog shown now. */
    static void press() {
        // A dialog must be showing. Idling runs what the click posted.
        AppDialogs.getInstance().getAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The visible text view under root holding exactly this text, or null. */
    static TextView find(View root, String text) {
        // Hidden subtrees never match; the first match in depth-first order wins.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under root, in order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // A TextView with text is taken as a leaf; empty ones are left out.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A tap on the row holding this view: its nearest clickable ancestor. */
    static void click(View view) {
        // The view must lie under one with a click listener; the walk only goes up.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
