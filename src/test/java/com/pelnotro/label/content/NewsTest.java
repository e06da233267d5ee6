package com.pelnotro.label.content;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.TeamNewsFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.NewsHeaderFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.fragments.NewNothingFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.fragments.NewsLaterTodayFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.fragments.NewsLessHoursFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.fragments.NewsOngoingFragment;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetEventByIdRequest;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.NewsPost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: today's header, the posts with their sponsor rows, paging, and checking in. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @After
    public void close() {
        ContentRun.close();
    }

    @Test
    public void todaysHeaderFollowsTheCurrentEvents() throws Exception {
        // The original zone, put back in the finally block so later tests see the usual clock.
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is 08:00 now, so that an event in four hours is later today at any hour of the run.
        int hour = (int) (System.currentTimeMillis() / 3600000 % 24);
        // Takes the current UTC hour and picks an offset of -12 to +11 hours that makes it 08:00
        // there. For hour 15, (8 - 15 + 36) % 24 = 5 and 5 - 12 = -7 gives UTC-7. For hour 20 the
        // offset is -12. The +36 keeps the left operand positive.
        TimeZone.setDefault(new SimpleTimeZone(((8 - hour + 36) % 24 - 12) * 3600000, "eight"));
        try {
            // With the data as read, the ongoing event decides the header.
            assertEquals(NewsOngoingFragment.class, header(data -> {
            }).getClass());
            // Without the ongoing event, the header shows the page for an event due within a few
            // hours.
            assertEquals(NewsLessHoursFragment.class, header(data -> drop(data, "ev-ongoing")).getClass());
            assertEquals(NewsLaterTodayFragment.class, header(data -> {
                drop(data, "ev-ongoing");
                // The data's now is in seconds here, so 4 * 3600 puts ev-soon four hours ahead and
                // the end two hours after that.
                event(data, "ev-soon").addProperty("startsAt", data.get("now").getAsLong() + 4 * 3600);
                event(data, "ev-soon").addProperty("endsAt", data.get("now").getAsLong() + 6 * 3600);
            }).getClass());
            // Nothing today: the newest post moves from the list into the header.
            NewNothingFragment nothing = (NewNothingFragment) header(data -> drop(data, "ev-ongoing", "ev-soon"));
            // The header shows the newest post, so the list below starts one post later.
            assertEquals("Derby night tonight", nothing.getNewsPost().getTitle());
            assertEquals("New signing", post(ContentRun.rows(nothing.getParentFragment().getView(), R.id.listview, 1), 0).getTitle());
            // and the future events show in their place below it
            final ViewPager future = nothing.getView().findViewById(R.id.view_pager);
            // The future events arrive after the header is drawn, so this waits for the pager to
            // have pages.
            AppRun.waitFor(() -> future.getAdapter() != null && future.getAdapter().getCount() > 0);
            // Lets any showing movement finish. A translation of 0 means the pager has slid fully
            // into place.
            AppRun.settle(300);
            assertEquals(View.VISIBLE, future.getVisibility());
            assertEquals(0f, future.getTranslationY(), 0f);
        } finally {
            // Runs even when an assertion fails, so the zone set above never leaks.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void postsShowSponsorRowsAndOpenTheirPages() throws Exception {
        // Ten copies of the first post, their titles and links numbered 1 to 10. Each copy's
        // timestamp is i seconds earlier, so copy 1 sorts right after the original.
        ContentRun.server(data -> ContentRun.many(data, "news_posts", 0, 10, "title", "originalUrl"));
        // Fourteen rows cover the first twelve checked below and the rows around them.
        ListView list = ContentRun.rows(news(ContentRun.main()).getView(), R.id.listview, 14);
        for (int i = 0; i < 12; i++) {
            // Sponsor rows are expected at positions 5 and 10 only.
            assertEquals("row " + i, i == 5 || i == 10, post(list, i).getSponsor() != null);
        }
        // Row 1 is copy 1. It opens the web screen with its numbered link and title.
        shadowOf(list).performItemClick(1);
        Intent page = ContentRun.started();
        assertEquals(GeneralWebviewActv.class.getName(), page.getComponent().getClassName());
        assertEquals("https://handstar.example/news/derby 1", page.getStringExtra("EXTRA_URL"));
        assertEquals("Derby night tonight 1", page.getStringExtra("EXTRA_TITLE"));
        // Tapping the sponsor row opens the sponsor's link.
        shadowOf(list).performItemClick(5);
        assertEquals("https://sponsor.example", ContentRun.started().getStringExtra("EXTRA_URL"));
    }

    @Test
    public void pagingGoesOnAfterTheLastPostHeld() throws Exception {
        // Nothing today, so the header holds the first post while the list pages on.
        ContentRun.server(data -> {
            ContentRun.many(data, "news_posts", 0, 30, "title", "originalUrl");
            // With both events removed there is nothing today, so the header holds the newest
            // post.
            drop(data, "ev-ongoing", "ev-soon");
        });
        final ListView list = ContentRun.rows(news(ContentRun.main()).getView(), R.id.listview, 28);
        // Scrolling to the last row makes the list ask for the next page.
        list.setSelection(list.getAdapter().getCount() - 1);
        // Waits on titles rather than rows, because sponsor rows would also raise the count.
        AppRun.waitFor(() -> titles(list).size() > 24);
        AppRun.settle(500);
        List<String> titles = titles(list);
        assertEquals(31, titles.size());
        // The set is only as large as the list if no title repeats, so this catches a page that
        // overlapped the one before.
        assertEquals(31, new HashSet<>(titles).size());
    }

    @Test
    public void checkInFromTheHeaderNeedsLoginAndLocation() throws Exception {
        ContentRun.server(data -> {
        });
        MainAppActv main = ContentRun.main();
        // The guest's header page, kept so the wait after sign-in can see it being replaced.
        final Fragment guests = header(main);
        View checkIn = guests.getView().findViewById(R.id.check_in_feature);

        // As a guest, check-in only shows the access_message dialog.
        ContentRun.tap(checkIn);
        assertEquals(main.getString(R.string.access_message), ContentRun.message());

        // Signing in reloads the home tab, header included.
        ContentRun.signIn();
        // Waits for a new header instance. The old view would no longer be the one on screen.
        AppRun.waitFor(() -> header(main) != guests);
        checkIn = header(main).getView().findViewById(R.id.check_in_feature);
        ContentRun.tap(checkIn);
        // Without the location permission, the screen shows text naming ACCESS_FINE_LOCATION
        // somewhere under the coordinator layout.
        assertTrue(ContentRun.shows(main.getCoordinatorLayout(), "ACCESS_FINE_LOCATION"));

        // With the permission granted and a last known GPS fix set, the next tap can check in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.764);
        fix.setLongitude(4.8357);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ContentRun.tap(checkIn);
        // ContentRun.message closes the dialog it reads, so this loops until the success text has
        // been seen.
        AppRun.waitFor(() -> main.getString(R.string.event_location_check_in_success).equals(ContentRun.message()));
        assertEquals(View.VISIBLE, header(main).getView().findViewById(R.id.is_checked_in).getVisibility());

        final Event[] held = new Event[1];
        // Fetches ev-ongoing from the server, which shows the check-in was sent and not just
        // drawn.
        new GetEventByIdRequest("ev-ongoing", new UICallback<Event>() {
            @Override
            public void onSuccess(Event response) {
                held[0] = response;
            }

            @Override
            public void onFailure(AppErrorResponse error) {
            }
        }).execute();
        AppRun.waitFor(() -> held[0] != null);
        assertTrue(held[0].isCheckedIn());
    }

    // ---------------------------------------------------------------------------------------------

    private static TeamNewsFragment news(MainAppActv main) {
        // The home tab is the fragment in the main content slot once the main screen is up.
        return (TeamNewsFragment) main.getSupportFragmentManager().findFragmentById(R.id.replace_content);
    }

    /** The header page the home tab shows once it started with the edited data. */
    private static Fragment header(Consumer<JsonObject> edit) throws Exception {
        // Stops the screens and server of any earlier run, so each call starts the app afresh on
        // the new data.
        ContentRun.close();
        ContentRun.server(edit);
        return header(ContentRun.main());
    }

    private static Fragment header(final MainAppActv main) throws Exception {
        final Fragment[] page = new Fragment[1];
        AppRun.waitFor(() -> {
            // The header slot may hold NewsHeaderFragment, which shows one child page. In that
            // case its first child is the page wanted.
            Fragment header = news(main).getChildFragmentManager().findFragmentById(R.id.replace_news_content);
            page[0] = header instanceof NewsHeaderFragment && !header.getChildFragmentManager().getFragments().isEmpty()
                    ? header.getChildFragmentManager().getFragments().get(0) : header;
            // Keeps waiting while only the container is there or the page has no view yet.
            return page[0] != null && !(page[0] instanceof NewsHeaderFragment) && page[0].getView() != null;
        });
        return page[0];
    }

    private static NewsPost post(ListView list, int row) {
        return (NewsPost) list.getAdapter().getItem(row);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Sponsor rows are NewsPost objects too, but with a sponsor. Order and repeats are
            // kept so the caller can detect duplicates.
            if (item instanceof NewsPost && ((NewsPost) item).getSponsor() == null) {
                titles.add(((NewsPost) item).getTitle());
            }
        }
        return titles;
    }

    private static JsonObject event(JsonObject data, String id) {
        // A linear search by id. It throws with the id when no event matches, so a wrong id in an
        // edit fails loudly.
        for (JsonElement event : data.getAsJsonArray("events")) {
            if (id.equals(event.getAsJsonObject().get("id").getAsString())) {
                return event.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    static void drop(JsonObject data, String... ids) {
        JsonArray events = data.getAsJsonArray("events");
        for (String id : ids) {
            // Removes the very object event found, so each id removes exactly one event.
            events.remove(event(data, id));
        }
    }
}
