/*
 * Loads stat entries for a given user id. Along with it, the call sends the identity header, the
 * locale and the current organization id, and it delivers the UserStatList or the wrapped
 * exception to a UICallback. The work runs in doInBackground and the callback in onPostExecute.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.server.wrapper.AppApiHeaders;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.UserStatList;

public class GetUserStatsRequest extends AsyncTask<Void, Void, UIResponse<UserStatList>> {

    private UICallback listener;
    /**
     * Distinct from the identity header read at run time: usersStatsGet takes the header first and
     * this value second, so the two may differ.
     */
    private String userId;

    public GetUserStatsRequest(String userId, UICallback listener) {
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    protected UIResponse<UserStatList> doInBackground(Void... params) {

        UIResponse<UserStatList> result;
        try {
            String userIdentityId = AppApiHeaders.getIdentityIdHeader();
            String locale = AppApiHeaders.getLocaleHeader();
            final UserStatList rtn =
                    AmazonService.getInstance().getClient().usersStatsGet(userIdentityId, userId, locale, OrganizationCenter.getInstance().getOrganizationId());
            result = new UIResponse<>(rtn);

        } catch (Exception e) {
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<UserStatList> rtn) {
        super.onPostExecute(rtn);
        if (rtn.getError() != null) {
            listener.onFailure(rtn.getError());
        } else {
            listener.onSuccess(rtn.getResult());
        }
    }
}
