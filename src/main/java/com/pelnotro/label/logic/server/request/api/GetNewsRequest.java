/*
 * Fetches a list of news posts without blocking the main thread and reports the outcome to a
 * UICallback. doInBackground reads the identity and locale headers and the current organization
 * id, then calls newsPostsGet with the type, from, offset and to values given to the constructor.
 * It wraps either the returned list or any caught exception in a UIResponse. onPostExecute then
 * sends that response to onFailure or onSuccess.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.server.wrapper.AppApiHeaders;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.NewsPostsList;

/**
 * As with any AsyncTask, an instance can be executed only once, so build a new one for each fetch.
 */
public class GetNewsRequest extends AsyncTask<Void, Void, UIResponse<NewsPostsList>> {

    private UICallback listener;
    private String type;
    private String from;
    private int offset;
    private String to;

    public GetNewsRequest(String type, String from, int offset, String to, UICallback listener) {
        this.type = type;
        this.from = from;
        this.offset = offset;
        this.to = to;
        this.listener = listener;
    }

    /**
     * The headers and the organization id are read here, when the task runs, not in the
     * constructor, so a task built earlier uses whatever values are current at execution time.
     */
    @Override
    protected UIResponse<NewsPostsList> doInBackground(Void... params) {

        UIResponse<NewsPostsList> result;
        try {

            String userIdentityId = AppApiHeaders.getIdentityIdHeader();
            String locale = AppApiHeaders.getLocaleHeader();
            // The argument order differs from the constructor: a fixed 25 comes before offset,
            // type follows offset, and locale and the organization id sit between type and from.
            final NewsPostsList rtn = AmazonService.getInstance().getClient().newsPostsGet(userIdentityId, 25,
                    offset, type, locale, OrganizationCenter.getInstance().getOrganizationId(), from, to);
            result = new UIResponse<>(rtn);
        } catch (Exception e) {
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<NewsPostsList> rtn) {
        super.onPostExecute(rtn);
        if (rtn.getError() != null) {
            listener.onFailure(rtn.getError());
        } else {
            listener.onSuccess(rtn.getResult());
        }
    }
}
