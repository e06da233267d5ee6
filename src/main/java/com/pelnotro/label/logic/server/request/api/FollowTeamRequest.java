/*
 * Subscribes the user to the current organization through usersSubscriptionsOrgIdPut and reports
 * the result to a UICallback. Beyond the usual success or failure callback, a successful result
 * also posts a LoginStatus event on the app bus once the listener has been told. On failure no
 * event is posted, so bus subscribers hear only of subscriptions the server accepted.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.models.LoginStatus;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.Success;

public class FollowTeamRequest extends AsyncTask<Void, Void, UIResponse<Success>> {

    private UICallback listener;

    public FollowTeamRequest(UICallback listener) {
        this.listener = listener;
    }

    @Override
    protected UIResponse<Success> doInBackground(Void... params) {
        UIResponse<Success> responseToSend;
        try {
            // The organization id is read at execution time inside the try, so an exception while
            // reading it is reported through onFailure too.
            Success response = AmazonService.getInstance().getClient().usersSubscriptionsOrgIdPut(OrganizationCenter.getInstance().getOrganizationId());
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
        if(response.getError() != null) {
            listener.onFailure(response.getError());
        } else {
            // The listener runs before the bus post, so if onSuccess throws, the LoginStatus event
            // is never sent; reordering these lines would change which happens first.
            listener.onSuccess(response.getResult());
            // post an event to notify user logged in status
            AppBusProvider.getInstance().getBus().post(new LoginStatus());
        }
    }
}
