/* Stand-in for the Cognito user pools error for a wrong user name or password (HTTP 400). */
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class NotAuthorizedException extends AmazonServiceException {

    public NotAuthorizedException(String message) {
        super(message);
        setErrorCode("NotAuthorizedException");
        setStatusCode(400);
    }
}
