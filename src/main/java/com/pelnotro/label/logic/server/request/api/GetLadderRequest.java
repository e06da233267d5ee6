/*
 * Loads the ladder for the current organization from ladderOrgIdGet in the background and passes
 * it to a UICallback on the UI thread. Only the organization id is sent, and it is read when the
 * task runs. Any Exception becomes an AppErrorResponse and is routed to onFailure.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.Ladder;

public class GetLadderRequest extends AsyncTask<Void, Void, UIResponse<Ladder>> {

    private UICallback listener;

    public GetLadderRequest(UICallback listener) {
        this.listener = listener;
    }

    @Override
    protected UIResponse<Ladder> doInBackground(Void... params) {
        UIResponse<Ladder> responseToSend;
        try {
            // Reading the organization id inside the try means an exception from
            // OrganizationCenter is reported like a failed request.
            Ladder response = AmazonService.getInstance().getClient().ladderOrgIdGet(OrganizationCenter.getInstance().getOrganizationId());
            responseToSend = new UIResponse<>(response);
        } catch (Exception ex) {
            responseToSend = new UIResponse<>(new AppErrorResponse(ex));
        }
        return responseToSend;
    }

    @Override
    protected void onPostExecute(UIResponse<Ladder> response) {
        super.onPostExecute(response);

        // handle the response
        if(response.getError() != null) {
            // Both branches call the listener without a null check, so it must be supplied at
            // construction.
            listener.onFailure(response.getError());
        } else {
            listener.onSuccess(response.getResult());
        }
    }
}
