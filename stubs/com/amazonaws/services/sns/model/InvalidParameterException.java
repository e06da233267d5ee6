/* Stand-in for the AWS SNS error for a bad request parameter (HTTP 400, code "InvalidParameter"). */
package com.amazonaws.services.sns.model;

import com.amazonaws.AmazonServiceException;

public class InvalidParameterException extends AmazonServiceException {

    public InvalidParameterException(String message) {
        super(message);
        setErrorCode("InvalidParameter");
        setStatusCode(400);
    }
}
