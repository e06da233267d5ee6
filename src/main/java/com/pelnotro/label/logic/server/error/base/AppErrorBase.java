package com.pelnotro.label.logic.server.error.base;

/**
 * Basic/Common error codes for AWS SDK
 *
 */
public class AppErrorBase {
    /**
     * 100 is the connection-down status; the others are HTTP status codes.
     */
    public static final int ERR_100 = 100;
    public static final int ERR_403 = 403;
    public static final int ERR_400 = 400;
    public static final int ERR_500 = 500;
}
