/*
 * Retrieves the country list from countriesGet in the background and hands it to a UICallback on
 * the UI thread. No organization, identity or locale value is sent with the call. Any Exception is
 * wrapped in an AppErrorResponse and delivered through onFailure.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.CountryList;

public class GetCountriesRequest extends AsyncTask<Void, Void, UIResponse<CountryList>> {

    private UICallback listener;

    public GetCountriesRequest(UICallback listener) {
        this.listener = listener;
    }

    @Override
    protected UIResponse<CountryList> doInBackground(Void... params) {
        UIResponse<CountryList> responseToSend;
        try {
            // The call takes no arguments, so the request has no state to prepare beforehand.
            CountryList response = AmazonService.getInstance().getClient().countriesGet();
            responseToSend = new UIResponse<>(response);
        } catch (Exception ex) {
            responseToSend = new UIResponse<>(new AppErrorResponse(ex));
        }
        return responseToSend;
    }

    @Override
    protected void onPostExecute(UIResponse<CountryList> response) {
        super.onPostExecute(response);

        // handle the response
        if(response.getError() != null) {
            // The error check comes first, so a UIResponse holding an error never reaches
            // onSuccess.
            listener.onFailure(response.getError());
        } else {
            listener.onSuccess(response.getResult());
        }
    }
}
