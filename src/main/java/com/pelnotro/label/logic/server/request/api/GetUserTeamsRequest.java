/*
 * Fetches the user's subscriptions list on a background thread and hands it to a UICallback on the
 * UI thread. doInBackground reads the locale header and calls usersSubscriptionsGet. It wraps
 * either the OrganizationList or the caught exception in a UIResponse. onPostExecute then sends
 * that wrapper to exactly one of onFailure or onSuccess.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.server.wrapper.AppApiHeaders;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.OrganizationList;

public class GetUserTeamsRequest extends AsyncTask<Void, Void, UIResponse<OrganizationList>> {

    private UICallback listener;

    public GetUserTeamsRequest(UICallback listener)
    {
        this.listener = listener;
    }

    @Override
    protected UIResponse<OrganizationList> doInBackground(Void... params) {

        try {
            // The header is read when the task runs, not when it is built, so a locale change made
            // before execution is the one sent.
            String locale = AppApiHeaders.getLocaleHeader();

            // Exceptions thrown by getInstance or getClient are caught below along with failures
            // of the call itself.
            OrganizationList organizationCollection = AmazonService.getInstance().getClient().usersSubscriptionsGet(locale);

            return new UIResponse<>(organizationCollection);
        } catch (Exception e) {

            return new UIResponse<>(new AppErrorResponse(e));
        }
    }

    @Override
    protected void onPostExecute(final UIResponse<OrganizationList> result) {
        super.onPostExecute(result);

        if (result.getError() != null) {
            listener.onFailure(result.getError());
        } else {
            listener.onSuccess(result.getResult());
        }
    }
}
