/*
 * Activates a redemption on a worker thread by sending only the id of the given Redeem to
 * redeemActivateRedeemIdPost. The Redeem returned by the server, not the one passed in, reaches
 * onSuccess on the UI thread. Failures arrive at onFailure as an AppErrorResponse.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.Redeem;

public class RedeemRewardActivateRequest extends AsyncTask<Void, Void, UIResponse<Redeem>>
{

  private Redeem redeem;
  private UICallback listener;

  public RedeemRewardActivateRequest(Redeem redeem, UICallback listener)
  {
    this.listener = listener;
    this.redeem = redeem;
  }

  @Override
  protected UIResponse<Redeem> doInBackground(Void... params) {

    try {
      // A null redeem throws here inside the try, so it is reported through onFailure rather than
      // crashing the task.
      Redeem result = AmazonService.getInstance().getClient().redeemActivateRedeemIdPost(redeem.getId());

      return new UIResponse<>(result);
    } catch (Exception e) {
      return new UIResponse<>(new AppErrorResponse(e));
    }
  }

  @Override
  protected void onPostExecute(final UIResponse<Redeem> result) {
    super.onPostExecute(result);

    if (result.getError() != null) {
      listener.onFailure(result.getError());
    } else {
      listener.onSuccess(result.getResult());
    }
  }
}
