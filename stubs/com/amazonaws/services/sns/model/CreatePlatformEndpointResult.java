/* Stand-in for the AWS SNS model: the ARN of a registered endpoint. */
package com.amazonaws.services.sns.model;

public class CreatePlatformEndpointResult {

    private final String endpointArn;

    public CreatePlatformEndpointResult(String endpointArn) {
        this.endpointArn = endpointArn;
    }

    public String getEndpointArn() {
        return endpointArn;
    }
}
