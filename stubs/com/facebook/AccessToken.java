/*
 * Stand-in for the Facebook SDK's AccessToken: the token of the Facebook account logged in on this
 * device, kept for the process; none unless one is set.
 */
package com.facebook;

public class AccessToken {

    /**
     * Not persisted, unlike the SDK's cached token.
     */
    private static AccessToken current;

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
