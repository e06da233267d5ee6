/*
 * Retrieves the avatar list from avatarsGet in the background and passes it to a UICallback on the
 * UI thread. The call sends no arguments, so nothing from OrganizationCenter or AppApiHeaders
 * affects it. A thrown Exception becomes an AppErrorResponse and ends in onFailure.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.AvatarList;

public class GetAvatarsRequest extends AsyncTask<Void, Void, UIResponse<AvatarList>> {

    private UICallback listener;

    public GetAvatarsRequest(UICallback listener) {
        this.listener = listener;
    }

    @Override
    protected UIResponse<AvatarList> doInBackground(Void... params) {
        UIResponse<AvatarList> responseToSend;
        try {
            // Without parameters, repeated runs issue identical requests; any difference in
            // results comes from the server.
            AvatarList response = AmazonService.getInstance().getClient().avatarsGet();
            responseToSend = new UIResponse<>(response);
        } catch (Exception ex) {
            responseToSend = new UIResponse<>(new AppErrorResponse(ex));
        }
        return responseToSend;
    }

    @Override
    protected void onPostExecute(UIResponse<AvatarList> response) {
        super.onPostExecute(response);

        // handle the response
        if(response.getError() != null) {
            // Both branches call the listener, so it must be set at construction.
            listener.onFailure(response.getError());
        } else {
            listener.onSuccess(response.getResult());
        }
    }
}
