/*
 * Works out whether the app is in the foreground or background from activity lifecycle callbacks
 * and reports it to one registered IAppForegroundStatus. Each resume or pause schedules a report
 * 300 ms later on the handler and cancels any report still pending. When one activity pauses and
 * another resumes within that window, only the final state is reported. The listener is set
 * through onForegroundListener and may be null, in which case only a log line is written.
 */
package com.pelnotro.label.logic.status.foreground;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.blankj.utilcode.util.LogUtils;

/**
 * App foreground status
 *
 */
public class AppForegroundStatus implements Application.ActivityLifecycleCallbacks {

    /**
     * The no-argument Handler binds to the looper of the thread that first initialises the
     * singleton, and every report runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * The last scheduled report, kept so the next lifecycle event can cancel it.
     */
    private Runnable runnable;
    private IAppForegroundStatus iAppForegroundStatus;

    private AppForegroundStatus() {
    }

    public static AppForegroundStatus getInstance() {
        return Loader.INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        getCurrentStatus(true);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        getCurrentStatus(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Get current status
     */
    private void getCurrentStatus(boolean isInForeground) {
        // Delayed action to wait for status
        if (runnable != null) {
            // Example: a pause at t=0 schedules a background report for 300 ms. A resume at t=100
            // removes it and schedules a foreground report for 400 ms, so only the foreground
            // report fires.
            handler.removeCallbacks(runnable);
        }
        handler.postDelayed(getRunnable(isInForeground), 300);
    }

    /**
     * Get runnable
     */
    private Runnable getRunnable(boolean isInForeground) {
        // The field is replaced before returning, so it always refers to the report just posted,
        // which is the one the next call must cancel.
        runnable = new Runnable() {
            public void run() {
                // Check status
                if (isInForeground) {
                    LogUtils.i("App is in foreground.");
                    if (iAppForegroundStatus != null) {
                        iAppForegroundStatus.onForeground();
                    }
                } else {
                    LogUtils.i("App is in background.");
                    if (iAppForegroundStatus != null) {
                        iAppForegroundStatus.onBackground();
                    }
                }
            }
        };
        return runnable;
    }

    /**
     * Set listener
     */
    public void onForegroundListener(IAppForegroundStatus iAppForegroundStatus) {
        this.iAppForegroundStatus = iAppForegroundStatus;
    }

    /**
     * Load instance
     */
    private static class Loader {
        static volatile AppForegroundStatus INSTANCE = new AppForegroundStatus();
    }
}
