/* Stand-in for the AWS Cognito user pools client; the local CognitoUserPool does the work, so it only takes its settings. */
package com.amazonaws.services.cognitoidentityprovider;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.regions.Region;

public class AmazonCognitoIdentityProviderClient {

    public AmazonCognitoIdentityProviderClient(AWSCredentials credentials, ClientConfiguration configuration) {
    }

    public void setRegion(Region region) {
    }
}
