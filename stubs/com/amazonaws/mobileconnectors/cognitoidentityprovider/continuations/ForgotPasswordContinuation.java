/* Stand-in for the Cognito user pools SDK's ForgotPasswordContinuation: the app confirms the reset with CognitoUser.confirmPasswordInBackground instead. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class ForgotPasswordContinuation {
}
