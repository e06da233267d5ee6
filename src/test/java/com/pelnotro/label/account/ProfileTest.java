/*
 * Covers the profile screen for a user logged in through Facebook in setUp, whose username starts
 * as "Fan". A new username is sent when the screen is left with back: a name the server has taken
 * brings a dialog and restores the old one, a free name is saved on the server and locally and
 * closes the screen. A first username that is too short leaves the field empty, and typed text
 * survives the screen being stopped and resumed. On the avatar screen, a locked avatar only shows
 * a toast, while an unlocked one asks for confirmation and is then saved.
 */
package com.pelnotro.label.account;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.profile.avatars.ProfileAvatarActv;
import com.pelnotro.label.gui.activities.profile.info.ProfileInfoActv;
import com.pelnotro.label.logic.base.UserCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Profile: a new username saved on leaving (a taken one refused), and an avatar chosen (a locked one refused). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Accounts.start();
        // Each test starts logged in; the server user returned here is not needed.
        Accounts.facebookUser(server, "fb-profile");
    }

    @After
    public void tearDown() {
        AppRun.close();
        server.stop();
    }

    /**
     * Opened through AppRun.open, so tearDown's close ends it.
     */
    private static ProfileInfoActv profile() {
        return AppRun.open(ProfileInfoActv.class, new Intent(RuntimeEnvironment.getApplication(), ProfileInfoActv.class));
    }

    @Test
    public void usernameSavedOnLeaving() throws Exception {
        ProfileInfoActv profile = profile();
        TextView username = profile.findViewById(R.id.profile_username);
        assertEquals("Fan", username.getText().toString());

        // The server refuses this name as taken, so leaving shows the username_exists dialog and
        // the screen stays.
        username.setText("lea");
        profile.onBackPressed();
        assertEquals(Accounts.text(R.string.username_exists), Accounts.awaitDialog());
        // ok taps the dialog's positive button and settles 100 ms; afterwards the field holds
        // "Fan" again.
        Accounts.ok();
        assertEquals("Fan", username.getText().toString());
        assertFalse(profile.isFinishing());

        username.setText("Maxime");
        profile.onBackPressed();
        Accounts.finished(profile);
        // The saved name must reach both the server and the local user.
        assertEquals("Maxime", Accounts.serverUser(server).get("username").getAsString());
        assertEquals("Maxime", UserCenter.getInstance().getUser().getUsername());
    }

    @Test
    public void aTooShortFirstUsernameLeavesTheFieldEmpty() throws Exception {
        // With no local username, the next one typed is the user's first.
        UserCenter.getInstance().getUser().setUsername(null);
        ProfileInfoActv profile = profile();
        TextView username = profile.findViewById(R.id.profile_username);

        username.setText("le");
        profile.onBackPressed();
        // "le" has two characters, under the limit; the field is emptied rather than set back, as
        // there was no earlier name.
        assertEquals(Accounts.text(R.string.validate_username_limit_info), Accounts.awaitDialog());
        assertEquals("", username.getText().toString());
    }

    @Test
    public void unsavedEditsStayWhenTheScreenResumes() throws Exception {
        // Built here rather than through AppRun.open, so this test ends the screen itself.
        ActivityController<ProfileInfoActv> controller = Robolectric.buildActivity(ProfileInfoActv.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileInfoActv.class)).setup();
        TextView username = controller.get().findViewById(R.id.profile_username);

        username.setText("Maxime");
        // A full leave and return; resuming must not reload the username over the unsaved text.
        controller.pause().stop().restart().start().resume();
        assertEquals("Maxime", username.getText().toString());
        // Needed since AppRun.close only ends the screens opened through it.
        controller.pause().stop().destroy();
    }

    @Test
    public void avatarChosenLockedOneRefused() throws Exception {
        profile().findViewById(R.id.profile_edit_image).performClick();
        ProfileAvatarActv avatars = AppRun.next(ProfileAvatarActv.class);
        final GridView grid = avatars.findViewById(R.id.gridView);
        // The grid fills after the screen is up, so the test waits for all three avatars.
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getChildCount() == 3;
            }
        });
        // The default avatar, then by level: av-ball (1), av-star (2); the user is level 1.
        View star = grid.getChildAt(2);
        assertEquals(View.VISIBLE, star.findViewById(R.id.lock_icon).getVisibility());
        // Position and id 2 select the level 2 avatar, which gives a toast and no dialog.
        grid.performItemClick(star, 2, 2);
        assertEquals(Accounts.text(R.string.avatar_lock_info), ShadowToast.getTextOfLatestToast());
        assertNull(Accounts.dialog());

        // The level 1 avatar is open to this level 1 user, so a confirmation dialog asks first.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(Accounts.text(R.string.avatar_put_message), Accounts.dialog());
        Accounts.ok();
        Accounts.finished(avatars);
        // The chosen id must be stored both on the server and on the local user.
        assertEquals("av-ball", Accounts.serverUser(server).getAsJsonObject("avatar").get("id").getAsString());
        assertEquals("av-ball", UserCenter.getInstance().getUser().getAvatar().getId());
    }
}
