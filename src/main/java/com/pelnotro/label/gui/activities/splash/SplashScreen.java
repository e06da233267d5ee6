/*
 * Startup screen that fetches credentials and then one organization, stores that organization in
 * OrganizationCenter, and moves on to the main screen after a one-second delay. setupItems must
 * run first, since it reads the user and creates the Handler that showSplashScreen posts to. Each
 * request starts from the previous one's success callback, and any failure goes to the error
 * manager, leaving this screen open. onDestroy removes a pending delayed hand-off and closes both
 * tasks.
 */
package com.pelnotro.label.gui.activities.splash;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetOrganizationRequest;
import com.pelnotro.label.logic.server.request.service.GetCredentialsRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.dorlelio.sdk.model.Organization;
import com.dorlelio.sdk.model.Success;
import com.dorlelio.sdk.model.User;

public class SplashScreen extends BaseAppCompatActivity {

    /**
     * Delay in milliseconds before leaving the splash, counted from when the organization has been
     * stored.
     */
    private static final int TIME = 1000;

    private User currentUser;
    /**
     * Created in onCreate on the main thread, so the delayed runnable also runs on the main
     * thread.
     */
    private Handler splashHandler;
    private Runnable splashRunnable;

    private AsyncTask taskCredentials;
    private AsyncTask taskOrganization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen_content);
        setupItems();
        startApp();
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
        // nothing to do here
    }

    /*
    * SETUP METHODS
    * */
    private void setupItems() {
        currentUser = UserCenter.getInstance().getUser();
        splashHandler = new Handler();
    }

    /*
    * START APP METHODS
    * */
    private void startApp() {
        // Without a connection no request starts and the screen stays on the splash layout.
        if (AppNetworkCheck.hasInternetConnection(this, true)) {
            getAmazonCredentials();
        }
    }

    /*
    * AMAZON CREDENTIALS METHODS
    * */
    private void getAmazonCredentials() {
        // currentUser was read in setupItems before this call, so the request gets the user
        // present at creation time.
        taskCredentials = new GetCredentialsRequest(currentUser, new UICallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                getOrganization();
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // A credentials failure stops here; the organization is not fetched and the
                // delayed hand-off is never posted.
                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }

    /*
    * ORGANIZATION METHODS
    * */
    private void getOrganization() {
        // Uses a fixed organization id literal, unlike the notification splash, which reads the id
        // from OrganizationCenter.
        taskOrganization = new GetOrganizationRequest("handstargame", new UICallback<Organization>() {
            @Override
            public void onSuccess(Organization response) {
                OrganizationCenter.getInstance().setOrganization(response);
                showSplashScreen();
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }

    /*
    * SHOW SPLASHSCREEN METHODS
    * */
    protected void showSplashScreen() {
        splashRunnable = new Runnable() {
            @Override
            public void run() {
                goToMain();
                // Closes this screen once goToMain has run.
                finish();
            }
        };
        splashHandler.postDelayed(splashRunnable, TIME);
    }

    private void finishAll() {
        // splashRunnable stays null until the organization has loaded. Removing it here means a
        // screen destroyed within the 1000 ms delay never calls goToMain.
        if (splashHandler != null && splashRunnable != null) {
            splashHandler.removeCallbacks(splashRunnable);
        }
        AppTasksWrapper.getInstance().closeExecutedTask(taskCredentials);
        AppTasksWrapper.getInstance().closeExecutedTask(taskOrganization);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishAll();
    }
}
