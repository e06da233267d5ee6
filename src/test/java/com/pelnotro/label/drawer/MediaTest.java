/*
 * Robolectric tests of the Media drawer screen. openPhoto signs in, opens Media, waits for the
 * best-photos grid of three, checks its vote order and taps a cell into the photo viewer.
 * topVideoPlaysSignedUrl instead switches to the second tab, where the videos are listed. After
 * each UI step the tests read the server's own asset records through asset(), which scans GET
 * /assets for one id, to check views, votes and reports. The main field keeps the last opened main
 * screen.
 */
package com.pelnotro.label.drawer;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dorlelio.sdk.model.Asset;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.activities.photo.PhotosViewActv;
import com.pelnotro.label.gui.activities.video.VideoPlayActv;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drawer → Media: the best fan photos by votes into the photo viewer (watch, like, report), and
 * the top videos into the player.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    private MainAppActv main;

    @After
    public void tearDown() {
        DrawerRun.stop();
    }

    @Test
    public void likeBestFanPhotoInViewer() throws Exception {
        PhotosViewActv viewer = openPhoto(1);
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        // Cell 1 is as-1, and the viewer opens on that same page index.
        assertEquals(1, pager.getCurrentItem());
        // The wait is on as-3; once it has a views field, as-1 and as-2 must each hold exactly one
        // view.
        AppRun.waitFor(() -> asset("as-3").has("views"));
        assertEquals(1, asset("as-1").get("views").getAsInt());
        assertEquals(1, asset("as-2").get("views").getAsInt());

        // Viewer pages are tagged with their asset id, so the like control is found on the as-1
        // page.
        pager.findViewWithTag("as-1").findViewById(R.id.photos_like_container).performClick();
        // A like raises as-1 by one to 22; the raw vote in secondVoteShowsAlreadyVoted reaches the
        // same 22.
        AppRun.waitFor(() -> asset("as-1").get("vote_up").getAsInt() == 22);
        assertTrue(asset("as-1").get("voted").getAsBoolean());
        // The on-screen count updates after the server answers, so it is polled as well.
        AppRun.waitFor(() -> "22".equals(((TextView) pager.findViewWithTag("as-1").findViewById(R.id.photos_like_count)).getText().toString()));
    }

    /** A vote the server already holds (made elsewhere) answers 403: the app says so. */
    @Test
    public void secondVoteShowsAlreadyVoted() throws Exception {
        PhotosViewActv viewer = openPhoto(1);
        // The raw call carries the fan's identity header, so the server already holds this fan's
        // vote when the app's tap arrives.
        DrawerRun.call("PUT", "/vote_up", "{\"asset_id\":\"as-1\",\"org_id\":\"handstargame\"}");
        ViewPager pager = viewer.findViewById(R.id.viewpager);

        pager.findViewWithTag("as-1").findViewById(R.id.photos_like_container).performClick();
        AppRun.waitFor(() -> DrawerRun.dialogMessage() != null);
        assertEquals("You have already voted.", DrawerRun.dialogMessage());
        // The count stays at 22: the refused tap added nothing on top of the raw vote.
        assertEquals(22, asset("as-1").get("vote_up").getAsInt());
    }

    /** A report is held by the server and leaves the photo open to a like. */
    @Test
    public void reportDoesNotCountAsVote() throws Exception {
        PhotosViewActv viewer = openPhoto(0);
        // The overflow item opens a dialog; "Report" is found in its views and click climbs to the
        // clickable row, then press confirms.
        shadowOf(viewer).clickMenuItem(R.id.menu_option_more);
        AppRun.settle(100);
        DrawerRun.click(DrawerRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Report"));
        DrawerRun.press();
        // The test reports the same photo itself until the server answers with an error key; the
        // repeated call must then say already_reported.
        AppRun.waitFor(() -> DrawerRun.call("PUT", "/report/as-2?type=abuse", null).has("errorMessage_key"));
        assertEquals("already_reported", DrawerRun.call("PUT", "/report/as-2?type=abuse", null).get("errorMessage_key").getAsString());

        View page = ((ViewPager) viewer.findViewById(R.id.viewpager)).findViewWithTag("as-2");
        // The like control keeps its listener and the asset stays unvoted, so a report is not
        // counted as a vote.
        assertTrue(page.findViewById(R.id.photos_like_container).hasOnClickListeners());
        assertFalse(asset("as-2").get("voted").getAsBoolean());
    }

    /** The gallery's photos have no event: Share loads the photo from its public URL. */
    @Test
    public void sharePhotoOpensChooserWithImage() throws Exception {
        // The HD image is placed where the photo's public URL is served, so Share has a file to
        // download.
        AppRun.storeImage("example-assets-bucket/assets/as-2_hd.jpg");
        // the storage where the pictures folder's path (set once) points
        File storage = new File(AppConfig.LOCAL_STORAGE_DIRECTORY).getParentFile();
        storage.mkdirs();
        // The external storage root and the write permission let the app save the downloaded photo
        // before sharing it.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotosViewActv viewer = openPhoto(0);
        shadowOf(viewer).clickMenuItem(R.id.menu_option_more);
        AppRun.settle(100);
        DrawerRun.click(DrawerRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share"));
        final Intent[] chooser = new Intent[1];
        // The assignment inside the condition keeps the started intent in the one-slot array for
        // the asserts after the wait.
        AppRun.waitFor(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // This class's tearDown leaves s3.root alone, so the test clears it itself once the share
        // has started.
        System.clearProperty("s3.root");
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the share intent, which must carry the image as EXTRA_STREAM.
        assertTrue(((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void topVideoPlaysSignedUrl() throws Exception {
        DrawerRun.start(true);
        main = DrawerRun.openDrawer(R.id.nav_media);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        AppRun.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("Last goal", ((TextView) list.getChildAt(0).findViewById(R.id.video_title)).getText().toString());

        list.getChildAt(0).performClick();
        VideoPlayActv player = AppRun.next(VideoPlayActv.class);
        String uri = shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString();
        // Only the scheme and the end of the path are fixed, so the host and port in between may
        // vary.
        assertTrue(uri, uri.startsWith("http:") && uri.endsWith("/example-assets-bucket/assets/as-v.mp4"));
        // Playing must also record a view for the video on the server.
        AppRun.waitFor(() -> asset("as-v").has("views"));
    }

    /** The best fan photos grid (most voted first), then a tap on the cell at this position. */
    private PhotosViewActv openPhoto(int position) throws Exception {
        DrawerRun.start(true);
        main = DrawerRun.openDrawer(R.id.nav_media);
        GridView grid = main.findViewById(R.id.gridView);
        // The adapter is null until the server answers; three cells mean all three photos are laid
        // out.
        AppRun.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        // Most voted first: as-2 sits in cell 0 and as-1 in cell 1.
        assertEquals("as-2", ((Asset) grid.getAdapter().getItem(0)).getId());
        assertEquals("as-1", ((Asset) grid.getAdapter().getItem(1)).getId());

        // The position doubles as the item id for the click.
        grid.performItemClick(grid.getChildAt(position), position, position);
        return AppRun.next(PhotosViewActv.class);
    }

    private static JsonObject asset(String id) throws Exception {
        for (JsonElement item : DrawerRun.call("GET", "/assets", null).getAsJsonArray("Items")) {
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        // Throws rather than returning null, so a missing asset fails with its id instead of a
        // null pointer.
        throw new AssertionError("no asset " + id);
    }
}
