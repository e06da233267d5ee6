/*
 * Posts QuestionPostData with questionAnswerPost on a background thread and returns the outcome to
 * a UICallback on the UI thread. The network call's Success, or any exception it throws wrapped as
 * an AppErrorResponse, is carried in a UIResponse to onPostExecute.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.QuestionPostData;
import com.dorlelio.sdk.model.Success;

public class QuestionAnswerRequest extends AsyncTask<Void, Void, UIResponse<Success>>
{
  /**
   * Stored as given; its contents are read only when doInBackground runs.
   */
  private QuestionPostData questionPostData;
  private UICallback listener;

  public QuestionAnswerRequest(QuestionPostData questionPostData,
                               UICallback listener)
  {
    this.listener = listener;
    this.questionPostData = questionPostData;
  }

  @Override
  protected UIResponse<Success> doInBackground(Void... params)
  {
    try
    {
      Success success = AmazonService.getInstance().getClient().questionAnswerPost(questionPostData);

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

    // The error check decides the branch, so onSuccess is called only when getError returns null.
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
