/*
 * Background task that refreshes the AWS credentials for one user through
 * AmazonService.getCredentials and reports the outcome to a UI callback. doInBackground turns any
 * exception into an error-carrying UIResponse. onPostExecute, which AsyncTask runs on the main
 * thread, then calls onFailure when an error is set and onSuccess otherwise.
 */
package com.pelnotro.label.logic.server.request.service;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.Success;
import com.dorlelio.sdk.model.User;

public class GetCredentialsRequest extends AsyncTask<Void, Void, UIResponse<Success>> {

  private User user;
  private UICallback listener;

  public GetCredentialsRequest(User currentUser, UICallback listener) {
    this.listener = listener;
    this.user = currentUser;
  }

  @Override protected UIResponse<Success> doInBackground(Void... params) {
    UIResponse<Success> response;
    try {
      AmazonService.getInstance().getCredentials(user);

      // The new Success object is only a completion signal; nothing from the refresh is copied
      // into it.
      Success result = new Success();
      response = new UIResponse<>(result);
    }
    catch (Exception ex) {
      response = new UIResponse<>(new AppErrorResponse(ex));
    }
    return response;
  }

  @Override protected void onPostExecute(UIResponse<Success> result) {
    super.onPostExecute(result);

    if (result.getError() != null) {
      listener.onFailure(result.getError());
    }
    else {
      listener.onSuccess(result.getResult());
    }
  }
}
