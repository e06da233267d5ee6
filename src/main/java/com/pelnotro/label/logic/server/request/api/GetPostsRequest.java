/*
 * Requests social posts for an event and a social type within the current organization, running
 * the call off the main thread. The caller supplies the offset, the social type and the event id.
 * The identity header and the organization id are read when the task runs, and the outcome reaches
 * a UICallback through a UIResponse.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.server.wrapper.AppApiHeaders;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.PostsList;

public class GetPostsRequest extends AsyncTask<Void, Void, UIResponse<PostsList>> {

    private UICallback listener;
    /**
     * Passed straight through; no bounds check happens here, so a negative value reaches the
     * client as it is.
     */
    private int offset;
    private String socialType;
    private String eventId;

    public GetPostsRequest(int offset, String socialType, String eventId, UICallback listener) {
        this.offset = offset;
        this.socialType = socialType;
        this.eventId = eventId;
        this.listener = listener;
    }

    @Override
    protected UIResponse<PostsList> doInBackground(Void... params) {

        UIResponse<PostsList> result;
        try {

            String userIdentityId = AppApiHeaders.getIdentityIdHeader();
            // Ten positional arguments: identity, a fixed 25, offset, two empty strings,
            // socialType, organization id, an empty string, eventId and a final empty string.
            // Since most of them are strings, shifting one compiles yet sends values to the wrong
            // parameters.
            final PostsList rtn = AmazonService.getInstance().getClient().socialPostsGet(userIdentityId, 25,
                    offset, "", "", socialType, OrganizationCenter.getInstance().getOrganizationId(), "", this.eventId, "");
            result = new UIResponse<>(rtn);

        } catch (Exception e) {
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<PostsList> rtn) {
        super.onPostExecute(rtn);
        if (rtn.getError() != null) {
            listener.onFailure(rtn.getError());
        } else {
            listener.onSuccess(rtn.getResult());
        }
    }
}
