/*
 * Fetches a page of events with a given status for the current organization and returns the
 * EventList to a UICallback. Identity id and locale come from AppApiHeaders and are read, with the
 * organization id, in doInBackground. GetHomeNewsDataRequest makes the same eventsGet call with 5
 * and offset 0, while this task sends 25 and the caller's offset.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.server.wrapper.AppApiHeaders;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.EventList;

public class GetEventsRequest extends AsyncTask<Void, Void, UIResponse<EventList>> {

    private UICallback listener;
    /**
     * Forwarded as the third argument of eventsGet with no validation here.
     */
    private String status;
    private int offset;

    /**
     * The constructor takes status, offset and listener, while the client call expects identity,
     * locale, status, 25, organization id and offset, in that order.
     */
    public GetEventsRequest( String status, int offset, UICallback listener ) {
        this.listener = listener;
        this.status = status;
        this.offset = offset;
    }

    @Override
    protected UIResponse<EventList> doInBackground(Void... params) {
        UIResponse<EventList> responseToSend;
        try {
            // Both headers are read inside the try, so a failure while reading them is reported
            // through onFailure.
            String identityId = AppApiHeaders.getIdentityIdHeader();
            String locale = AppApiHeaders.getLocaleHeader();
            // The offset goes in the last position; moving it next to the 25 would still compile,
            // since both are int values.
            EventList response = AmazonService.getInstance().getClient().eventsGet(identityId,
                                                                                    locale,
                                                                                    status,
                                                                                    25,
                                                                                    OrganizationCenter.getInstance().getOrganizationId(),
                                                                                    offset);
            responseToSend = new UIResponse<>(response);
        } catch (Exception ex) {
            responseToSend = new UIResponse<>(new AppErrorResponse(ex));
        }
        return responseToSend;
    }

    @Override
    protected void onPostExecute(UIResponse<EventList> response) {
        super.onPostExecute(response);

        // handle the response
        if(response.getError() != null) {
            listener.onFailure(response.getError());
        } else {
            listener.onSuccess(response.getResult());
        }
    }
}
