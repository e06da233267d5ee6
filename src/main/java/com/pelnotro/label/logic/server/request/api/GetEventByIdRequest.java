/*
 * Loads one event by id for the current organization in the current locale and hands it to a
 * UICallback. The event id is fixed at construction, while the locale and organization id are read
 * when doInBackground runs. Any Exception is packed into an AppErrorResponse so onPostExecute can
 * route it to onFailure.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.server.wrapper.AppApiHeaders;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.Event;

public class GetEventByIdRequest extends AsyncTask<Void, Void, UIResponse<Event>> {

    /**
     * Sent unchanged as the first argument; a null or empty id is not checked here and goes to the
     * client as given.
     */
    private String event_id;
    private UICallback listener;

    public GetEventByIdRequest(String event_id, UICallback listener) {
        this.event_id = event_id;
        this.listener = listener;
    }

    @Override
    protected UIResponse<Event> doInBackground(Void... params) {
        UIResponse<Event> responseToSend;
        try {
            // The locale is read on the background thread for each run, so a locale change between
            // construction and execution is picked up.
            String locale = AppApiHeaders.getLocaleHeader();
            Event response = AmazonService.getInstance().getClient().eventsEventIdGet(event_id, OrganizationCenter.getInstance().getOrganizationId(), locale);
            responseToSend = new UIResponse<>(response);
        } catch (Exception ex) {
            responseToSend = new UIResponse<>(new AppErrorResponse(ex));
        }
        return responseToSend;
    }

    @Override
    protected void onPostExecute(UIResponse<Event> response) {
        super.onPostExecute(response);

        // handle the response
        if(response.getError() != null) {
            // The listener must be non-null, as it is called on both paths.
            listener.onFailure(response.getError());
        } else {
            listener.onSuccess(response.getResult());
        }
    }
}
