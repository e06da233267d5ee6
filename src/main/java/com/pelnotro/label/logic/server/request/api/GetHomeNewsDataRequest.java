/*
 * Builds the data for the home news view by making two blocking calls in sequence, one for current
 * events and one for home news posts, and combining them in a HomeNewsData. Both calls share the
 * identity id and locale read once at the start, and both use the organization id from
 * OrganizationCenter. Because both calls sit in one try block, either one failing yields a single
 * AppErrorResponse and no partial HomeNewsData. The UI-thread callback then receives either the
 * combined object or that error.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.config.internal.EventType;
import com.pelnotro.label.config.internal.NewsType;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.models.HomeNewsData;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.server.wrapper.AppApiHeaders;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.EventList;
import com.dorlelio.sdk.model.NewsPostsList;

public class GetHomeNewsDataRequest extends AsyncTask<Void, Void, UIResponse<HomeNewsData>> {

    private UICallback listener;

    public GetHomeNewsDataRequest(UICallback listener) {
        this.listener = listener;
    }

    @Override
    protected UIResponse<HomeNewsData> doInBackground(Void... params) {
        UIResponse<HomeNewsData> responseToSend;
        try {
            // Read once and reused by both calls, so events and news are requested with the same
            // identity and locale.
            String indentityId = AppApiHeaders.getIdentityIdHeader();
            String locale = AppApiHeaders.getLocaleHeader();
            // Events come first, with EventType.CURRENT_EVENT as status, a fixed 5 and offset 0,
            // so only the first slice of current events is ever requested. If this call throws,
            // newsPostsGet is never made.
            EventList eventList = AmazonService.getInstance().getClient().eventsGet(indentityId,
                                                                                    locale,
                                                                                    EventType.CURRENT_EVENT.getType(),
                                                                                    5,
                                                                                    OrganizationCenter.getInstance().getOrganizationId(),
                                                                                    0);

            // News posts use 25 and offset 0 with NewsType.HOME as type, so later pages are not
            // reachable through this task; the two trailing empty strings are passed as literals.
            NewsPostsList newsList = AmazonService.getInstance().getClient().newsPostsGet(  indentityId,
                                                                                            25,
                                                                                            0,
                                                                                            NewsType.HOME.getType(),
                                                                                            locale,
                                                                                            OrganizationCenter.getInstance().getOrganizationId(),
                                                                                            "",
                                                                                            "");

            // HomeNewsData is built only after both calls return, so a result reaching onSuccess
            // holds the objects returned by both.
            HomeNewsData homeNewsData = new HomeNewsData(eventList, newsList);
            responseToSend = new UIResponse<>(homeNewsData);
        } catch (Exception ex) {
            responseToSend = new UIResponse<>(new AppErrorResponse(ex));
        }
        return responseToSend;
    }

    @Override
    protected void onPostExecute(UIResponse<HomeNewsData> response) {
        super.onPostExecute(response);

        // handle the response
        if(response.getError() != null) {
            // A failure in either request arrives here as one error, and onFailure cannot tell
            // which call caused it from this task alone.
            listener.onFailure(response.getError());
        } else {
            listener.onSuccess(response.getResult());
        }
    }
}
