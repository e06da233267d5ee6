/* Stand-in for the AWS SDK's client settings: the timeouts the HTTP calls use. */
package com.amazonaws;

public class ClientConfiguration {

    private int connectionTimeout = 15000;
    private int socketTimeout = 15000;

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }
}
