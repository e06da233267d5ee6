/* Stand-in for the Cognito connector's error when the network cannot be reached. */
package com.amazonaws.mobileconnectors.cognito.exceptions;

import com.amazonaws.AmazonClientException;

public class NetworkException extends AmazonClientException {

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
