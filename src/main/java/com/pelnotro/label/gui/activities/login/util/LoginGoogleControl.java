/*
 * Starts Google sign-in and turns its result into a sign-in with the backend. onLoginAction keeps
 * the activity and launches the sign-in screen under GOOGLE_SIGN_IN_REQUEST_CODE. The hosting
 * screen must then pass its onActivityResult here, where a successful account becomes a User with
 * provider, email and id token for signInProcess.
 */
package com.pelnotro.label.gui.activities.login.util;

import android.app.Activity;
import android.content.Intent;

import com.pelnotro.label.config.internal.LoginType;
import com.pelnotro.label.logic.services.google.GoogleService;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.dorlelio.sdk.model.User;

/**
 * Google log in: the Google sign-in screen asks the user, and the account's id token then signs
 * the user in.
 */
public class LoginGoogleControl extends LoginBaseControl {

    /**
     * Set by onLoginAction and also the screen signInProcess finishes; until it is set,
     * onActivityResult does nothing.
     */
    private Activity activity;

    public void onLoginAction(Activity activity) {
        this.activity = activity;
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(GoogleService.getInstance().getGoogleApiClient());
        activity.startActivityForResult(signInIntent, GoogleService.GOOGLE_SIGN_IN_REQUEST_CODE);
    }

    /**
     * Other request codes belong to other controls and are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GoogleService.GOOGLE_SIGN_IN_REQUEST_CODE && activity != null) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A cancelled or failed sign-in, or a result without an account, ends here with no
            // message to the user.
            if (result != null && result.isSuccess() && result.getSignInAccount() != null) {
                GoogleSignInAccount account = result.getSignInAccount();
                User user = new User();
                user.setProvider(LoginType.GOOGLE.getStringType());
                user.setEmail(account.getEmail());
                user.setIdentifier(account.getIdToken());
                signInProcess(activity, user);
            }
        }
    }
}
