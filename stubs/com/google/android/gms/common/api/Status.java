/* Stand-in for Google Play services' Status: a status code, 0 meaning success. */
package com.google.android.gms.common.api;

public class Status implements Result {

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Only 0 succeeds here; Play services also counts negative codes as success.
     */
    public boolean isSuccess() {
        return statusCode == 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
