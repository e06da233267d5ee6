/*
 * Sends RedeemPostData to redeemPost in the background and passes the Redeem the server returns to
 * a UICallback on the UI thread. Both the result and any exception, the latter as an
 * AppErrorResponse, are carried in a UIResponse. onPostExecute chooses the callback from that
 * UIResponse.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.Redeem;
import com.dorlelio.sdk.model.RedeemPostData;

public class RedeemRewardRequest extends AsyncTask<Void, Void, UIResponse<Redeem>>
{
  private RedeemPostData redeemPostData;
  private UICallback listener;

  public RedeemRewardRequest(RedeemPostData redeemPostData, UICallback listener)
  {
    this.listener = listener;
    this.redeemPostData = redeemPostData;
  }

  @Override
  protected UIResponse<Redeem> doInBackground(Void... params)
  {
    try
    {
      // The returned Redeem is handed on as is; this class keeps no copy of it.
      Redeem result = AmazonService.getInstance().getClient().redeemPost(redeemPostData);

      return new UIResponse<>(result);
    }
    catch (Exception e)
    {
      return new UIResponse<>(new AppErrorResponse(e));
    }
  }

  @Override
  protected void onPostExecute(final UIResponse<Redeem> result)
  {
    super.onPostExecute(result);

    // Only one callback fires: onFailure if an error is present, otherwise onSuccess.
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
