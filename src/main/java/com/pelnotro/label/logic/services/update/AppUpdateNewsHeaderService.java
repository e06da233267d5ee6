/*
 * Polls the current-event list every five minutes and posts it on the app bus as news header data.
 * startUpdateSchedule creates a single-thread scheduled executor that runs getEvents. When the
 * network is connected, each run launches a GetEventsRequest and keeps the returned task in
 * eventsTask. stopUpdateSchedule shuts the executor down and hands that last task to
 * AppTasksWrapper for closing. Failed requests and offline runs are only logged, and the next run
 * tries again.
 */
package com.pelnotro.label.logic.services.update;

import android.os.AsyncTask;

import com.pelnotro.label.config.internal.EventType;
import com.pelnotro.label.config.internal.NewsHeaderType;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetEventsRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dorlelio.sdk.model.EventList;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * App update news header service
 */
public class AppUpdateNewsHeaderService {

    private final long UPDATE_SCHEDULE_TIME = 5L;
    private ScheduledThreadPoolExecutor executeTask;
    /**
     * Holds only the most recent request task, because each connected run overwrites it. It stays
     * null until the first connected run.
     */
    private AsyncTask eventsTask;

    // Instance
    public static AppUpdateNewsHeaderService getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Start update news header schedule
     */
    public void startUpdateSchedule() {
        // Same guard as the other schedules: the executor is rebuilt only when it is missing or
        // already shut down, so duplicate starts are ignored.
        if (executeTask == null || executeTask.isShutdown()) {
            // Start update news header schedule
            LogUtils.i("Start Update News Header Schedule!");
            executeTask = new ScheduledThreadPoolExecutor(1);
            // Both the initial delay and the interval are five minutes, so the first request comes
            // five minutes after starting.
            executeTask.scheduleAtFixedRate(new UpdateNewHeaderRunnable(), UPDATE_SCHEDULE_TIME, UPDATE_SCHEDULE_TIME, TimeUnit.MINUTES);
        }
    }

    /**
     * Stop update news header schedule
     */
    public void stopUpdateSchedule() {
        LogUtils.i("Stop Update News Header Schedule!");

        if (executeTask != null) {
            // Shutting down first stops new runs from replacing eventsTask before the last
            // launched task is passed on. That task is null if no connected run has happened yet.
            executeTask.shutdown();
            // Cancel get events task
            AppTasksWrapper.getInstance().closeExecutedTask(AppUpdateNewsHeaderService.getInstance().getEventsTask());
        }
    }

    /**
     * Run runnable
     */
    private class UpdateNewHeaderRunnable implements Runnable {
        @Override
        public void run() {
            LogUtils.i("Update News Header Schedule!");
            getEvents();
        }
    }

    /**
     * Get events
     */
    private void getEvents() {
        // Connectivity is checked on every run, so a run made while offline is simply skipped.
        if (NetworkUtils.isConnected()) {
            eventsTask = new GetEventsRequest(EventType.CURRENT_EVENT.getType(), 0, new UICallback<EventList>() {
                @Override
                public void onSuccess(EventList response) {
                    // The raw EventList is converted by NewsHeaderType before posting, so bus
                    // subscribers receive header data rather than the response itself.
                    AppBusProvider.getInstance().postObject(NewsHeaderType.getNewsHeaderData(response));
                }

                @Override
                public void onFailure(AppErrorResponse error) {
                    LogUtils.i("Update News Header: " + error.getErrorMessage());
                }
            }).execute();

        } else {
            LogUtils.i("Update News Header: No internet connection.");
        }
    }

    public AsyncTask getEventsTask() {
        return eventsTask;
    }

    /**
     * Load instance
     */
    private static class Loader {
        static volatile AppUpdateNewsHeaderService INSTANCE = new AppUpdateNewsHeaderService();
    }

}
