/* Stand-in for the Cognito user pools SDK's CognitoUserSession: the tokens of a signed-in user. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;

public class CognitoUserSession {

    private final String username;
    private final CognitoIdToken idToken;

    CognitoUserSession(String username, CognitoIdToken idToken) {
        this.username = username;
        this.idToken = idToken;
    }

    public String getUsername() {
        return username;
    }

    public CognitoIdToken getIdToken() {
        return idToken;
    }
}
