/*
 * Requests a page of games of a given type for the current organization and delivers the GameList
 * to a UICallback. The caller supplies the type and offset; the identity id from AppApiHeaders,
 * the organization id and the fixed 25 are added in doInBackground. Exceptions are wrapped in an
 * AppErrorResponse and routed to onFailure on the UI thread.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.server.wrapper.AppApiHeaders;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.GameList;

public class GetGamesRequest extends AsyncTask<Void, Void, UIResponse<GameList>> {

    private String type;
    /**
     * Passed unchanged to gamesGet with no range check.
     */
    private int offSet;
    private UICallback listener;

    public GetGamesRequest( String type, int offSet, UICallback listener  ) {
        this.type = type;
        this.offSet = offSet;
        this.listener = listener;
    }

    @Override
    protected UIResponse<GameList> doInBackground(Void... params) {
        UIResponse<GameList> responseToSend;
        try {
            String identityId = AppApiHeaders.getIdentityIdHeader();
            // The organization id comes first here, followed by the identity id, the fixed 25, the
            // offset and the type, which is not the order used by the events and rankings calls.
            GameList response = AmazonService.getInstance().getClient().gamesGet(OrganizationCenter.getInstance().getOrganizationId(), identityId, 25, offSet, type);
            responseToSend = new UIResponse<>(response);
        } catch (Exception ex) {
            responseToSend = new UIResponse<>(new AppErrorResponse(ex));
        }
        return responseToSend;
    }

    @Override
    protected void onPostExecute(UIResponse<GameList> response) {
        super.onPostExecute(response);

        // handle the response
        if(response.getError() != null) {
            listener.onFailure(response.getError());
        } else {
            listener.onSuccess(response.getResult());
        }
    }
}
