/*
 * Saves a User with usersProfilePut on a background thread and reports the Success or the error to
 * a UICallback on the UI thread. Exceptions are caught and wrapped as AppErrorResponse, so the UI
 * side always receives a UIResponse to branch on.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.Success;
import com.dorlelio.sdk.model.User;

public class SaveProfileRequest extends AsyncTask<Void, Void, UIResponse<Success>>
{
  /**
   * The constructor keeps the reference, so edits to this User before the task runs are included
   * in the update.
   */
  private User user;
  private UICallback listener;

  public SaveProfileRequest(User user, UICallback listener)
  {
    this.listener = listener;
    this.user = user;
  }

  @Override
  protected UIResponse<Success> doInBackground(Void... params)
  {
    try
    {
      Success success = AmazonService.getInstance().getClient().usersProfilePut(user);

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

    // onSuccess is reached only when getError returns null.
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
