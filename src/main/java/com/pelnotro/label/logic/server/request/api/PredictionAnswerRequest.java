/*
 * Submits PredictionPostData via predictPost in the background and delivers the result to a
 * UICallback on the UI thread. Success and failure both travel back as a UIResponse, with
 * exceptions converted to AppErrorResponse, and onPostExecute branches on its error.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.PredictionPostData;
import com.dorlelio.sdk.model.Success;

public class PredictionAnswerRequest extends AsyncTask<Void, Void, UIResponse<Success>>
{
    /**
     * The constructor stores this reference without copying it, so the object's state at the time
     * doInBackground runs is what gets posted.
     */
    private PredictionPostData predictionPostData;
    private UICallback listener;

    public PredictionAnswerRequest(PredictionPostData predictionPostData,
                                   UICallback listener)
    {
      this.listener = listener;
      this.predictionPostData = predictionPostData;
    }

    @Override
    protected UIResponse<Success> doInBackground(Void... params)
    {
      try
      {
        Success success = AmazonService.getInstance().getClient().predictPost(predictionPostData);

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

      // A present error wins even if a result were also set, and onSuccess is reached only when
      // getError is null.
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
