/* Stand-in for the Cognito user pools SDK's CognitoUserCodeDeliveryDetails: where a code was sent (the local pool sends none). */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoUserCodeDeliveryDetails {
}
