/*
 * Fetches the user record for the identity header within the current organization, in the
 * background. It passes the user to a UICallback or reports the failure. Both inputs are read at
 * execution time, so the listener is the only thing captured at construction.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.server.wrapper.AppApiHeaders;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.User;

public class GetUserRequest extends AsyncTask<Void, Void, UIResponse<User>> {

    private UICallback listener;

    public GetUserRequest(UICallback listener) {
        this.listener = listener;
    }

    @Override
    protected UIResponse<User> doInBackground(Void... params) {

        UIResponse<User> result;
        try {
            // Read here, not in the constructor, so the task sends whichever identity is current
            // when it runs.
            String userIdentityId = AppApiHeaders.getIdentityIdHeader();
            final User rtn =
                    AmazonService.getInstance().getClient().usersGet(userIdentityId, OrganizationCenter.getInstance().getOrganizationId());
            result = new UIResponse<>(rtn);

        } catch (Exception e) {
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<User> rtn) {
        super.onPostExecute(rtn);
        if (rtn.getError() != null) {
            listener.onFailure(rtn.getError());
        } else {
            listener.onSuccess(rtn.getResult());
        }
    }
}
