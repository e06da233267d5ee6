/* Stand-in for the AWS SDK's credentials source handed to the clients. */
package com.amazonaws.auth;

public interface AWSCredentialsProvider {

    AWSCredentials getCredentials();

    void refresh();
}
