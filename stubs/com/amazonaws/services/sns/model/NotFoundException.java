/* Stand-in for the AWS SNS error for an unknown resource (HTTP 404, code "NotFound"). */
package com.amazonaws.services.sns.model;

import com.amazonaws.AmazonServiceException;

public class NotFoundException extends AmazonServiceException {

    public NotFoundException(String message) {
        super(message);
        setErrorCode("NotFound");
        setStatusCode(404);
    }
}
