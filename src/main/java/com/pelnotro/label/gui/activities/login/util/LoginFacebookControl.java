package com.pelnotro.label.gui.activities.login.util;

import android.app.Activity;
import android.content.Intent;

import com.pelnotro.label.config.internal.LoginType;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dorlelio.sdk.model.User;

import java.util.Arrays;

/**
 * Facebook log in: the Facebook SDK asks the user, and its access token then signs the user in.
 */
public class LoginFacebookControl extends LoginBaseControl {

    /**
     * Null until the first onLoginAction, which onActivityResult checks before forwarding.
     */
    private CallbackManager callbackManager;

    public void onLoginAction(final Activity activity) {
        // Each action registers a fresh callback, bound to this activity, on the shared
        // LoginManager.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Cognito logins are read from the current access token (FacebookService)
                User user = new User();
                user.setProvider(LoginType.FACEBOOK.getStringType());
                user.setIdentifier(loginResult.getAccessToken().getUserId());
                signInProcess(activity, user);
            }

            // A cancelled Facebook screen never reaches signInProcess, so no dialog and no message
            // appear.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                AppDialogs.getInstance().error(error.getMessage()).show();
            }
        });
        // The result comes back through the activity's onActivityResult, which must be forwarded
        // to this control.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    /**
     * Hands the result of the Facebook screen to the SDK, which calls the callback above.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
