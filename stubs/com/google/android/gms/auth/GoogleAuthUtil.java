/*
 * Stand-in for Google Play services' GoogleAuthUtil: this device has no Google token service, so a
 * token request for an account always fails.
 */
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        throw new GoogleAuthException("No Google token service for " + accountName + " on this device");
    }
}
