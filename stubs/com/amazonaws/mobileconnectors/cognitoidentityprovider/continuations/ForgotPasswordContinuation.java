/* Stand-in for the Cognito user pools SDK's ForgotPasswordContinuation: takes the code and new password, then continueTask() sets it. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;

public abstract class ForgotPasswordContinuation {

    private final CognitoUserCodeDeliveryDetails parameters;
    private String password;
    private String verificationCode;

    protected ForgotPasswordContinuation(CognitoUserCodeDeliveryDetails parameters) {
        this.parameters = parameters;
    }

    public CognitoUserCodeDeliveryDetails getParameters() {
        return parameters;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public abstract void continueTask();
}
