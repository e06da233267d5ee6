/*
 * Checks a Username through validateUsernamePost in the background and reports to a UICallback on
 * the UI thread. Whatever the server rejects arrives as an exception, which is caught, wrapped as
 * an AppErrorResponse and routed to onFailure. A normal return is routed to onSuccess.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.Success;
import com.dorlelio.sdk.model.Username;

public class ValidateUsernameRequest extends AsyncTask<Void, Void, UIResponse<Success>>
{
  private Username username;
  private UICallback listener;

  public ValidateUsernameRequest(Username username, UICallback listener)
  {
    this.listener = listener;
    this.username = username;
  }

  @Override
  protected UIResponse<Success> doInBackground(Void... params)
  {
    try
    {
      // Any exception from this call, of any type, ends up in the UIResponse instead of
      // propagating off the worker thread.
      Success success = AmazonService.getInstance().getClient().validateUsernamePost(this.username);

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

    // The branch depends only on getError: non-null goes to onFailure, null to onSuccess.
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
