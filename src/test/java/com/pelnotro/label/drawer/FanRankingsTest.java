/*
 * Robolectric tests of the fan rankings screen, reached from the drawer header. openRankings signs
 * the fan in, taps the header's ranking control and waits for three rows whose level titles are
 * resolved. row and level read a row's TextViews by id; row joins position, name and points into
 * one bracketed string so a whole row is compared at once. tearDown stops the server after each
 * test.
 */
package com.pelnotro.label.drawer;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.infouser.TeamLeaderboardActv;
import com.pelnotro.label.gui.activities.main.MainAppActv;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * Drawer header → fan rankings: the organization's fans by lifetime points, their level titles
 * from the ladder, and a fan's details in a bottom sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class FanRankingsTest {

    @After
    public void tearDown() {
        DrawerRun.stop();
    }

    @Test
    public void rankingsOpenFanDetails() throws Exception {
        ListView list = openRankings();
        assertEquals("[1, Tom, 900]", row(list, 0));
        // The signed-in fan's own row shows "You" in place of a name.
        assertEquals("[2, You, 260]", row(list, 1));

        // A tap on the first row opens a bottom sheet as a dialog; it is read from the latest
        // dialog's decor view once the looper has settled.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppRun.settle(100);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Tom", ((TextView) sheet.findViewById(R.id.standing_user_name)).getText().toString());
        assertEquals("Level 7", ((TextView) sheet.findViewById(R.id.standing_current_lvl)).getText().toString());
    }

    /** Level n is the ladder's n-th title; level 0 and levels past the ladder show the number. */
    @Test
    public void levelTitlesFromLadder() throws Exception {
        ListView list = openRankings();
        // Row 0 is level 7, past the ladder, so it shows the number; row 1's level has a ladder
        // title; row 2 is level 0.
        assertEquals("Level 7", level(list, 0));
        assertEquals("Ultra", level(list, 1));
        assertEquals("Level 0", level(list, 2));
    }

    private static ListView openRankings() throws Exception {
        DrawerRun.start(true);
        MainAppActv main = AppRun.open(MainAppActv.class, null);
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.nav_header_ranking).performClick();
        TeamLeaderboardActv rankings = AppRun.next(TeamLeaderboardActv.class);
        ListView list = rankings.findViewById(R.id.listview);
        // The second condition waits until row 1 no longer reads "Level 3", that is, until the
        // ladder title has replaced the plain number (it ends as "Ultra").
        AppRun.waitFor(() -> list.getChildCount() == 3 && !"Level 3".equals(level(list, 1)));
        return list;
    }

    private static String row(ListView list, int position) {
        // getChildAt indexes on-screen rows, which match list positions here because all three
        // rows are laid out.
        View row = list.getChildAt(position);
        return "[" + text(row, R.id.fan_pos) + ", " + text(row, R.id.fan_name) + ", " + text(row, R.id.fan_points) + "]";
    }

    private static String level(ListView list, int position) {
        return text(list.getChildAt(position), R.id.fan_level);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
