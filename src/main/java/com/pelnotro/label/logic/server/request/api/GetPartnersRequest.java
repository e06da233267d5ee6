/*
 * Loads the partner list of the current organization in the background and reports it through a
 * UICallback. The caller passes no query input: the organization id is read from
 * OrganizationCenter when the task runs. The result or the caught exception reaches onPostExecute
 * inside a UIResponse.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.PartnerList;

public class GetPartnersRequest extends AsyncTask<Void, Void, UIResponse<PartnerList>> {

    private UICallback listener;

    public GetPartnersRequest(UICallback listener) {
        this.listener = listener;
    }

    @Override
    protected UIResponse<PartnerList> doInBackground(Void... params) {

        UIResponse<PartnerList> result;
        try {
            // Because the organization id is read at run time, switching the current organization
            // after construction but before execution changes which organization's partners are
            // requested.
            final PartnerList rtn =
                    AmazonService.getInstance().getClient().partnersOrgIdGet(OrganizationCenter.getInstance().getOrganizationId());
            result = new UIResponse<>(rtn);

        } catch (Exception e) {
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<PartnerList> rtn) {
        // onPostExecute runs on the main thread, so the listener is called where view updates are
        // allowed.
        super.onPostExecute(rtn);
        if (rtn.getError() != null) {
            listener.onFailure(rtn.getError());
        } else {
            listener.onSuccess(rtn.getResult());
        }
    }
}
