/*
 * Stand-in for the Cognito user pools SDK's CognitoUser, over the local CognitoUserPool: signing in
 * checks the stored password (a wrong one fails with NotAuthorizedException); a forgotten-password
 * reset makes a 6-digit code, keeps it with the user and "delivers" it to the device log (tag
 * CognitoUserPool), and confirming with that code sets the new password. Callbacks run on the
 * calling thread.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;

import java.security.SecureRandom;
import java.util.Locale;

public class CognitoUser {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final CognitoUserPool pool;
    private final String userId;

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void signOut() {
        if (userId != null && userId.equals(pool.currentUserId())) {
            pool.setCurrentUserId(null);
        }
    }

    /** The signed-in user gets a session at once; any other is asked for its details first. */
    public void getSessionInBackground(final AuthenticationHandler handler) {
        if (userId != null && userId.equals(pool.currentUserId())) {
            // No token expiry or refresh is checked, unlike the AWS SDK; the signed-in user always
            // gets a new session.
            handler.onSuccess(pool.session(userId), null);
            return;
        }
        handler.getAuthenticationDetails(new AuthenticationContinuation() {
            @Override
            public void continueTask() {
                authenticate(getAuthenticationDetails(), handler);
            }
        }, userId);
    }

    private void authenticate(AuthenticationDetails details, AuthenticationHandler handler) {
        String name = details != null && details.getUserId() != null ? details.getUserId() : userId;
        CognitoUserPool.Account account = pool.account(name);
        if (account == null || details.getPassword() == null || !details.getPassword().equals(account.password)) {
            handler.onFailure(new NotAuthorizedException("Incorrect username or password."));
            return;
        }
        pool.setCurrentUserId(name);
        handler.onSuccess(pool.session(name), null);
    }

    public void forgotPasswordInBackground(final ForgotPasswordHandler handler) {
        CognitoUserPool.Account account = pool.account(userId);
        if (account == null) {
            handler.onFailure(CognitoUserPool.error("Username/client id combination not found.", "UserNotFoundException"));
            return;
        }
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        account.resetCode = code;
        Log.i("CognitoUserPool", "Password reset code for " + userId + ": " + code);
        handler.getResetCode(new ForgotPasswordContinuation());
    }

    public void confirmPasswordInBackground(String verificationCode, String newPassword, ForgotPasswordHandler handler) {
        CognitoUserPool.Account account = pool.account(userId);
        if (account == null || account.resetCode == null || !account.resetCode.equals(verificationCode) || newPassword == null) {
            handler.onFailure(CognitoUserPool.error("Invalid verification code provided, please try again.", "CodeMismatchException"));
            return;
        }
        account.password = newPassword;
        account.resetCode = null;
        handler.onSuccess();
    }
}
