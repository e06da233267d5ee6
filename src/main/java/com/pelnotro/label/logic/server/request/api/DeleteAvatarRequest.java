/*
 * Deletes the current organization's avatar on the server off the main thread and reports the
 * outcome to a UICallback. doInBackground makes the blocking client call and wraps either the
 * returned Success or any thrown Exception in a UIResponse. onPostExecute then runs on the UI
 * thread and uses that UIResponse to choose onFailure or onSuccess. As an AsyncTask, each instance
 * can be executed only once.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.Success;

/**
 * Delete avatar from server
 */
public class DeleteAvatarRequest extends AsyncTask<Void, Void, UIResponse<Success>> {

    private UICallback listener;

    public DeleteAvatarRequest(UICallback listener) {
        this.listener = listener;
    }

    @Override
    protected UIResponse<Success> doInBackground(Void... params) {
        UIResponse<Success> responseToSend;
        try {
            // The organization id is read when the task runs, not when it is built, so the delete
            // targets whichever organization OrganizationCenter holds at that moment.
            Success response = AmazonService.getInstance().getClient().usersAvatarsOrgIdDelete(OrganizationCenter.getInstance().getOrganizationId());
            responseToSend = new UIResponse<>(response);
        } catch (Exception ex) {
            responseToSend = new UIResponse<>(new AppErrorResponse(ex));
        }
        return responseToSend;
    }

    @Override
    protected void onPostExecute(UIResponse<Success> response) {
        super.onPostExecute(response);

        // handle the response
        if (response.getError() != null) {
            // The listener is called on every path without a null check, so it must be non-null
            // when the task is built.
            listener.onFailure(response.getError());
        } else {
            listener.onSuccess(response.getResult());
        }
    }
}
