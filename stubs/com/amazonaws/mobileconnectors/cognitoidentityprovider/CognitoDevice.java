/* Stand-in for the Cognito user pools SDK's CognitoDevice (the local pool remembers no devices, so none is given). */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoDevice {
}
