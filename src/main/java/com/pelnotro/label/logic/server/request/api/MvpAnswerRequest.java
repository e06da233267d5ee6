/*
 * Posts MVPPostData through the API client's mvpAnswerPost off the UI thread and reports the
 * outcome to a UICallback once back on the UI thread. Any exception from the call becomes an
 * AppErrorResponse inside the UIResponse, so the decision between callbacks is made in
 * onPostExecute rather than by letting the worker thread throw.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.MVPPostData;
import com.dorlelio.sdk.model.Success;

public class MvpAnswerRequest extends AsyncTask<Void, Void, UIResponse<Success>>
{
  private MVPPostData postData;
  private UICallback listener;

  public MvpAnswerRequest(MVPPostData postData, UICallback listener)
  {
    this.listener = listener;
    this.postData = postData;
  }

  @Override
  protected UIResponse<Success> doInBackground(Void... params)
  {
    try
    {
      Success success = AmazonService.getInstance().getClient().mvpAnswerPost(postData);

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

    // The error check comes first; onSuccess receives the result only when getError returns null.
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
