/*
 * Covers signing up by email. The log in screen's register action opens the sign up screen. One
 * test fills its three fields with cases that each break one rule and checks each dialog's
 * message, all on the same screen. The other makes an account, checks the success dialog and that
 * the screen closes, then has the pool refuse the same email again.
 */
package com.pelnotro.label.account;

import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.login.LoginActv;
import com.pelnotro.label.gui.activities.signin.SignInActv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sign up by email from the log in screen: the input rules, then an account made in the user pool. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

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
     * Each call opens a new log in screen and waits for its register action to start the sign up
     * screen.
     */
    private static SignInActv signUpScreen() throws Exception {
        LoginActv login = Accounts.login();
        login.findViewById(R.id.login_register_action).performClick();
        return AppRun.next(SignInActv.class);
    }

    /** Fills the three fields, taps sign up and gives the dialog's message. */
    private static String signUp(SignInActv screen, String email, String password, String confirmation) throws Exception {
        Accounts.type(screen, R.id.sign_in_input_email, email);
        Accounts.type(screen, R.id.sign_in_input_password, password);
        Accounts.type(screen, R.id.sign_in_input_conf_password, confirmation);
        screen.findViewById(R.id.sign_in_button).performClick();
        return Accounts.awaitDialog();
    }

    @Test
    public void rules() throws Exception {
        SignInActv screen = signUpScreen();
        // A format string that takes the name of the empty field.
        String empty = Accounts.text(R.string.general_empty_field_error);
        String weak = Accounts.text(R.string.general_password_regex_not_match);
        // Each row holds email, password, confirmation and the expected message. The weak
        // passwords each lack one thing "Abc123" has: a sixth character, an uppercase letter, a
        // lowercase letter or a digit. A single space counts as an empty email.
        String[][] cases = {
                {" ", "Abc123", "Abc123", String.format(empty, Accounts.text(R.string.sign_in_email))},
                {"fan@example", "Abc123", "Abc123", Accounts.text(R.string.general_email_error)},
                {"fan@fans.example", "", "Abc123", String.format(empty, Accounts.text(R.string.sign_in_password))},
                {"fan@fans.example", "Abc123", "", String.format(empty, Accounts.text(R.string.sign_in_conf_password))},
                {"fan@fans.example", "Abc12", "Abc12", weak},
                {"fan@fans.example", "abc123", "abc123", weak},
                {"fan@fans.example", "ABC123", "ABC123", weak},
                {"fan@fans.example", "Abcdef", "Abcdef", weak},
                {"fan@fans.example", "Abc123", "Abc124", Accounts.text(R.string.general_password_not_match_error)},
        };
        for (String[] c : cases) {
            // The failure text names the case by its three inputs.
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[3], signUp(screen, c[0], c[1], c[2]));
            // The dialog is dismissed before the next case, which reuses the same screen.
            Accounts.ok();
        }
        assertFalse(screen.isFinishing());
    }

    @Test
    public void accountMadeInThePool() throws Exception {
        SignInActv screen = signUpScreen();
        assertEquals(Accounts.text(R.string.sign_in_success), signUp(screen, "ana@fans.example", "Abc123", "Abc123"));
        // No progress dialog may stay behind the success message.
        assertFalse(Accounts.loading());
        Accounts.ok();
        // Confirming the success dialog closes the sign up screen.
        assertTrue(screen.isFinishing());

        // The pool refuses a second account with the same email, even with another password.
        assertEquals("User already exists", signUp(signUpScreen(), "ana@fans.example", "Xyz789", "Xyz789"));
    }
}
