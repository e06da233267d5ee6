/*
 * Covers a forgotten password, from sending the code to logging in with the new password. The log
 * in screen's forgot action shows a form that sends a code and moves to the reset screen. The test
 * reads the code from the pool's last log line, has a changed code refused, then the right one
 * returns to the log in screen with the email filled in.
 */
package com.pelnotro.label.account;

import android.view.View;
import android.widget.TextView;

import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.login.LoginActv;
import com.pelnotro.label.gui.activities.reset.ResetPasswordActv;
import com.pelnotro.label.logic.base.UserCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Forgotten password: a code sent from the log in screen, a wrong code refused, the right one sets the password. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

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

    /**
     * Doesn't wait: it gives the dialog on screen right after the tap, or null if none is showing.
     */
    private static String confirm(ResetPasswordActv reset, String code) {
        Accounts.type(reset, R.id.reset_password_input_code, code);
        Accounts.type(reset, R.id.reset_password_input_password, "Newpass9");
        Accounts.type(reset, R.id.reset_password_input_conf_password, "Newpass9");
        reset.findViewById(R.id.reset_password_button).performClick();
        return Accounts.dialog();
    }

    @Test
    public void resetWithTheMailedCode() throws Exception {
        Accounts.poolUser("eva@fans.example", "Oldpass1");
        LoginActv login = Accounts.login();
        Accounts.type(login, R.id.login_input_email, "eva@fans.example");
        // The forgot action only shows the send form; the next tap sends the code.
        login.findViewById(R.id.login_forgot_action).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.forgot_password_container).getVisibility());
        login.findViewById(R.id.forgot_password_button).performClick();
        ResetPasswordActv reset = AppRun.next(ResetPasswordActv.class);
        assertTrue(login.isFinishing());

        // The pool logs each mail it sends under this tag; the last one is this test's.
        List<ShadowLog.LogItem> mails = ShadowLog.getLogsForTag("CognitoUserPool");
        String sent = mails.get(mails.size() - 1).msg;
        // The code is the message's last six characters.
        String code = sent.substring(sent.length() - 6);
        // Changing only the first digit always gives a different code: "482913" becomes "982913",
        // "912345" becomes "012345".
        String wrong = (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);

        assertEquals("Invalid verification code provided, please try again.", confirm(reset, wrong));
        Accounts.ok();
        assertFalse(reset.isFinishing());

        // The result is ignored here; success is seen by the log in screen starting.
        confirm(reset, code);
        login = AppRun.next(LoginActv.class);
        assertTrue(reset.isFinishing());
        // The reset screen passes the email back to the log in screen.
        assertEquals("eva@fans.example", ((TextView) login.findViewById(R.id.login_input_email)).getText().toString());
        Accounts.connect(login, "eva@fans.example", "Newpass9");
        Accounts.finished(login);
        assertTrue(UserCenter.getInstance().isUserLogIn());
    }
}
