/*
 * Drives CGUActivity under Robolectric by filling its e-mail, zip code and age spinner and
 * clicking its submit button. The title of any alert dialog shown tells which check failed. A
 * rejected form must start nothing and save no e-mail. An accepted form stores the profile in the
 * preferences file that ConfigApp names, starts MainPlayer and finishes. MainPlayerTest reuses
 * submit to get past this screen.
 */
package com.braderel.playerlib;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player's terms form: its checks, and the profile saved before the player opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CGUActivityTest {

    @Test
    public void anInvalidEmailOrAMissingFieldShowsItsError() {
        CGUActivity cgu = Robolectric.buildActivity(CGUActivity.class).setup().get();

        assertEquals("Invalid e-mail", submit(cgu, "fan@", "69001", 2));
        // An empty address is reported by the e-mail check, not the missing-field one.
        assertEquals("Invalid e-mail", submit(cgu, "", "69001", 2));
        assertEquals("Missing field", submit(cgu, "fan@example.com", "", 2));
        // Spinner position 0 counts as no age chosen.
        assertEquals("Missing field", submit(cgu, "fan@example.com", "69001", 0));
        // None of the four rejected submissions started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(prefs().getString(ConfigApp.kEmail, null));
    }

    @Test
    public void validInputIsSavedAndOpensThePlayer() {
        CGUActivity cgu = Robolectric.buildActivity(CGUActivity.class).setup().get();
        ((RadioGroup) cgu.findViewById(R.id.sex)).check(R.id.femme);

        assertNull(submit(cgu, "fan@example.com", "69001", 2));

        SharedPreferences prefs = prefs();
        assertEquals("fan@example.com", prefs.getString(ConfigApp.kEmail, null));
        assertEquals("69001", prefs.getString(ConfigApp.kZipCode, null));
        // Spinner position 2 is saved as its text, not as its index.
        assertEquals("18-24", prefs.getString(ConfigApp.kBirthday, null));
        // The femme radio button checked above is saved as "F".
        assertEquals("F", prefs.getString(ConfigApp.kSex, null));
        Intent player = shadowOf(cgu).getNextStartedActivity();
        assertEquals(MainPlayer.class.getName(), player.getComponent().getClassName());
        assertTrue(cgu.isFinishing());
    }

    /** Fills the form, taps the submit button and answers the title of the dialog shown, if any. */
    static String submit(CGUActivity cgu, String email, String zip, int age) {
        ((EditText) cgu.findViewById(R.id.email)).setText(email);
        ((EditText) cgu.findViewById(R.id.zipcode)).setText(zip);
        ((Spinner) cgu.findViewById(R.id.age)).setSelection(age);
        // Clearing the shadow's record first makes getLatestAlertDialog return null when this
        // click shows no dialog, instead of a dialog left from an earlier call.
        ShadowAlertDialog.reset();
        button((ViewGroup) cgu.findViewById(android.R.id.content)).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getTitle().toString();
    }

    private static Button button(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Button found = child instanceof Button ? (Button) child
                    : child instanceof ViewGroup ? button((ViewGroup) child) : null;
            // CompoundButton subclasses Button, so check boxes and radio buttons are skipped. The
            // search runs depth first in child order and returns the first plain Button it finds.
            if (found != null && !(found instanceof android.widget.CompoundButton)) {
                return found;
            }
        }
        // With no plain Button in the group, submit would throw a NullPointerException on the
        // click.
        return null;
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. The file name matches the one the activity writes to, so its
        // saved values can be read here.
        return RuntimeEnvironment.getApplication().getSharedPreferences(ConfigApp.kSharedPref, 0);
    }
}
