/* Stand-in for the API Gateway client's hand-built request, named by the client interface's execute method. */
package com.amazonaws.mobileconnectors.apigateway;

/**
 * Empty here; the AWS SDK's ApiRequest holds a method, path, headers and body.
 */
public class ApiRequest {
}
