/*
 * Holds three event lists by name: ongoing, starting within two hours and later today. Each list
 * is stored by reference exactly as passed, without copying or null checks. The class does no
 * sorting or filtering itself, so the caller decides which list each event goes into, and changes
 * to a passed list show through the getters.
 */
package com.pelnotro.label.logic.models;

import com.dorlelio.sdk.model.Event;

import java.util.List;

public class NewsHeaderData
{
    private List<Event> ongoingEvents;
    private List<Event> less2HoursEvents;
    private List<Event> laterTodayEvents;


    public NewsHeaderData(List<Event> ongoingEvents,
                          List<Event> less2HoursEvents,
                          List<Event> laterTodayEvents)
    {
        this.ongoingEvents = ongoingEvents;
        this.less2HoursEvents = less2HoursEvents;
        this.laterTodayEvents = laterTodayEvents;
    }


    public List<Event> getOngoingEvents()
    {
        return ongoingEvents;
    }


    public void setOngoingEvents(List<Event> ongoingEvents)
    {
        this.ongoingEvents = ongoingEvents;
    }


    public List<Event> getLess2HoursEvents()
    {
        return less2HoursEvents;
    }


    public void setLess2HoursEvents(List<Event> less2HoursEvents)
    {
        this.less2HoursEvents = less2HoursEvents;
    }


    public List<Event> getLaterTodayEvents()
    {
        return laterTodayEvents;
    }


    public void setLaterTodayEvents(List<Event> laterTodayEvents)
    {
        this.laterTodayEvents = laterTodayEvents;
    }
}
