/* Stand-in for the AWS SNS model: an endpoint's attributes ("Token", "Enabled", "CustomUserData"). */
package com.amazonaws.services.sns.model;

import java.util.Map;

public class GetEndpointAttributesResult {

    private final Map<String, String> attributes;

    public GetEndpointAttributesResult(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
