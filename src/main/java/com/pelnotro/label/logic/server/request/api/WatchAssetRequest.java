/*
 * Sends WatchData with watchPut on a worker thread and reports the outcome to a UICallback on the
 * UI thread. doInBackground turns both the Success and any thrown exception into a UIResponse.
 * onPostExecute then calls onFailure or onSuccess depending on whether that response carries an
 * error.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.Success;
import com.dorlelio.sdk.model.WatchData;

public class WatchAssetRequest extends AsyncTask<Void, Void, UIResponse<Success>>
{

    /**
     * Kept as passed in and read only when the request runs.
     */
    private WatchData watchData;
    private UICallback listener;

    public WatchAssetRequest(WatchData watchData, UICallback listener)
    {
      this.listener = listener;
      this.watchData = watchData;
    }

    @Override
    protected UIResponse<Success> doInBackground(Void... params)
    {
      try
      {
        Success success = AmazonService.getInstance().getClient().watchPut(watchData);

        return new UIResponse<>(success);
      }
      catch (Exception e)
      {
        return new UIResponse<>(new AppErrorResponse(e));
      }
    }

    @Override
    protected void onPostExecute(final UIResponse<Success> result)
    {
      super.onPostExecute(result);

      // Only one callback fires per task; the error check decides which, and onSuccess receives
      // the Success from watchPut.
      if (result.getError() != null)
      {
        listener.onFailure(result.getError());
      }
      else
      {
        listener.onSuccess(result.getResult());
      }
    }

}
