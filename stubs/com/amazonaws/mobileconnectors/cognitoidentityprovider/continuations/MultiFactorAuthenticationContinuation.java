/* Stand-in for the Cognito user pools SDK's MFA step (the local pool has no MFA, so none is ever handed out). */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public abstract class MultiFactorAuthenticationContinuation {

    public abstract void continueTask();
}
