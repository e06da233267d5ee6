/* Stand-in for the Cognito user pools SDK's AuthenticationDetails: a user name and password. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import java.util.Map;

public class AuthenticationDetails {

    private final String userId;
    private final String password;

    /**
     * The validation data is dropped here.
     */
    public AuthenticationDetails(String userId, String password, Map<String, String> validationData) {
        this.userId = userId;
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }
}
