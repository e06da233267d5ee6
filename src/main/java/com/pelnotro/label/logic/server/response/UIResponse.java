/*
 * Result-or-error holder returned by the request tasks. Each constructor fills exactly one field,
 * so callers test getError() for null to choose the success or failure path.
 */
package com.pelnotro.label.logic.server.response;

import com.pelnotro.label.logic.server.error.AppErrorResponse;

public class UIResponse<T> {

    private T result;
    private AppErrorResponse error;

    public T getResult() {
        return result;
    }

    public AppErrorResponse getError() {
        return error;
    }

    public UIResponse(T result) {
        this.result = result;
    }

    public UIResponse(AppErrorResponse appErrorResponse) {
        this.error = appErrorResponse;
    }

}
