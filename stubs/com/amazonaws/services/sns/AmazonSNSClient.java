/*
 * Stand-in for the AWS SNS client's mobile push endpoints, kept in memory for the process (shared
 * by every client). Registering a token again under the same application gives the same endpoint
 * when the attributes match, and the service's "already exists" error when they differ.
 */
package com.amazonaws.services.sns;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesResult;
import com.amazonaws.services.sns.model.InvalidParameterException;
import com.amazonaws.services.sns.model.NotFoundException;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AmazonSNSClient {

    /** Endpoint ARN to its attributes. */
    private static final Map<String, Map<String, String>> ENDPOINTS = new LinkedHashMap<>();

    /**
     * The credentials are ignored; endpoints live only in this process's memory.
     */
    public AmazonSNSClient(AWSCredentialsProvider credentialsProvider) {
    }

    public void setRegion(Region region) {
    }

    public CreatePlatformEndpointResult createPlatformEndpoint(CreatePlatformEndpointRequest request) {
        if (request.getPlatformApplicationArn() == null || request.getToken() == null) {
            throw new InvalidParameterException("Invalid parameter: PlatformApplicationArn and Token are required");
        }
        Map<String, String> attributes = new HashMap<>();
        attributes.put("Token", request.getToken());
        attributes.put("Enabled", "true");
        if (request.getCustomUserData() != null) {
            attributes.put("CustomUserData", request.getCustomUserData());
        }
        // Any application ARN is accepted. SNS answers NotFound for an application that does not
        // exist, but here no application is looked up.
        String prefix = endpointPrefix(request.getPlatformApplicationArn());
        synchronized (ENDPOINTS) {
            for (Map.Entry<String, Map<String, String>> endpoint : ENDPOINTS.entrySet()) {
                if (endpoint.getKey().startsWith(prefix) && request.getToken().equals(endpoint.getValue().get("Token"))) {
                    if (endpoint.getValue().equals(attributes)) {
                        return new CreatePlatformEndpointResult(endpoint.getKey());
                    }
                    throw new InvalidParameterException("Invalid parameter: Token Reason: Endpoint " + endpoint.getKey()
                            + " already exists with the same Token, but different attributes.");
                }
            }
            String arn = prefix + UUID.randomUUID();
            ENDPOINTS.put(arn, attributes);
            return new CreatePlatformEndpointResult(arn);
        }
    }

    public GetEndpointAttributesResult getEndpointAttributes(GetEndpointAttributesRequest request) {
        synchronized (ENDPOINTS) {
            return new GetEndpointAttributesResult(new HashMap<>(endpoint(request.getEndpointArn())));
        }
    }

    public void setEndpointAttributes(SetEndpointAttributesRequest request) {
        synchronized (ENDPOINTS) {
            endpoint(request.getEndpointArn()).putAll(request.getAttributes());
        }
    }

    private static Map<String, String> endpoint(String arn) {
        Map<String, String> attributes = arn == null ? null : ENDPOINTS.get(arn);
        if (attributes == null) {
            throw new NotFoundException("Endpoint does not exist");
        }
        return attributes;
    }

    /** "arn:aws:sns:region:account:app/GCM/name" gives "arn:aws:sns:region:account:endpoint/GCM/name/". */
    private static String endpointPrefix(String applicationArn) {
        return applicationArn.replaceFirst(":app/", ":endpoint/") + "/";
    }
}
