/*
 * Sends an EventLocation check-in to checkinPost on a background thread and hands the Success
 * result or an error to a UICallback on the UI thread. The location is fixed at construction and
 * passed unchanged to the client. Any Exception from the call becomes an AppErrorResponse, so
 * onPostExecute always receives a UIResponse to branch on.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.EventLocation;
import com.dorlelio.sdk.model.Success;

public class EventCheckInRequest extends AsyncTask<Void, Void, UIResponse<Success>> {

    private UICallback listener;
    /**
     * Stored as given and read only in doInBackground; it is not inspected or checked for null
     * here.
     */
    private EventLocation eventLocation;

    public EventCheckInRequest(EventLocation eventLocation, UICallback listener) {
        this.listener = listener;
        this.eventLocation = eventLocation;
    }

    @Override
    protected UIResponse<Success> doInBackground(Void... params) {
        UIResponse<Success> responseToSend;
        try {
            Success resp = AmazonService.getInstance().getClient().checkinPost(eventLocation);
            responseToSend = new UIResponse<>(resp);
        } catch (Exception ex) {
            // Any Exception, including one caused by a bad location, ends here and is reported
            // through onFailure instead of escaping the background thread.
            responseToSend = new UIResponse<>(new AppErrorResponse(ex));
        }
        return responseToSend;
    }

    @Override
    protected void onPostExecute(UIResponse<Success> response) {
        super.onPostExecute(response);

        // handle the response
        if(response.getError() != null) {
            listener.onFailure(response.getError());
        } else {
            listener.onSuccess(response.getResult());
        }
    }
}
