/*
 * Covers logging in on the log in screen by email from the main screen's drawer, with a wrong
 * password, with Facebook and with Google. Each test starts from Accounts.start, which clears the
 * device's user, login type, dialog, Facebook token and Google account and starts the server on
 * account.json. The email test follows the app's own path from splash to main to the drawer's log
 * in item, and records the app bus's login events along the way. Each test then checks what the
 * app saved locally against the user the server reports for the logged in identity.
 */
package com.pelnotro.label.account;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.login.LoginActv;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.activities.splash.SplashScreen;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.utils.share.AppShareInfo;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in by email from the drawer, a wrong password, and log in with Facebook and Google. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Started fresh for each test in setUp and stopped in tearDown.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Accounts.start();
    }

    @After
    public void tearDown() {
        // Screens end before the server stops, so their fragments leave the bus and stop their
        // requests while the server still answers.
        AppRun.close();
        server.stop();
    }

    @Test
    public void emailLogInFromTheDrawer() throws Exception {
        // This address is used only here, since the user pool keeps its users for the whole JVM.
        Accounts.poolUser("max@fans.example", "Secret12");
        // Gets each LoginStatusChanged's isLogged, in the order the bus delivers them.
        final List<Boolean> states = new ArrayList<>();
        // Otto finds the handler through @Subscribe and its parameter type, so a plain anonymous
        // Object is enough.
        Object listener = new Object() {
            @Subscribe
            public void on(LoginStatusChanged event) {
                states.add(event.isLogged());
            }
        };
        // Registered before the splash opens, so any event during the whole flow is recorded.
        AppBusProvider.getInstance().getBus().register(listener);
        try {
            AppRun.open(SplashScreen.class, null);
            // Waits for the splash to start the main screen and fails if another activity starts
            // instead.
            MainAppActv main = AppRun.next(MainAppActv.class);
            NavigationView drawer = main.findViewById(R.id.nav_view);
            // Runs the drawer's log in item as a tap would, which makes the app start the log in
            // screen.
            drawer.getMenu().performIdentifierAction(R.id.nav_login, 0);
            LoginActv login = AppRun.next(LoginActv.class);
            Accounts.connect(login, "max@fans.example", "Secret12");
            Accounts.finished(login);
            // Gives the main looper time to deliver the login event and refresh the drawer after
            // the log in screen finishes.
            AppRun.settle(200);

            assertEquals("email", AppPreferences.getInstance().getLoginType());
            JsonObject user = Accounts.serverUser(server);
            assertEquals("max@fans.example", user.get("email").getAsString());
            assertEquals("Fan", UserCenter.getInstance().getUser().getUsername());
            // The invite message is also the failure text, so a mismatch shows what was built.
            assertTrue(AppShareInfo.getInviteMessage(), AppShareInfo.getInviteMessage().startsWith("max invites you"));
            // "[true]" means exactly one event, a login; a second event or a logout would change
            // the string.
            assertEquals("[true]", states.toString());
            View header = drawer.getHeaderView(0);
            assertEquals("Fan", ((TextView) header.findViewById(R.id.nav_header_info)).getText().toString());
            assertEquals(View.VISIBLE, header.findViewById(R.id.nav_header_profile).getVisibility());
            assertEquals(Accounts.text(R.string.nav_login_out), drawer.getMenu().findItem(R.id.nav_login).getTitle().toString());
        } finally {
            // In finally, so the listener is removed even when an assertion fails.
            AppBusProvider.getInstance().getBus().unregister(listener);
        }
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        Accounts.poolUser("ines@fans.example", "Secret12");
        LoginActv login = Accounts.login();
        // The password differs by one character from the one the pool user was made with.
        Accounts.connect(login, "ines@fans.example", "Secret13");

        assertEquals("Incorrect username or password.", Accounts.awaitDialog());
        // After the error the log in screen stays open and no progress dialog is left showing.
        assertFalse(login.isFinishing() || Accounts.loading());
        assertFalse(UserCenter.getInstance().isUserLogIn());
    }

    @Test
    public void facebookLogIn() throws Exception {
        // facebookUser sets a token whose user id is "fb-" plus the token, so "fb-token-1" gives
        // "fb-fb-token-1".
        JsonObject user = Accounts.facebookUser(server, "fb-token-1");

        assertEquals("facebook", user.get("provider").getAsString());
        assertEquals("fb-fb-token-1", UserCenter.getInstance().getUser().getIdentifier());
        assertEquals("facebook", AppPreferences.getInstance().getLoginType());
    }

    @Test
    public void googleLogIn() throws Exception {
        Auth.GoogleSignInApi.account = new GoogleSignInAccount("zoe@gmail.example", "Zoe", "google-id-token");
        LoginActv login = Accounts.login();
        login.findViewById(R.id.login_google_button).performClick();
        // The Google button starts an activity for a result; its intent is taken so that result
        // can be sent back.
        Intent asked = shadowOf(login).getNextStartedActivityForResult().intent;
        // RESULT_OK with an empty intent completes the sign in with the account set above.
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, new Intent());
        Accounts.finished(login);

        assertEquals("zoe@gmail.example", Accounts.serverUser(server).get("email").getAsString());
        assertEquals("google", AppPreferences.getInstance().getLoginType());
        assertTrue(UserCenter.getInstance().isUserLogIn());
    }
}
