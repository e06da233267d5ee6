/*
 * Loads the action points for the current organization in the locale taken from AppApiHeaders and
 * returns them to a UICallback. Both the locale and the organization id are read inside
 * doInBackground, so they reflect the state at execution time. Any Exception, including one raised
 * while reading the locale header, is caught and delivered through onFailure.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.server.wrapper.AppApiHeaders;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.ActionPoints;

public class GetActionPointsRequest extends AsyncTask<Void, Void, UIResponse<ActionPoints>> {

    private UICallback listener;

    public GetActionPointsRequest(UICallback listener) {
        this.listener = listener;
    }

    @Override
    protected UIResponse<ActionPoints> doInBackground(Void... params) {
        UIResponse<ActionPoints> responseToSend;
        try {
            // Read inside the try block, so a failure here is reported like a server error rather
            // than ending the background thread.
            String locale = AppApiHeaders.getLocaleHeader();
            ActionPoints response = AmazonService.getInstance().getClient().actionPointsOrgIdGet(OrganizationCenter.getInstance().getOrganizationId(), locale);
            responseToSend = new UIResponse<>(response);
        } catch (Exception ex) {
            responseToSend = new UIResponse<>(new AppErrorResponse(ex));
        }
        return responseToSend;
    }

    @Override
    protected void onPostExecute(UIResponse<ActionPoints> response) {
        super.onPostExecute(response);

        // handle the response
        if(response.getError() != null) {
            // The listener must be non-null, as both branches call it unconditionally on the UI
            // thread.
            listener.onFailure(response.getError());
        } else {
            listener.onSuccess(response.getResult());
        }
    }
}
