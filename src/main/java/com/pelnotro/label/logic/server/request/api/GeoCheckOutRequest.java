/*
 * Posts GeoData to geocheckoutPost off the main thread and passes Success or an error to a
 * UICallback on the UI thread. It follows the same flow as GeoCheckInRequest and differs only in
 * the client method called. Thrown Exceptions become an AppErrorResponse that onPostExecute routes
 * to onFailure.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.GeoData;
import com.dorlelio.sdk.model.Success;

public class GeoCheckOutRequest extends AsyncTask<Void, Void, UIResponse<Success>> {

    private UICallback listener;
    /**
     * Kept from construction and sent unchanged; no null check is made here.
     */
    private GeoData geoData;

    public GeoCheckOutRequest(GeoData geoData, UICallback listener) {
        this.listener = listener;
        this.geoData = geoData;
    }

    @Override
    protected UIResponse<Success> doInBackground(Void... params) {
        UIResponse<Success> responseToSend;
        try {
            Success resp = AmazonService.getInstance().getClient().geocheckoutPost(geoData);
            responseToSend = new UIResponse<>(resp);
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
            // onFailure is chosen whenever the UIResponse carries an error, otherwise onSuccess
            // receives the result, so exactly one callback fires per run.
            listener.onFailure(response.getError());
        } else {
            listener.onSuccess(response.getResult());
        }
    }
}
