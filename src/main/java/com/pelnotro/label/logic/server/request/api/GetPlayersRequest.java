/*
 * Retrieves the roster for one event in the current organization on a background thread and
 * reports it to a UICallback. The event id comes from the constructor and the organization id from
 * OrganizationCenter at execution time. rosterGet receives them in the order organization id, then
 * event id.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.PlayersList;

public class GetPlayersRequest extends AsyncTask<Void, Void, UIResponse<PlayersList>> {

    private UICallback listener;
    /**
     * Passed as the second argument of rosterGet, after the organization id.
     */
    private String event_id;

    public GetPlayersRequest(String event_id, UICallback listener) {
        this.event_id = event_id;
        this.listener = listener;
    }

    @Override
    protected UIResponse<PlayersList> doInBackground(Void... params) {

        UIResponse<PlayersList> result;
        try {
            final PlayersList rtn =
                    AmazonService.getInstance().getClient().rosterGet(OrganizationCenter.getInstance().getOrganizationId(), event_id);
            result = new UIResponse<>(rtn);

        } catch (Exception e) {
            // Failures are wrapped, not rethrown, so the response handed to onPostExecute carries
            // the error, and onFailure is called instead of onSuccess.
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<PlayersList> rtn) {
        super.onPostExecute(rtn);
        if (rtn.getError() != null) {
            listener.onFailure(rtn.getError());
        } else {
            listener.onSuccess(rtn.getResult());
        }
    }
}
