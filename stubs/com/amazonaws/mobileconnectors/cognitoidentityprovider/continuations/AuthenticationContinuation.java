/* Stand-in for the Cognito user pools SDK's AuthenticationContinuation: takes the details, then continueTask() signs in. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public abstract class AuthenticationContinuation {

    private AuthenticationDetails authenticationDetails;

    public void setAuthenticationDetails(AuthenticationDetails authenticationDetails) {
        this.authenticationDetails = authenticationDetails;
    }

    public AuthenticationDetails getAuthenticationDetails() {
        return authenticationDetails;
    }

    public abstract void continueTask();
}
