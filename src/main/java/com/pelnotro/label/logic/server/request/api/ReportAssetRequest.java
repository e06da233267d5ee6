/*
 * Reports an asset through reportAssetIdPut on a worker thread and notifies a UICallback on the UI
 * thread. The asset id and type are fixed at construction. The organization id is read from
 * OrganizationCenter only when the request runs. Any exception becomes an AppErrorResponse in the
 * returned UIResponse.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.Success;

public class ReportAssetRequest extends AsyncTask<Void, Void, UIResponse<Success>>
{

    private String assetId;
    private String type;

    private UICallback listener;

    public ReportAssetRequest(String assetId, String type, UICallback listener)
    {
      this.listener = listener;
      this.assetId = assetId;
      this.type = type;
    }

    @Override
    protected UIResponse<Success> doInBackground(Void... params) {

      try {
        // Arguments go in the order asset id, organization id, type; the organization is whichever
        // one OrganizationCenter holds at run time.
        Success success = AmazonService.getInstance().getClient().reportAssetIdPut(assetId, OrganizationCenter.getInstance().getOrganizationId(), type);

        return new UIResponse<>(success);
      } catch (Exception e) {
        return new UIResponse<>(new AppErrorResponse(e));
      }
    }

    @Override
    protected void onPostExecute(final UIResponse<Success> result) {
      super.onPostExecute(result);

      // An error in the UIResponse sends control to onFailure; otherwise onSuccess gets the
      // Success.
      if (result.getError() != null) {
        listener.onFailure(result.getError());
      } else {
        listener.onSuccess(result.getResult());
      }
    }
}
