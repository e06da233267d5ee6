/*
 * Loads notifications for the current organization on a background thread and passes the list or
 * the error to a UICallback when done. The offset is kept as a string, and no identity or locale
 * header is read before the client call.
 */
package com.pelnotro.label.logic.server.request.api;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.NotificationsList;

public class GetNotificationsRequest extends AsyncTask<Void, Void, UIResponse<NotificationsList>> {

    private UICallback listener;
    private String from;
    /**
     * Stored as a String and passed to notificationsGet unchanged, with no parsing or range check.
     */
    private String offset;
    private String to;

    public GetNotificationsRequest(String from, String offset, String to, UICallback listener) {

        this.from = from;
        this.offset = offset;
        this.to = to;
        this.listener = listener;
    }

    @Override
    protected UIResponse<NotificationsList> doInBackground(Void... params) {

        UIResponse<NotificationsList> result;
        try {
            // String.valueOf(25) yields "25", so this call receives that count as a string; from,
            // offset and to follow in the same order the constructor took them.
            final NotificationsList rtn =
                    AmazonService.getInstance().getClient().notificationsGet(OrganizationCenter.getInstance().getOrganizationId(), String.valueOf(25), from, offset, to);
            result = new UIResponse<>(rtn);
        } catch (Exception e) {
            // Any Exception from the singleton lookups or from the client call ends up here, so
            // none escapes doInBackground and the listener still learns of the failure.
            result = new UIResponse<>(new AppErrorResponse(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(UIResponse<NotificationsList> rtn) {
        super.onPostExecute(rtn);
        if (rtn.getError() != null) {
            listener.onFailure(rtn.getError());
        } else {
            listener.onSuccess(rtn.getResult());
        }
    }
}
