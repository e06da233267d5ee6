/* Stand-in for the AWS SDK's client settings: the timeouts the app sets (the local stand-ins don't wait on a network). */
package com.amazonaws;

public class ClientConfiguration {

    /**
     * The SDK defaults are 10 s for connecting and 50 s for the socket.
     */
    private int connectionTimeout = 15000;
    private int socketTimeout = 15000;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }
}
