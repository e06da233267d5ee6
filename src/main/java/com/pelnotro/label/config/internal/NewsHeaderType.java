package com.pelnotro.label.config.internal;

import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.models.NewsHeaderData;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Header shown above the home news, picked from today's events: an ongoing event wins over one
 * starting within two hours, which wins over one later today; with none of these the header
 * shows a news post.
 */
public enum NewsHeaderType {

    HEADER_ONGOING("HEADER_ONGOING"),
    HEADER_LESS_2_HOURS("HEADER_LESS_2_HOURS"),
    HEADER_LATER_TODAY("HEADER_LATER_TODAY"),
    HEADER_NOTHING_TODAY("HEADER_NOTHING_TODAY");

    private final String type;

    NewsHeaderType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Sorts the events into the three groups, keeping their order. A null list gives three empty
     * groups, never null, so the result can always be posted on the bus.
     */
    public static NewsHeaderData getNewsHeaderData(EventList eventList) {
        List<Event> ongoingEvents = new ArrayList<>();
        List<Event> less2HoursEvents = new ArrayList<>();
        List<Event> laterTodayEvents = new ArrayList<>();

        if (eventList != null && eventList.getItems() != null) {
            for (Event event : eventList.getItems()) {
                if (event == null) {
                    continue;
                }
                // A started event that is already done joins no group, because a started event
                // never reaches the later branches.
                if (EventCenter.eventIsStarted(event)) {
                    if (!EventCenter.eventIsDone(event)) {
                        ongoingEvents.add(event);
                    }
                } else if (EventCenter.eventIsStarted_2hours_Back(event)) {
                    less2HoursEvents.add(event);
                } else if (startsToday(event)) {
                    laterTodayEvents.add(event);
                }
            }
        }

        return new NewsHeaderData(ongoingEvents, less2HoursEvents, laterTodayEvents);
    }

    /**
     * Takes the first non-empty group in priority order; null data or a null group counts as
     * empty.
     */
    public static NewsHeaderType getHeaderType(NewsHeaderData data) {
        if (data != null) {
            if (data.getOngoingEvents() != null && !data.getOngoingEvents().isEmpty()) {
                return HEADER_ONGOING;
            }
            if (data.getLess2HoursEvents() != null && !data.getLess2HoursEvents().isEmpty()) {
                return HEADER_LESS_2_HOURS;
            }
            if (data.getLaterTodayEvents() != null && !data.getLaterTodayEvents().isEmpty()) {
                return HEADER_LATER_TODAY;
            }
        }
        return HEADER_NOTHING_TODAY;
    }

    /**
     * The event's start, in epoch seconds, falls on the local calendar day of now.
     */
    private static boolean startsToday(Event event) {
        Calendar start = Calendar.getInstance();
        // Multiplying by 1000L makes the product a long even if getStartsAt() is an int, so
        // 2,000,000,000 s gives 2,000,000,000,000 ms without overflow.
        start.setTimeInMillis(event.getStartsAt() * 1000L);
        Calendar now = Calendar.getInstance();
        // Year and day of year together, since the day of year alone repeats every year; both use
        // the device time zone.
        return start.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && start.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
