package com.pelnotro.label.content;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.pelnotro.label.AppRun;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.event.EventActv;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.fragments.events.CurrentEventsFragment;
import com.pelnotro.label.gui.fragments.events.PastEventsFragment;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.Event;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The events tab: current and past events with their sponsor rows, paging, the way to an event. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * Runs after every test, pass or fail, so that no screen, dialog or server outlives it.
     */
    @After
    public void close() {
        ContentRun.close();
    }

    @Test
    public void listsShowSponsorRowsAndOpenTheEvent() throws Exception {
        // Six copies of the first event, numbered 1 to 6 in id and title, each starting one second
        // after the one before, so the current list has enough rows to reach a sponsor row.
        ContentRun.server(data -> ContentRun.many(data, "events", 0, 6, "id", "title"));
        MainAppActv main = ContentRun.main();
        ContentRun.tap(main, R.id.home_events);

        // Waits for ten rows, enough to cover the sponsor row at position 5 and the event after
        // it.
        ListView current = list(main, CurrentEventsFragment.class, 10);
        for (int i = 0; i < 10; i++) {
            assertEquals("row " + i, i == 5, event(current, i).getSponsor() != null);
        }
        // Row 6 is the first event after the sponsor row. ContentRun.started then reads the intent
        // the click sent.
        shadowOf(current).performItemClick(6);
        Intent open = ContentRun.started();
        assertEquals(EventActv.class.getName(), open.getComponent().getClassName());
        // The event travels as JSON in the extra, so it is decoded with the app's own Gson to
        // compare its id.
        assertEquals("ev-ongoing 5", AppGson.getInstance().getGson().fromJson(open.getStringExtra("EXTRA_EVENT"), Event.class).getId());
        assertNotNull(open.getStringExtra("EXTRA_ORGANIZATION"));
        // The sponsor row opens the sponsor's link, not an event screen.
        shadowOf(current).performItemClick(5);
        assertEquals("https://sponsor.example", ContentRun.started().getStringExtra("EXTRA_URL"));

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // The past tab's fragment only gets a view once its tab is selected, and list waits for
        // that.
        ListView past = list(main, PastEventsFragment.class, 2);
        assertEquals("ev-past", event(past, 1).getId());
    }

    @Test
    public void pagingGoesOnAfterTheLastEventHeld() throws Exception {
        // Thirty copies each of the first and fourth events, more than one page holds, so both
        // tabs need a second request.
        ContentRun.server(data -> {
            ContentRun.many(data, "events", 0, 30, "id", "title");
            ContentRun.many(data, "events", 3, 30, "id", "title");
        });
        MainAppActv main = ContentRun.main();
        ContentRun.tap(main, R.id.home_events);
        // ids fails if any event shows twice, so the count proves that the next page followed on
        // from the last event already held and did not overlap it.
        assertEquals(33, ids(scrolledToEnd(list(main, CurrentEventsFragment.class, 29))).size());

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        assertEquals(31, ids(scrolledToEnd(list(main, PastEventsFragment.class, 30))).size());
    }

    // ---------------------------------------------------------------------------------------------

    private static ListView list(MainAppActv main, Class<? extends Fragment> tab, int rows) throws Exception {
        // A one-slot array, because the lambda below can only assign through a final reference.
        final Fragment[] page = new Fragment[1];
        AppRun.waitFor(() -> {
            // The tabs' fragments are children of the fragment in the main content slot. The last
            // one matching the wanted class and holding a view is kept.
            for (Fragment fragment : main.getSupportFragmentManager().findFragmentById(R.id.replace_content)
                    .getChildFragmentManager().getFragments()) {
                if (tab.isInstance(fragment) && fragment.getView() != null) {
                    page[0] = fragment;
                }
            }
            return page[0] != null;
        });
        // Waits again, this time for the list to show at least the given number of rows.
        return ContentRun.rows(page[0].getView(), R.id.listview, rows);
    }

    private static ListView scrolledToEnd(final ListView list) throws Exception {
        // The count before scrolling. The wait below passes only once a further page has raised
        // it.
        final int rows = list.getAdapter().getCount();
        // Selecting the last row scrolls the list to its end, which is what makes the tab ask for
        // the next page.
        list.setSelection(rows - 1);
        AppRun.waitFor(() -> list.getAdapter().getCount() > rows);
        // Gives any later responses time to land before the rows are counted.
        AppRun.settle(500);
        return list;
    }

    private static Event event(ListView list, int row) {
        return (Event) list.getAdapter().getItem(row);
    }

    /** The events the list shows, each once, sponsor rows left out. */
    private static Set<String> ids(ListView list) {
        Set<String> ids = new HashSet<>();
        int events = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Sponsor rows are also Event objects, but they carry a sponsor, so they are left out
            // here.
            if (item instanceof Event && ((Event) item).getSponsor() == null) {
                ids.add(((Event) item).getId());
                events++;
            }
        }
        // The number of event rows must equal the number of distinct ids. Any event listed twice
        // makes them differ.
        assertEquals("rows shown twice", events, ids.size());
        return ids;
    }
}
