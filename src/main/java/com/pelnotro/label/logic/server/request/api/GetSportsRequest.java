/*
 * Loads the sport list in the background and reports it to a UICallback. The call sends no
 * arguments at all, and nothing is read from OrganizationCenter or AppApiHeaders.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.SportList;

public class GetSportsRequest extends AsyncTask<Void, Void, UIResponse<SportList>> {

    private UICallback listener;


    public GetSportsRequest(UICallback listener) {
        this.listener = listener;
    }

    @Override
    protected UIResponse<SportList> doInBackground(Void... params) {

        UIResponse<SportList> result;
        try {
            // The client is taken from the AmazonService singleton on each run. A failure to
            // obtain it is caught below like any other failure of the call.
            final SportList rtn =
                    AmazonService.getInstance().getClient().sportsGet();
            result = new UIResponse<>(rtn);

        } catch (Exception e) {
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<SportList> rtn) {
        // onPostExecute runs on the main thread, so the listener is invoked where UI updates are
        // allowed.
        super.onPostExecute(rtn);
        if (rtn.getError() != null) {
            listener.onFailure(rtn.getError());
        } else {
            listener.onSuccess(rtn.getResult());
        }
    }
}
