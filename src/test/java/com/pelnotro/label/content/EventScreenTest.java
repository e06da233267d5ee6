/*
 * Robolectric tests of the event screen, reached by tapping an event's row in the main activity's
 * events tab. Each test primes the test server through ContentRun.server, opens an event with
 * open, moves between tabs with tab and finds a tab's view with page. It then checks views,
 * started intents, the download manager or the in-memory chat data. The photo tests go through
 * photoOption, which opens photo as-1 in the viewer and taps one option of its menu. close runs
 * after each test.
 */
package com.pelnotro.label.content;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.gui.activities.event.EventActv;
import com.pelnotro.label.gui.activities.event.location.EventLocationActv;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.activities.photo.PhotosViewActv;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.base.BasePhotoViewActiv;
import com.pelnotro.label.gui.fragments.event.chat.EventChatFragment;
import com.pelnotro.label.gui.fragments.event.headers.EventGameHeaderFragment;
import com.pelnotro.label.gui.fragments.event.headers.EventNormalHeaderFragment;
import com.pelnotro.label.gui.fragments.event.info.EventInfoFragment;
import com.pelnotro.label.gui.fragments.event.photo.EventPhotosFragment;
import com.pelnotro.label.gui.fragments.event.timeline.EventTimeLineFragment;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.models.ChatMessage;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dorlelio.sdk.model.Asset;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.TimelineCommentary;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The event screen, opened from the events tab: its header and its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class EventScreenTest {

    @After
    public void close() {
        // JUnit runs this after each test, whether the test passed or failed.
        ContentRun.close();
    }

    @Test
    public void headerShowsAGameOrAnEvent() throws Exception {
        // The lambda receives the server data to change, and an empty one changes nothing.
        ContentRun.server(data -> {
        });
        MainAppActv main = ContentRun.main();
        // Both events are opened from the same main activity, because open taps the events tab
        // again each time.
        EventActv game = open(main, "ev-ongoing");
        assertTrue(header(game) instanceof EventGameHeaderFragment);
        assertEquals("Handstar", text(game, R.id.game_event_name_team_1));
        assertEquals("Lions", text(game, R.id.game_event_name_team_2));
        assertEquals("14 - 12", text(game, R.id.game_event_info));

        EventActv normal = open(main, "ev-future");
        assertTrue(header(normal) instanceof EventNormalHeaderFragment);
        assertEquals("Fan day", text(normal, R.id.normal_event_title));
    }

    @Test
    public void timelinePagesOnToTheFirstEntry() throws Exception {
        ContentRun.server(data -> ContentRun.many(data, "timeline", 0, 30, "title"));
        EventActv event = open(ContentRun.main(), "ev-ongoing");
        final ListView timeline = ContentRun.rows(page(event, EventTimeLineFragment.class), R.id.listview, 25);
        // Selecting row 24 puts the last of the first 25 rows on screen, which should request the
        // next page.
        timeline.setSelection(24);
        AppRun.waitFor(() -> timeline.getAdapter().getCount() >= 33);
        // After the wait, the test settles and checks the count again. An extra page loaded twice
        // would push the count above 33 and fail here.
        AppRun.settle(500);
        assertEquals(33, timeline.getAdapter().getCount());
        // Index 32 is the last of the 33 rows, so its title ties the end of the paged list to the
        // event's first entry.
        assertEquals("Kick-off 30", ((TimelineCommentary) timeline.getAdapter().getItem(32)).getTitle());
    }

    @Test
    public void timelineAndChatShowAgainAfterARotation() throws Exception {
        ContentRun.server(data -> {
        });
        // The chat tab is selected before the rotation, so the recreated activity has the chat
        // page to show. The timeline is then reached by tab and checked through ContentRun.rows.
        tab(open(ContentRun.main(), "ev-ongoing"), 2);
        EventActv event = (EventActv) ContentRun.rotate();
        AppRun.settle(500);
        assertTrue(((RecyclerView) page(event, EventChatFragment.class).findViewById(R.id.recycleview)).getAdapter() != null);

        tab(event, 0);
        ContentRun.rows(page(event, EventTimeLineFragment.class), R.id.listview, 3);
    }

    @Test
    public void photosAreTheEventsOwn() throws Exception {
        ContentRun.server(data -> {
        });
        MainAppActv main = ContentRun.main();
        EventActv event = open(main, "ev-ongoing");
        tab(event, 1);
        // The grid is read only after its adapter holds at least one photo, and a short settle
        // lets the rest arrive before counting.
        final GridView grid = page(event, EventPhotosFragment.class).findViewById(R.id.gridView);
        AppRun.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        AppRun.settle(300);
        assertEquals(2, grid.getAdapter().getCount());
        // The two ids are compared as a set because the grid's order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("as-1", "as-2")), new HashSet<>(Arrays.asList(
                ((Asset) grid.getAdapter().getItem(0)).getId(), ((Asset) grid.getAdapter().getItem(1)).getId())));

        // with another event's photos open too, a tap still opens this event's own
        tab(open(main, "ev-future"), 1);
        // grid still refers to the first event's photo page, so the tap goes there while the
        // second event's photos are also open.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // BasePhotoViewActiv.items is static, so it holds what the last tap handed to the viewer.
        assertTrue(BasePhotoViewActiv.items.contains(grid.getAdapter().getItem(0)));
    }

    /** On a fresh install, where the camera never made the pictures folder. */
    @Test
    public void aPhotoIsSharedAsAnImage() throws Exception {
        // The HD image of as-1 is stored first, so the share flow has an image to fetch.
        AppRun.storeImage("example-assets-bucket/assets/as-1_hd.jpg");
        // a fresh install: the storage is there (where the folder's path, set once, points), the
        // pictures folder is not
        File folder = new File(AppConfig.LOCAL_STORAGE_DIRECTORY);
        folder.getParentFile().mkdirs();
        // External storage is pointed at the parent, so the pictures folder is the only missing
        // piece.
        ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().toPath());
        // The folder is emptied file by file before it is deleted, because File.delete fails on a
        // directory that still holds files. listFiles gives null when the folder is already
        // absent.
        File[] held = folder.listFiles();
        for (File file : held == null ? new File[0] : held) {
            file.delete();
        }
        folder.delete();
        // Index 1 of the menu is share.
        photoOption(1);
        final Intent[] chooser = new Intent[1];
        // ContentRun.started is polled until an intent appears, and the one-element array carries
        // that intent out of the lambda.
        AppRun.waitFor(() -> (chooser[0] = ContentRun.started()) != null);
        System.clearProperty("s3.root");
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A non-empty file under the fixed name inside the deleted folder shows the folder was
        // made again.
        assertTrue(new File(folder, "temp_share_image.jpg").length() > 0);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void aPhotoIsDownloadedFromItsSignedUrl() throws Exception {
        // Index 0 of the menu is download. The check reads the first request given to the shadowed
        // DownloadManager.
        photoOption(0);
        Uri uri = shadowOf(shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0)).getUri();
        assertEquals("http", uri.getScheme());
        assertEquals("/example-assets-bucket/assets/as-1_hd.jpg", uri.getPath());
    }

    @Test
    public void chatNeedsLoginThenShowsTheMessageSent() throws Exception {
        ContentRun.server(data -> {
        });
        EventActv event = open(ContentRun.main(), "ev-ongoing");
        tab(event, 2);
        View chat = page(event, EventChatFragment.class);
        EditText input = chat.findViewById(R.id.chat_input);

        // No send tap is made here: setting the text alone is expected to show the access message
        // and empty the field.
        input.setText("Hello");
        assertEquals(event.getString(R.string.access_message), ContentRun.message());
        assertEquals("", input.getText().toString());

        // After signing in, sending goes through the send button tap.
        ContentRun.signIn();
        input.setText("Allez Handstar!");
        ContentRun.tap(chat.findViewById(R.id.send_button));
        final RecyclerView messages = chat.findViewById(R.id.recycleview);
        AppRun.waitFor(() -> ContentRun.shows(messages, "Allez Handstar!"));
        // The fan's own message, on the fan's side.
        assertEquals("Allez Handstar!", ((TextView) messages.findViewById(R.id.output_message)).getText().toString());
        assertEquals("", input.getText().toString());
    }

    /** Sent after the chat opened from a phone whose clock is a minute behind. */
    @Test
    public void chatShowsAMessageStampedBeforeItOpened() throws Exception {
        ContentRun.server(data -> {
        });
        // The chat node is emptied first, so only this test's messages are in the in-memory
        // database shared across the process.
        DatabaseReference messages = chat();
        // 3600000 ms puts this message one hour in the past, well before the chat opens.
        messages.push().setValue(new ChatMessage(false, false, "Welcome", System.currentTimeMillis() - 3600000, "Max"));
        EventActv event = open(ContentRun.main(), "ev-ongoing");
        tab(event, 2);
        final RecyclerView list = page(event, EventChatFragment.class).findViewById(R.id.recycleview);
        AppRun.waitFor(() -> ContentRun.shows(list, "Welcome"));
        // Pushed after the list is showing, stamped 60000 ms (one minute) back. Its time is
        // therefore earlier than the moment the chat opened, yet it must still appear.
        messages.push().setValue(new ChatMessage(false, false, "Goal!", System.currentTimeMillis() - 60000, "Max"));
        AppRun.waitFor(() -> ContentRun.shows(list, "Goal!"));
    }

    @Test
    public void chatPutsTheFansOwnMessagesOnTheirSideOnceSignedInAfterARotation() throws Exception {
        ContentRun.server(data -> {
        });
        // This message is written before the event opens, so it is already there when the chat tab
        // loads.
        chat().push().setValue(new ChatMessage(false, false, "Hi all", System.currentTimeMillis() - 3600000, "Lea"));
        tab(open(ContentRun.main(), "ev-ongoing"), 2);
        EventActv event = (EventActv) ContentRun.rotate();
        AppRun.settle(500);
        final RecyclerView list = page(event, EventChatFragment.class).findViewById(R.id.recycleview);
        AppRun.waitFor(() -> ContentRun.shows(list, "Hi all"));
        ContentRun.signIn();
        // No message is sent after sign-in. The already shown list is expected to redraw until an
        // own-side container becomes visible.
        AppRun.waitFor(() -> list.findViewById(R.id.output_container).getVisibility() == View.VISIBLE);
    }

    /** The fan's chat account was made under another identity, so the chat's sign-in fails. */
    @Test
    public void aChatMessageThatCannotBeSentIsReported() throws Exception {
        ContentRun.server(data -> {
        });
        EventActv event = open(ContentRun.main(), "ev-ongoing");
        tab(event, 2);
        View chat = page(event, EventChatFragment.class);
        // The signed-in fan is given the username Noa, which the chat account address below is
        // built from.
        ContentRun.signIn().setUsername("Noa");
        // The chat account for that address is created here with a different password, then signed
        // out. The app's own chat sign-in for Noa is then expected to fail.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("Noa" + OrganizationCenter.getInstance().getOrganizationId()
                + "@chat.example", "another identity");
        FirebaseAuth.getInstance().signOut();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("Allez!");
        ContentRun.tap(chat.findViewById(R.id.send_button));
        // The failed send surfaces as the general error message.
        assertEquals(event.getString(R.string.general_error_message), ContentRun.message());
    }

    @Test
    public void infoLinksAndTheMapOpenTheirScreens() throws Exception {
        ContentRun.server(data -> {
        });
        EventActv event = open(ContentRun.main(), "ev-ongoing");
        tab(event, 3);
        // The info page's list must hold at least its first link row before the tap.
        ListView links = ContentRun.rows(page(event, EventInfoFragment.class), R.id.listview, 1);
        shadowOf(links).performItemClick(0);
        Intent link = ContentRun.started();
        assertEquals(GeneralWebviewActv.class.getName(), link.getComponent().getClassName());
        // The row opens the web view screen with the event's programme page passed in EXTRA_URL.
        assertEquals("https://handstar.example/programme/ev-ongoing", link.getStringExtra("EXTRA_URL"));

        // The list's first footer view is the map entry, which opens the location screen.
        ContentRun.tap(shadowOf(links).getFooterViews().get(0));
        EventLocationActv location = ContentRun.next(EventLocationActv.class);
        assertTrue(text(location, R.id.location_address).contains("1 Stadium Road"));
    }

    // ---------------------------------------------------------------------------------------------

    /** The ongoing event's photo as-1 in the viewer, storage allowed; its menu's option at this index taps. */
    private static void photoOption(int index) throws Exception {
        // Write access to external storage is granted up front, so the download and share options
        // are not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContentRun.server(data -> {
        });
        EventActv event = open(ContentRun.main(), "ev-ongoing");
        tab(event, 1);
        final GridView grid = page(event, EventPhotosFragment.class).findViewById(R.id.gridView);
        // Waiting for two child views ensures both photos are laid out and can be tapped.
        AppRun.waitFor(() -> grid.getChildCount() == 2);
        // The grid's order is not fixed, so the position of as-1 is looked up before tapping it.
        int position = "as-1".equals(((Asset) grid.getAdapter().getItem(0)).getId()) ? 0 : 1;
        grid.performItemClick(grid.getChildAt(position), position, position);
        PhotosViewActv viewer = ContentRun.next(PhotosViewActv.class);

        // The more menu opens a dialog whose parent_container children are the options in order.
        shadowOf(viewer).clickMenuItem(R.id.menu_option_more);
        AppRun.settle(100);
        // download, share, report
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.parent_container)).getChildAt(index).performClick();
    }

    /** Taps the event's row in the events tab and brings up the event screen it opens. */
    private static EventActv open(MainAppActv main, String id) throws Exception {
        // The events tab is tapped on every call, so the main activity can be reused between
        // opens.
        ContentRun.tap(main, R.id.home_events);
        final ListView[] list = new ListView[1];
        AppRun.waitFor(() -> {
            // The events tab can hold several child pages, and only a page whose list has an
            // adapter and which is visible to the user is taken.
            for (Fragment page : main.getSupportFragmentManager().findFragmentById(R.id.replace_content)
                    .getChildFragmentManager().getFragments()) {
                ListView rows = page.getView() == null ? null : page.getView().findViewById(R.id.listview);
                if (rows != null && rows.getAdapter() != null && page.getUserVisibleHint()) {
                    list[0] = rows;
                }
            }
            return list[0] != null;
        });
        // Rows are scanned for the Event with the given id, and rows of any other type are passed
        // over.
        for (int i = 0; i < list[0].getAdapter().getCount(); i++) {
            Object item = list[0].getAdapter().getItem(i);
            if (item instanceof Event && id.equals(((Event) item).getId())) {
                shadowOf(list[0]).performItemClick(i);
                EventActv event = ContentRun.next(EventActv.class);
                AppRun.settle(500);
                return event;
            }
        }
        // Reaching here means no row carried the id, and the failure names it.
        throw new AssertionError(id);
    }

    /** The ongoing event's chat messages, emptied. */
    private static DatabaseReference chat() {
        DatabaseReference messages = FirebaseDatabase.getInstance().getReference().child("chat/channels/ev-ongoing/messages");
        // Writing null removes the node, so the chat starts with no messages.
        messages.setValue(null);
        return messages;
    }

    private static Fragment header(EventActv event) {
        return event.getSupportFragmentManager().findFragmentById(R.id.event_header_view);
    }

    private static void tab(EventActv event, int index) throws Exception {
        ((TabLayout) event.findViewById(R.id.tabs)).getTabAt(index).select();
        AppRun.settle(500);
    }

    /** The view of the event screen's tab page of that kind. */
    private static View page(EventActv event, Class<? extends Fragment> kind) {
        // Only the activity's own fragment manager is searched, and the first fragment of that
        // kind wins.
        for (Fragment fragment : event.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(kind);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
