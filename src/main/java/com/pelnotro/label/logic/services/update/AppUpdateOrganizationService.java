/*
 * Refreshes the app's organization every 60 minutes. startSchedule starts a single-thread
 * scheduled executor whose runnable calls getOrganization. When the network is connected,
 * getOrganization requests the organization for a fixed identifier and stores the response in
 * OrganizationCenter. Failed requests and offline runs are only logged. Because getOrganization is
 * public, callers can also trigger a fetch directly, independent of the schedule.
 */
package com.pelnotro.label.logic.services.update;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetOrganizationRequest;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dorlelio.sdk.model.Organization;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * App update organization
 */
public class AppUpdateOrganizationService {

    private final long UPDATE_SCHEDULE_TIME = 60L;
    private ScheduledThreadPoolExecutor executeTask;

    public static AppUpdateOrganizationService getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Start update organization schedule
     */
    public void startSchedule() {
        // A new executor is created only when none exists or the old one is shut down, so calling
        // start twice does not double the refreshes.
        if (executeTask == null || executeTask.isShutdown()) {
            LogUtils.i("Start Update Organization Schedule!");
            executeTask = new ScheduledThreadPoolExecutor(1);
            // The initial delay equals the period, so the first scheduled refresh comes an hour
            // after start. An immediate load needs a direct getOrganization call.
            executeTask.scheduleAtFixedRate(new UpdateOrganizationRunnable(), UPDATE_SCHEDULE_TIME, UPDATE_SCHEDULE_TIME, TimeUnit.MINUTES);
        }
    }

    /**
     * Stop update schedule
     */
    public void stopSchedule() {
        LogUtils.i("Stop Update Organization Schedule!");
        if (executeTask != null) {
            // The shut-down executor is kept in the field; the isShutdown check in startSchedule
            // then replaces it on the next start.
            executeTask.shutdown();
        }
    }

    /**
     * Run Runnable
     */
    private class UpdateOrganizationRunnable implements Runnable {
        @Override
        public void run() {
            LogUtils.i("Update Organization Schedule!");
            getOrganization();
        }
    }

    /**
     * Get Organization
     */
    public void getOrganization() {
        if (NetworkUtils.isConnected()) {
            new GetOrganizationRequest("handstargame", new UICallback<Organization>() {
                @Override
                public void onSuccess(Organization response) {
                    // Each successful response replaces the organization held in
                    // OrganizationCenter.
                    OrganizationCenter.getInstance().setOrganization(response);
                }

                @Override
                public void onFailure(AppErrorResponse error) {
                    LogUtils.i("Update Organization: " + error.getErrorMessage());
                }
            }).execute();
        } else {
            LogUtils.i("Update Organization: No internet connection.");
        }
    }

    private static class Loader {
        static volatile AppUpdateOrganizationService INSTANCE = new AppUpdateOrganizationService();
    }

}
