/*
 * Mutable holder that pairs an EventList with a NewsPostsList so both travel as one object. The
 * constructor stores them as given, so either may be null and callers should check before use.
 */
package com.pelnotro.label.logic.models;

import com.dorlelio.sdk.model.EventList;
import com.dorlelio.sdk.model.NewsPostsList;

public class HomeNewsData
{
    private EventList eventList;
    private NewsPostsList newsPostsList;


    public HomeNewsData(EventList eventList, NewsPostsList newsPostsList)
    {
        this.eventList = eventList;
        this.newsPostsList = newsPostsList;
    }


    public EventList getEventList()
    {
        return eventList;
    }


    public void setEventList(EventList eventList)
    {
        this.eventList = eventList;
    }


    public NewsPostsList getNewsPostsList()
    {
        return newsPostsList;
    }


    public void setNewsPostsList(NewsPostsList newsPostsList)
    {
        this.newsPostsList = newsPostsList;
    }
}
