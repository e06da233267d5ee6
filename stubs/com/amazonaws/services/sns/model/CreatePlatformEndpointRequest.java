/* Stand-in for the AWS SNS model: a device token to register under a platform application. */
package com.amazonaws.services.sns.model;

public class CreatePlatformEndpointRequest {

    private String platformApplicationArn;
    private String token;
    private String customUserData;

    public CreatePlatformEndpointRequest withPlatformApplicationArn(String platformApplicationArn) {
        this.platformApplicationArn = platformApplicationArn;
        return this;
    }

    public CreatePlatformEndpointRequest withToken(String token) {
        this.token = token;
        return this;
    }

    public CreatePlatformEndpointRequest withCustomUserData(String customUserData) {
        this.customUserData = customUserData;
        return this;
    }

    public String getPlatformApplicationArn() {
        return platformApplicationArn;
    }

    public String getToken() {
        return token;
    }

    public String getCustomUserData() {
        return customUserData;
    }
}
