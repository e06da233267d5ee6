/*
 * Sends PollPostData with pollAnswerPost on a worker thread, then calls back the UICallback on the
 * UI thread. doInBackground never throws: a Success is wrapped in a UIResponse, and any exception
 * is wrapped as an AppErrorResponse. onPostExecute then picks the callback from that wrapper.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.PollPostData;
import com.dorlelio.sdk.model.Success;

public class PollAnswerRequest extends AsyncTask<Void, Void, UIResponse<Success>>
{
  private PollPostData postData;
  private UICallback listener;

  public PollAnswerRequest(PollPostData postData, UICallback listener)
  {
    this.listener = listener;
    this.postData = postData;
  }

  @Override
  protected UIResponse<Success> doInBackground(Void... params)
  {
    try
    {
      Success success = AmazonService.getInstance().getClient().pollAnswerPost(postData);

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

    // Exactly one callback runs per task: onFailure when an error is present, otherwise onSuccess
    // with the Success.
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
