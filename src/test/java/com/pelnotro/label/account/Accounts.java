package com.pelnotro.label.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.Auth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.login.LoginActv;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.services.userpool.UserPoolService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

/** What the account tests share: a clean start, the log in screen, dialogs and the server's user. */
final class Accounts {

    private Accounts() {
    }

    /** Nobody logged in on the device, no dialog, no Facebook or Google account; the server with account.json. */
    static ApiServer start() throws Exception {
        // These singletons can keep state from an earlier test in the same run, so every test
        // starts logged out with no dialog.
        UserCenter.getInstance().setUser(null);
        AppPreferences.getInstance().setLoginType(null);
        AppDialogs.getInstance().destroyDialogInstance();
        AccessToken.setCurrentAccessToken(null);
        // No Google account: a Google sign-in finds none unless a test sets one.
        Auth.GoogleSignInApi.account = null;
        return AppRun.startServer("src/test/resources/data/account.json");
    }

    /** A user of the Cognito user pool (emails must differ between tests: the pool lives for the JVM). */
    static void poolUser(String email, String password) {
        CognitoUserAttributes attributes = new CognitoUserAttributes();
        attributes.addAttribute("email", email);
        UserPoolService.getInstance().getUserPool(RuntimeEnvironment.getApplication())
                .signUpInBackground(email, password, attributes, null, new SignUpHandler() {
                    @Override
                    public void onSuccess(CognitoUser user, boolean confirmed, CognitoUserCodeDeliveryDetails details) {
                    }

                    @Override
                    public void onFailure(Exception e) {
                        throw new AssertionError(e);
                    }
                });
    }

    /** The log in screen as goToLogin opens it. */
    static LoginActv login() {
        return AppRun.open(LoginActv.class, new Intent(RuntimeEnvironment.getApplication(), LoginActv.class));
    }

    /** Types the email and password on the log in screen and taps connect. */
    static void connect(LoginActv login, String email, String password) {
        type(login, R.id.login_input_email, email);
        type(login, R.id.login_input_password, password);
        login.findViewById(R.id.login_connect_button).performClick();
    }

    /** A Facebook log in on a log in screen; gives the user the server signed in. */
    static JsonObject facebookUser(ApiServer server, String token) throws Exception {
        // The user id is "fb-" plus the token, so token "fb-token-1" yields "fb-fb-token-1".
        AccessToken.setCurrentAccessToken(new AccessToken(token, "fb-" + token));
        final LoginActv login = login();
        login.findViewById(R.id.login_facebook_button).performClick();
        // The log in screen finishing marks the end of the login, and only then does the server
        // hold the user.
        finished(login);
        return serverUser(server);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void finished(final Activity activity) throws Exception {
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** The message of the dialog on screen, or null. */
    static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is read, and a progress dialog gives null, so a spinner is never
        // taken for a message.
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog)
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /** Waits for a dialog and gives its message. */
    static String awaitDialog() throws Exception {
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog() != null;
            }
        });
        return dialog();
    }

    /** Whether a progress dialog is still on screen. */
    static boolean loading() {
        // All shown dialogs are checked, because an error dialog can be the latest while a spinner
        // still shows underneath.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Taps the positive button of the dialog on screen. */
    static void ok() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's handler and what it posts get 100 ms to run before the caller checks the
        // outcome.
        AppRun.settle(100);
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The server's user for the logged in user's identity. */
    static JsonObject serverUser(ApiServer server) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/users").openConnection();
        // The server tells users apart by this header. A null user here throws, so a user must be
        // logged in.
        connection.setRequestProperty("X-Amz-Identity", UserCenter.getInstance().getUser().getIdentityId());
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
