/*
 * Fetches the rewards list of the current organization off the main thread and returns it, or the
 * exception hit, to a UICallback. Its only input is the organization id, read from
 * OrganizationCenter when the task executes, not when it is built.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.RewardList;

public class GetRewardsList extends AsyncTask<Void, Void, UIResponse<RewardList>> {

    /**
     * The only field: the listener stays referenced by the task until onPostExecute uses it, so it
     * remains reachable for the whole request.
     */
    private UICallback listener;

    public GetRewardsList(UICallback listener) {
        this.listener = listener;
    }

    @Override
    protected UIResponse<RewardList> doInBackground(Void... params) {

        UIResponse<RewardList> result;
        try {
            final RewardList rtn =
                    AmazonService.getInstance().getClient().rewardsGet(OrganizationCenter.getInstance().getOrganizationId());
            result = new UIResponse<>(rtn);

        } catch (Exception e) {
            // Catching Exception also covers failures from the singleton getters, not only from
            // the network call.
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<RewardList> rtn) {
        super.onPostExecute(rtn);
        if (rtn.getError() != null) {
            listener.onFailure(rtn.getError());
        } else {
            listener.onSuccess(rtn.getResult());
        }
    }
}
