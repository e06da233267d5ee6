/*
 * Fetches timeline commentary for one event in the background, starting at the stored offset, and
 * passes the list or the wrapped failure to a UICallback. No organization id or header is read;
 * the event id alone scopes the call.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.TimelineCommentaryList;

public class GetTimeLineRequest extends AsyncTask<Void, Void, UIResponse<TimelineCommentaryList>> {

    private UICallback listener;
    private String eventId;
    private int offset;

    public GetTimeLineRequest(String eventId, int offset, UICallback listener) {
        this.eventId = eventId;
        this.offset = offset;
        this.listener = listener;
    }

    @Override
    protected UIResponse<TimelineCommentaryList> doInBackground(Void... params) {

        UIResponse<TimelineCommentaryList> result;
        try {
            final TimelineCommentaryList rtn =
                    AmazonService.getInstance().getClient().timelineGet(offset, eventId, 25);
            result = new UIResponse<>(rtn);

        } catch (Exception e) {
            // Any exception, including one from AmazonService.getInstance(), becomes the error of
            // the UIResponse.
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<TimelineCommentaryList> rtn) {
        super.onPostExecute(rtn);
        if (rtn.getError() != null) {
            listener.onFailure(rtn.getError());
        } else {
            listener.onSuccess(rtn.getResult());
        }
    }
}
