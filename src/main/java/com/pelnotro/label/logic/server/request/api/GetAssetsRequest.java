/*
 * Fetches a page of assets for the current organization, filtered by type, query and event id, and
 * gives the AssetList to a UICallback. Unlike most tasks here, it takes the identity id straight
 * from the AmazonService credentials provider rather than from AppApiHeaders. All constructor
 * arguments are stored unchanged and sent from doInBackground together with the fixed 25 and the
 * organization id. The UI-thread callback then splits success and failure on UIResponse.getError.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.AssetList;

public class GetAssetsRequest extends AsyncTask<Void, Void, UIResponse<AssetList>> {

    private String type;
    private String query;
    /**
     * Sent as text through String.valueOf, so true goes out as "true" and false as "false".
     */
    private boolean isRanking;
    private int offset;
    /**
     * Passed through as given, with no null or empty check.
     */
    private String event_id;
    private UICallback listener;

    public GetAssetsRequest(String type, String query, boolean isRanking, int offset, String event_id, UICallback listener) {
        this.type = type;
        this.query = query;
        this.isRanking = isRanking;
        this.offset = offset;
        this.event_id = event_id;
        this.listener = listener;
    }

    @Override
    protected UIResponse<AssetList> doInBackground(Void... params) {
        UIResponse<AssetList> responseToSend;
        try {
            // getIdentityId runs on the background thread inside the try, so any exception it
            // throws reaches onFailure instead of escaping the task.
            String identityId = AmazonService.getInstance().getCredentialsProvider().getIdentityId();

            // The order differs from the constructor: identity, query, 25, ranking flag, offset,
            // type, organization id, event id. Because several of these are Strings, swapped
            // arguments would still compile, so the order must be kept by hand.
            AssetList resp = AmazonService.getInstance().getClient().assetsGet( identityId,
                                                                                query,
                                                                                25,
                                                                                String.valueOf(isRanking),
                                                                                offset,
                                                                                type,
                                                                                OrganizationCenter.getInstance().getOrganizationId(),
                                                                                event_id);
            responseToSend = new UIResponse<>(resp);
        } catch (Exception ex) {
            responseToSend = new UIResponse<>(new AppErrorResponse(ex));
        }
        return responseToSend;
    }

    @Override
    protected void onPostExecute(UIResponse<AssetList> response) {
        super.onPostExecute(response);

        // handle the response
        if(response.getError() != null) {
            listener.onFailure(response.getError());
        } else {
            listener.onSuccess(response.getResult());
        }
    }
}
