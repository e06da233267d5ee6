/*
 * Stand-in for Google Play services' GoogleSignInApi: the device's signed-in Google account is kept
 * here (none unless a test sets {@link #account}); sign-in answers with it, sign-out forgets it.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    /** Status code of a sign-in with no account to give. */
    private static final int SIGN_IN_REQUIRED = 4;

    public GoogleSignInAccount account;

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        // The intent is ignored and the kept account answers; Play services reads the outcome from
        // the intent.
        return result();
    }

    public PendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        return new PendingResult<>(result());
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        account = null;
        return new PendingResult<>(new Status(0));
    }

    private GoogleSignInResult result() {
        return new GoogleSignInResult(account, new Status(account != null ? 0 : SIGN_IN_REQUIRED));
    }
}
