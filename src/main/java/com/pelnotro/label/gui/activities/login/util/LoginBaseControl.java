package com.pelnotro.label.gui.activities.login.util;

import android.app.Activity;
import android.os.AsyncTask;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.service.SignInRequest;
import com.pelnotro.label.logic.services.notifications.gcm.GcmCenter;
import com.dorlelio.sdk.model.User;

/**
 * Last step of every log in: once a provider (email, Facebook or Google) has given its token, the
 * user gets credentials and is signed in to the backend, then the screen that asked is closed.
 */
public class LoginBaseControl {

    /**
     * Closed by the screen in onDestroy
     */
    private AsyncTask taskLogin;

    /**
     * Null until signInProcess first runs; each call replaces it with the newest request.
     */
    public AsyncTask getTaskLogin() {
        return taskLogin;
    }

    /**
     * The user must carry its provider (a LoginType) and the provider's identifier.
     */
    public void signInProcess(final Activity activity, final User user) {
        // Both callbacks below hide this dialog, whichever way the request ends.
        AppLoadViewUtil.getInstance().showProgressDialog(BFanLabelApplication.getContext().getString(R.string.general_load_message));

        taskLogin = new SignInRequest(user, new UICallback<User>() {
            @Override
            public void onSuccess(User response) {
                AppLoadViewUtil.getInstance().hideProgressDialog();
                // The login type tells sign out which provider session to end.
                UserCenter.getInstance().setUser(response);
                // Stored from the user passed to this call, not from the server's response.
                AppPreferences.getInstance().setLoginType(user.getProvider());
                // The account's picture, the avatars screen's first choice.
                AppPreferences.getInstance().setUserSocialPic(response.getPhotoURL());
                GcmCenter.getInstance().initGCM(activity);

                // Both events go out before the screen finishes: the left menu reloads on the
                // string, and every BaseAppCompatActivity hears LoginStatusChanged.
                AppBusProvider.getInstance().postObject("RELOAD_LEFT_MENU");
                AppBusProvider.getInstance().postObject(new LoginStatusChanged(true));
                activity.finish();
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                AppLoadViewUtil.getInstance().hideProgressDialog();
                // On failure the screen stays open, so the user can try again.
                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }
}
