/*
 * Periodically clears image caches in the background. startSchedule creates a single-thread
 * scheduled executor that runs the cleanup every 15 minutes. stopSchedule shuts that executor down
 * and then runs the cleanup once more on the calling thread. The cleanup deletes the Glide image
 * cache and the cached icon URLs in PersistentData, and any exception goes to AppExceptionManager.
 * The singleton holds the executor, so starting again while it is running does nothing.
 */
package com.pelnotro.label.logic.services.session;

import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.persistance.PersistentData;
import com.pelnotro.label.utils.image.load.AppDeleteGlideCache;
import com.blankj.utilcode.util.LogUtils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Images session service
 */
public class AppImagesSessionService {
    private static final long UPDATE_SCHEDULE_TIME = 15L;
    private ScheduledThreadPoolExecutor executeTask;

    public static AppImagesSessionService getInstance() {
        return AppImagesSessionService.Loader.INSTANCE;
    }

    /**
     * Start images session schedule
     */
    public void startSchedule() {
        // A new executor is created only when none exists or the previous one was shut down.
        // Repeated calls therefore never stack schedules, and a start after stopSchedule builds a
        // fresh executor.
        if (executeTask == null || executeTask.isShutdown()) {
            // Start images session schedule
            LogUtils.i("Start Images Clean Cache Schedule!");
            executeTask = new ScheduledThreadPoolExecutor(1);
            // The initial delay equals the period, so the first cleanup happens 15 minutes after
            // starting, not immediately.
            executeTask.scheduleAtFixedRate(new UpdateCleanSession(), UPDATE_SCHEDULE_TIME, UPDATE_SCHEDULE_TIME, TimeUnit.MINUTES);
        }
    }

    /**
     * Stop images session schedule
     */
    public void stopSchedule() {
        LogUtils.i("Stop Images Clean Cache Schedule!");

        if (executeTask != null) {
            // After shutdown no further periodic runs start, but a cleanup already in progress is
            // not interrupted.
            executeTask.shutdown();
        }
        // Clean cache
        clearImagesDataAndCache();
    }

    /**
     * Session runnable
     */
    private class UpdateCleanSession implements Runnable {
        @Override
        public void run() {
            LogUtils.i("Clean Images Session!");
            clearImagesDataAndCache();
        }
    }

    /**
     * Catching here matters for the periodic task: an exception escaping a scheduleAtFixedRate
     * task would suppress every later run.
     */
    private void clearImagesDataAndCache() {
        try {
            new AppDeleteGlideCache().execute();
            PersistentData.getInstance().clearCachedIcons();
        } catch (Exception ex) {
            AppExceptionManager.getInstance().processException(ex);
        }
    }

    /**
     * Load instance
     */
    private static class Loader {
        static volatile AppImagesSessionService INSTANCE = new AppImagesSessionService();
    }
}
