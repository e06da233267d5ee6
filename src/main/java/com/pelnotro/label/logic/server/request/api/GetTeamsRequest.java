/*
 * Searches organizations by text query, sport and country, starting from the given offset, on a
 * background thread. Unlike the requests scoped to the current organization, it sends the identity
 * and locale headers but no organization id. It then routes the UIResponse to the listener's
 * success or failure method.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.server.wrapper.AppApiHeaders;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.OrganizationList;

public class GetTeamsRequest extends AsyncTask<Void, Void, UIResponse<OrganizationList>> {

    private UICallback listener;
    /**
     * Passed as given, null or empty included; no trimming or validation happens before the call.
     */
    private String query;
    private String sport;
    private int offset;
    private String country;


    public GetTeamsRequest(String query, String sport, int offset, String country, UICallback listener) {
        this.listener = listener;
        this.query = query;
        this.sport = sport;
        this.offset = offset;
        this.country = country;
    }

    @Override
    protected UIResponse<OrganizationList> doInBackground(Void... params) {

        UIResponse<OrganizationList> result;
        try {

            String userIdentityId = AppApiHeaders.getIdentityIdHeader();
            String locale = AppApiHeaders.getLocaleHeader();

            // The order differs from the constructor: identity, query, a fixed 25, offset, locale,
            // sport, country. This means query and sport are separated by 25, offset and locale.
            final OrganizationList rtn =
                    AmazonService.getInstance().getClient().organizationsGet(userIdentityId, query, 25, this.offset, locale, sport, country);
            result = new UIResponse<>(rtn);

        } catch (Exception e) {
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<OrganizationList> rtn) {
        super.onPostExecute(rtn);
        if (rtn.getError() != null) {
            listener.onFailure(rtn.getError());
        } else {
            listener.onSuccess(rtn.getResult());
        }
    }
}
