/*
 * Stand-in for the Cognito user pools SDK's CognitoUserPool: the pool's users are kept in memory
 * for the process, per pool id. Sign-up stores a user's name, password and attributes (the user is
 * confirmed at once); the user who last signed in is the pool's current user. Callbacks run on the
 * calling thread.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.util.Base64;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProviderClient;
import com.google.gson.JsonObject;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CognitoUserPool {

    /** Pool id to its users by name. */
    private static final Map<String, Map<String, Account>> POOLS = new HashMap<>();
    /** Pool id to the name of its signed-in user. */
    private static final Map<String, String> CURRENT = new HashMap<>();

    private final String userPoolId;
    private final String clientId;

    /**
     * The context, client secret and client are ignored; the AWS SDK sends requests through the
     * client and uses the secret for a secret hash.
     */
    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret,
                           AmazonCognitoIdentityProviderClient client) {
        this.userPoolId = userPoolId;
        this.clientId = clientId;
    }

    /** The signed-in user, or a user with no name when nobody is. */
    public CognitoUser getCurrentUser() {
        synchronized (POOLS) {
            return new CognitoUser(this, CURRENT.get(userPoolId));
        }
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(this, userId);
    }

    /**
     * The validation data is ignored; the AWS SDK sends it with the sign-up request.
     */
    public void signUpInBackground(String userId, String password, CognitoUserAttributes userAttributes,
                                   Map<String, String> validationData, SignUpHandler handler) {
        boolean added = false;
        synchronized (POOLS) {
            if (userId != null && password != null && account(userId) == null) {
                Map<String, Account> users = POOLS.get(userPoolId);
                if (users == null) {
                    users = new HashMap<>();
                    POOLS.put(userPoolId, users);
                }
                users.put(userId, new Account(password, new HashMap<>(userAttributes.getAttributes())));
                added = true;
            }
        }
        if (added) {
            handler.onSuccess(getUser(userId), true, null);
        }
        else {
            handler.onFailure(error(userId == null || password == null ? "User name and password are required" : "User already exists",
                    userId == null || password == null ? "InvalidParameterException" : "UsernameExistsException"));
        }
    }

    Account account(String userId) {
        synchronized (POOLS) {
            Map<String, Account> users = POOLS.get(userPoolId);
            return users == null || userId == null ? null : users.get(userId);
        }
    }

    String currentUserId() {
        synchronized (POOLS) {
            return CURRENT.get(userPoolId);
        }
    }

    void setCurrentUserId(String userId) {
        synchronized (POOLS) {
            if (userId == null) {
                CURRENT.remove(userPoolId);
            }
            else {
                CURRENT.put(userPoolId, userId);
            }
        }
    }

    /** A session with a fresh, unsigned id token (JWT) for the user, valid for one hour. */
    CognitoUserSession session(String userId) {
        Account account = account(userId);
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", account.sub);
        claims.addProperty("aud", clientId);
        claims.addProperty("iss", "cognito-idp/" + userPoolId);
        claims.addProperty("token_use", "id");
        claims.addProperty("cognito:username", userId);
        claims.addProperty("email", account.attributes.get("email"));
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        String jwt = base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(claims.toString()) + ".";
        return new CognitoUserSession(userId, new CognitoIdToken(jwt));
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    static AmazonServiceException error(String message, String errorCode) {
        AmazonServiceException exception = new AmazonServiceException(message);
        exception.setErrorCode(errorCode);
        exception.setStatusCode(400);
        return exception;
    }

    /** A user of the pool. */
    static class Account {
        final String sub = UUID.randomUUID().toString();
        final Map<String, String> attributes;
        String password;
        String resetCode;

        Account(String password, Map<String, String> attributes) {
            this.password = password;
            this.attributes = attributes;
        }
    }
}
