/* Stand-in for the Cognito user pools SDK's challenge step (the local pool sets no challenges, so none is ever handed out). */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public abstract class ChallengeContinuation {

    public abstract void continueTask();
}
