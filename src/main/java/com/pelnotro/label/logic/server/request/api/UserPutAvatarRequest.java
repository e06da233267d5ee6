/*
 * Sends an AvatarPut with usersAvatarsPut on a worker thread and returns the outcome to a
 * UICallback on the UI thread. The Success or the caught exception, wrapped as an
 * AppErrorResponse, travels in a UIResponse. onPostExecute branches on that UIResponse.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.AvatarPut;
import com.dorlelio.sdk.model.Success;

public class UserPutAvatarRequest extends AsyncTask<Void, Void, UIResponse<Success>> {

  /**
   * Held by reference from construction until doInBackground sends it.
   */
  private AvatarPut avatarPut;
  private UICallback listener;

  public UserPutAvatarRequest(AvatarPut avatarPut, UICallback listener)
  {
    this.listener = listener;
    this.avatarPut = avatarPut;
  }

  @Override
  protected UIResponse<Success> doInBackground(Void... params) {

    try {
      Success success = AmazonService.getInstance().getClient().usersAvatarsPut(this.avatarPut);

      return new UIResponse<>(success);
    } catch (Exception e) {
      return new UIResponse<>(new AppErrorResponse(e));
    }
  }

  @Override
  protected void onPostExecute(final UIResponse<Success> result) {
    super.onPostExecute(result);

    // Exactly one callback runs: onFailure when an error is present, otherwise onSuccess with the
    // Success.
    if (result.getError() != null) {
      listener.onFailure(result.getError());
    } else {
      listener.onSuccess(result.getResult());
    }
  }
}
