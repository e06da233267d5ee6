/* Stand-in for the AWS SDK's service error: the service answered with an error status and message. */
package com.amazonaws;

public class AmazonServiceException extends AmazonClientException {

    private String errorMessage;
    private String errorCode;
    private int statusCode;

    public AmazonServiceException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public AmazonServiceException(String errorMessage, Exception cause) {
        super(errorMessage, cause);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String getMessage() {
        // Unlike the AWS SDK's message, which also names the service and request ID, this one
        // gives only status and error code.
        return errorMessage + " (Status Code: " + statusCode + "; Error Code: " + errorCode + ")";
    }
}
