/*
 * Opens from a notification and loads what that notification points to before handing off.
 * onCreate reads the event id and action from the intent extras, then, if the network check
 * passes, chains up to three requests, each started from the previous one's success callback.
 * Credentials come first, then the organization whose id OrganizationCenter holds, then the event
 * itself, but only when an event id was given. The action and the fetched event, or null, are
 * passed to NotificationType.notificationActionGo, and the task fields keep the started requests
 * so onDestroy can close them.
 */
package com.pelnotro.label.gui.activities.splash;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.NotificationType;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetEventByIdRequest;
import com.pelnotro.label.logic.server.request.api.GetOrganizationRequest;
import com.pelnotro.label.logic.server.request.service.GetCredentialsRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.Organization;
import com.dorlelio.sdk.model.Success;
import com.dorlelio.sdk.model.User;

public class NotificationSplashScreen extends BaseAppCompatActivity {

    /**
     * Filled from the intent extras; stays null when the intent carries no extras.
     */
    private String eventID;
    private String notificationAction;
    /**
     * Set only by a successful event fetch; otherwise it is null when handed to
     * notificationActionGo.
     */
    private Event event;
    private User currentUser;

    /**
     * Each task field stays null until its step starts, for example taskEvent when no event id
     * arrived or there was no connection.
     */
    private AsyncTask taskCredentials;
    private AsyncTask taskOrganization;
    private AsyncTask taskEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen_content);
        // With no connection nothing is requested, the extras are not read, and the screen stays
        // on the splash layout.
        if (AppNetworkCheck.hasInternetConnection(this, true)) {
            getBundleExtra();
            setupItems();
            // Starts the chain. getOrganization and getEvent run only from success callbacks, so
            // the steps happen strictly in order.
            getAmazonCredentials();
        }
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
        // nothing to do here
    }

    /*
    * NOTIFICATION INTENT EXTRAS METHODS
    * */
    private void getBundleExtra() {
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            eventID = extras.getString("EXTRA_EVENT_ID");
            notificationAction = extras.getString("EXTRA_NOTIFICATION_ACTION");
        }
    }

    /*
    * SETUP METHODS
    * */
    private void setupItems() {
        currentUser = UserCenter.getInstance().getUser();
    }

    /*
    * AMAZON CREDENTIALS METHODS
    * */
    private void getAmazonCredentials() {
        taskCredentials = new GetCredentialsRequest(currentUser, new UICallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                getOrganization();
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // A credentials failure ends the chain here: the error goes to the error manager
                // and no organization or event is fetched.
                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }

    /*
    * ORGANIZATION METHODS
    * */
    private void getOrganization() {
        taskOrganization = new GetOrganizationRequest(OrganizationCenter.getInstance().getOrganizationId(), new UICallback<Organization>() {
            @Override
            public void onSuccess(Organization response) {
                OrganizationCenter.getInstance().setOrganization(response);
                // A null or empty event id skips the event request and goes straight to the action
                // with event still null.
                if (!TextUtils.isEmpty(eventID)) {
                    getEvent();
                } else {
                    NotificationType.notificationActionGo(NotificationSplashScreen.this, notificationAction, event);
                }
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // go to main here
                goToMain();
            }
        }).execute();
    }

    /*
    * GET Event METHODS
    * */
    private void getEvent() {
        taskEvent = new GetEventByIdRequest(eventID, new UICallback<Event>() {
            @Override
            public void onSuccess(Event response) {
                event = response;
                // Writes the id from the extras onto the fetched event, so the event passed on
                // carries the requested id.
                event.setId(eventID);
                NotificationType.notificationActionGo(NotificationSplashScreen.this, notificationAction, event);
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // A failed event fetch still runs the action, passing event as null.
                NotificationType.notificationActionGo(NotificationSplashScreen.this, notificationAction, event);
            }
        }).execute();
    }

    /*
    * FINISH METHODS
    * */
    private void finishAll() {
        // Called from onDestroy; any task that never started is passed here as null.
        AppTasksWrapper.getInstance().closeExecutedTask(taskCredentials);
        AppTasksWrapper.getInstance().closeExecutedTask(taskOrganization);
        AppTasksWrapper.getInstance().closeExecutedTask(taskEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishAll();
    }
}
