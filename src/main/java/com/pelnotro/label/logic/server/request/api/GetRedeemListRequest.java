/*
 * Loads a list of redeem entries for the current organization in the background, starting at the
 * stored offset. The list, or the wrapped exception, goes to a UICallback once the call finishes.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.RedeemList;

public class GetRedeemListRequest extends AsyncTask<Void, Void, UIResponse<RedeemList>> {

    private UICallback listener;
    private int offset;

    public GetRedeemListRequest(int offset, UICallback listener) {
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    protected UIResponse<RedeemList> doInBackground(Void... params) {

        UIResponse<RedeemList> result;
        try {
            // Unlike the news and posts requests, offset comes before the fixed 25 in this call,
            // so keep this order when editing.
            final RedeemList rtn =
                    AmazonService.getInstance().getClient().redeemGet(OrganizationCenter.getInstance().getOrganizationId(), this.offset, 25);
            result = new UIResponse<>(rtn);

        } catch (Exception e) {
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<RedeemList> rtn) {
        super.onPostExecute(rtn);
        // The error is checked before the result so that a failed call never reaches onSuccess.
        if (rtn.getError() != null) {
            listener.onFailure(rtn.getError());
        } else {
            listener.onSuccess(rtn.getResult());
        }
    }
}
