/*
 * Sends VoteData to voteUpPut on a background thread and hands the result to a UICallback on the
 * UI thread. The Success, or any exception wrapped as an AppErrorResponse, is returned as a
 * UIResponse so that onPostExecute can choose the callback.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.Success;
import com.dorlelio.sdk.model.VoteData;

public class VoteAssetUpRequest extends AsyncTask<Void, Void, UIResponse<Success>>
{

    /**
     * Stored by reference; its contents at the time doInBackground runs are what the server
     * receives.
     */
    private VoteData voteData;
    private UICallback listener;

    public VoteAssetUpRequest(VoteData voteData, UICallback listener)
    {
      this.voteData = voteData;
      this.listener = listener;
    }

    @Override
    protected UIResponse<Success> doInBackground(Void... params) {
      try {
        Success success = AmazonService.getInstance().getClient().voteUpPut(voteData);

        return new UIResponse<>(success);
      } catch (Exception e) {
        return new UIResponse<>(new AppErrorResponse(e));
      }
    }

    @Override
    protected void onPostExecute(final UIResponse<Success> result) {
      super.onPostExecute(result);

      // A present error always takes the failure path; onSuccess is called only when getError
      // returns null.
      if (result.getError() != null) {
        listener.onFailure(result.getError());
      } else {
        listener.onSuccess(result.getResult());
      }
    }
}
