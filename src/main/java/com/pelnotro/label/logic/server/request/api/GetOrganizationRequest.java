/*
 * Fetches a single organization by the id given to the constructor, in the current locale, on a
 * background thread. The result, or the wrapped failure, then goes to a UICallback on the main
 * thread.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.server.wrapper.AppApiHeaders;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.Organization;

public class GetOrganizationRequest extends AsyncTask<Void, Void, UIResponse<Organization>> {

    private UICallback listener;
    /**
     * Supplied by the caller instead of read from OrganizationCenter, so this request can look up
     * an organization other than the current one.
     */
    private String orgId;

    public GetOrganizationRequest(String orgId, UICallback listener) {
        this.orgId = orgId;
        this.listener = listener;
    }

    @Override
    protected UIResponse<Organization> doInBackground(Void... params) {

        UIResponse<Organization> result;
        try {
            String locale = AppApiHeaders.getLocaleHeader();
            final Organization rtn =
                    AmazonService.getInstance().getClient().organizationGet(orgId, locale);
            result = new UIResponse<>(rtn);

        } catch (Exception e) {
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<Organization> org) {
        super.onPostExecute(org);
        // A non-null error always takes precedence; onSuccess runs only when no error was
        // recorded.
        if (org.getError() != null) {
            listener.onFailure(org.getError());
        } else {
            listener.onSuccess(org.getResult());
        }
    }
}
