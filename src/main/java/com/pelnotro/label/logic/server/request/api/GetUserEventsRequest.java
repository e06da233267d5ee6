/*
 * Loads user events filtered by a status string on a background thread, sending the identity and
 * locale headers read when the task runs. The call returns an EventList. onPostExecute sends
 * either that list or the caught error to the UICallback.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.server.wrapper.AppApiHeaders;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.EventList;

public class GetUserEventsRequest extends AsyncTask<Void, Void, UIResponse<EventList>> {

    private UICallback listener;
    private int offset;
    /**
     * Passed through unchanged as the filter argument; no check is made on its value here.
     */
    private String status;

    public GetUserEventsRequest(int offset, String status, UICallback listener) {
        this.offset = offset;
        this.status = status;
        this.listener = listener;
    }

    @Override
    protected UIResponse<EventList> doInBackground(Void... params) {

        UIResponse<EventList> result;
        try {
            String userIdentityId = AppApiHeaders.getIdentityIdHeader();
            String locale = AppApiHeaders.getLocaleHeader();

            final EventList rtn =
                    AmazonService.getInstance().getClient().usersEventsGet(userIdentityId, locale, this.status, 25, this.offset);
            result = new UIResponse<>(rtn);

        } catch (Exception e) {
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<EventList> rtn) {
        super.onPostExecute(rtn);
        if (rtn.getError() != null) {
            listener.onFailure(rtn.getError());
        } else {
            listener.onSuccess(rtn.getResult());
        }
    }
}
