/*
 * Covers signing out and an ended session. In one test an email user logs in, signs out from the
 * log in screen and logs in again, keeping the same identity. In the other, a Facebook user whose
 * token is cleared gets the session message on start and is signed out to the log in screen.
 */
package com.pelnotro.label.account;

import com.facebook.AccessToken;
import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.login.LoginActv;
import com.pelnotro.label.gui.activities.splash.SplashScreen;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.services.userpool.UserPoolService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Sign out from the log in screen, and the sign out an ended session asks for at start. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Accounts.start();
    }

    @After
    public void tearDown() {
        AppRun.close();
        server.stop();
    }

    @Test
    public void signOutThenLogInAgainToTheSameAccount() throws Exception {
        Accounts.poolUser("noa@fans.example", "Secret12");
        LoginActv login = Accounts.login();
        Accounts.connect(login, "noa@fans.example", "Secret12");
        Accounts.finished(login);
        // Kept to compare with the identity after logging in again.
        String identity = UserCenter.getInstance().getUser().getIdentityId();

        login = Accounts.login();
        login.findViewById(R.id.login_sign_out_button).performClick();
        // Signing out finishes after the tap, so the test waits until no user is logged in.
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !UserCenter.getInstance().isUserLogIn();
            }
        });
        // The pool's current user must have no id once signed out.
        assertNull(UserPoolService.getInstance().getCognitoUser(RuntimeEnvironment.getApplication()).getUserId());

        login = Accounts.login();
        Accounts.connect(login, "noa@fans.example", "Secret12");
        Accounts.finished(login);
        assertEquals(identity, UserCenter.getInstance().getUser().getIdentityId());
    }

    @Test
    public void endedSessionAtStartSignsOut() throws Exception {
        Accounts.facebookUser(server, "fb-token-2");
        // With the Facebook token gone while the app still holds the user, the next start finds
        // the session ended.
        AccessToken.setCurrentAccessToken(null);

        AppRun.open(SplashScreen.class, null);
        assertEquals(Accounts.text(R.string.session_message), Accounts.awaitDialog());
        Accounts.ok();
        // Confirming the session message leads to the log in screen.
        LoginActv login = AppRun.next(LoginActv.class);
        assertFalse(UserCenter.getInstance().isUserLogIn());
        // 0 is View.VISIBLE: the sign in part shows, as for nobody logged in.
        assertEquals(0, login.findViewById(R.id.login_sign_in_container).getVisibility());
    }
}
