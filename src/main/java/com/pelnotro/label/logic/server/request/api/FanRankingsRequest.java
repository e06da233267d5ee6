/*
 * Fetches one slice of the user ranking list for the current organization in the background and
 * delivers the UserList to a UICallback on the UI thread. The caller supplies only the offset; the
 * literal 25 and the organization id are added inside doInBackground. Exceptions thrown by the
 * client become an AppErrorResponse, which onPostExecute routes to onFailure.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.UserList;

public class FanRankingsRequest extends AsyncTask<Void, Void, UIResponse<UserList>> {

    /**
     * Passed straight to rankingsGet as its first argument with no range check, so a negative
     * value goes to the server as is.
     */
    private int offSet;
    private UICallback listener;

    public FanRankingsRequest(int offSet, UICallback listener) {
        this.offSet = offSet;
        this.listener = listener;
    }

    @Override
    protected UIResponse<UserList> doInBackground(Void... params) {
        UIResponse<UserList> responseToSend;
        try {
            // The 25 is fixed in code, so every request sends the same second argument whatever
            // the offset; changing it means editing this call.
            UserList resp = AmazonService.getInstance().getClient().rankingsGet(  offSet,
                                                                                25,
                                                                                OrganizationCenter.getInstance().getOrganizationId());
            responseToSend = new UIResponse<>(resp);
        } catch (Exception ex) {
            responseToSend = new UIResponse<>(new AppErrorResponse(ex));
        }
        return responseToSend;
    }

    @Override
    protected void onPostExecute(UIResponse<UserList> response) {
        super.onPostExecute(response);

        // handle the response
        if(response.getError() != null) {
            listener.onFailure(response.getError());
        } else {
            listener.onSuccess(response.getResult());
        }
    }
}
