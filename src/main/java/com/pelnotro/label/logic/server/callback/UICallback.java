package com.pelnotro.label.logic.server.callback;

import com.pelnotro.label.logic.server.error.AppErrorResponse;

/**
 *
 * Interface used for any server Callback
 *
 * @param <T> any type of data
 */
public interface UICallback<T> {

    /**
     * When request to server succeed
     */
    void onSuccess(T data);

    /**
     * When request to server failed
     */
    void onFailure(AppErrorResponse error);
}
