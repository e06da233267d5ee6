/* Stand-in for the API Gateway client's raw response, named by the client interface's execute method. */
package com.amazonaws.mobileconnectors.apigateway;

/**
 * Empty here; the AWS SDK's ApiResponse holds a status, headers and content.
 */
public class ApiResponse {
}
