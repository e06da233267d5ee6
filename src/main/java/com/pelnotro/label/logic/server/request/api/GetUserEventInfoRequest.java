/*
 * Requests user event info for a single event id off the main thread and reports it to a
 * UICallback. Only the event id is sent; neither the headers nor OrganizationCenter are consulted.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.UserEventInfo;

public class GetUserEventInfoRequest extends AsyncTask<Void, Void, UIResponse<UserEventInfo>> {

    private UICallback listener;
    /**
     * Sent as the only argument of usersEventInfoEventIdGet, with no null or empty check.
     */
    private String eventId;

    public GetUserEventInfoRequest(String eventId, UICallback listener) {
        this.eventId = eventId;
        this.listener = listener;
    }

    @Override
    protected UIResponse<UserEventInfo> doInBackground(Void... params) {

        UIResponse<UserEventInfo> result;
        try {
            final UserEventInfo rtn =
                    AmazonService.getInstance().getClient().usersEventInfoEventIdGet(eventId);
            result = new UIResponse<>(rtn);

        } catch (Exception e) {
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<UserEventInfo> rtn) {
        super.onPostExecute(rtn);
        // A non-null error sends control to onFailure; otherwise the result goes to onSuccess.
        if (rtn.getError() != null) {
            listener.onFailure(rtn.getError());
        } else {
            listener.onSuccess(rtn.getResult());
        }
    }
}
