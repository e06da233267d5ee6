/* Stand-in for the AWS SNS model: which endpoint's attributes to read. */
package com.amazonaws.services.sns.model;

public class GetEndpointAttributesRequest {

    private String endpointArn;

    public GetEndpointAttributesRequest withEndpointArn(String endpointArn) {
        this.endpointArn = endpointArn;
        return this;
    }

    public String getEndpointArn() {
        return endpointArn;
    }
}
