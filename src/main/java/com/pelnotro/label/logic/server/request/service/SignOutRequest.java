/*
 * Background sign-out that calls getCredentials with null. When logins are set, that clears the
 * provider's logins and cached credentials; in every case it then refreshes and rebuilds the
 * clients. Success reaches the callback as the string "200", and any exception is delivered
 * through onFailure.
 */
package com.pelnotro.label.logic.server.request.service;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;

public class SignOutRequest extends AsyncTask<Void, Void, UIResponse<String>> {

  private UICallback listener;

  public SignOutRequest(UICallback listener) {
    this.listener = listener;
  }

  @Override protected UIResponse<String> doInBackground(Void... params) {
    UIResponse<String> response;
    try {
      AmazonService.getInstance().getCredentials(null);
      // The "200" is a fixed success marker; no server response is read here.
      response = new UIResponse<>("200");
    }
    catch (Exception ex) {
      response = new UIResponse<>(new AppErrorResponse(ex));
    }

    return response;
  }

  @Override protected void onPostExecute(UIResponse<String> result) {
    super.onPostExecute(result);

    if (result.getError() != null) {
      listener.onFailure(result.getError());
    }
    else {
      listener.onSuccess(result.getResult());
    }
  }
}
