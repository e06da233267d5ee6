/* Stand-in for the AWS SDK's anonymous credentials: no keys at all. */
package com.amazonaws.auth;

public class AnonymousAWSCredentials implements AWSCredentials {

    @Override
    public String getAWSAccessKeyId() {
        return null;
    }

    @Override
    public String getAWSSecretKey() {
        return null;
    }
}
