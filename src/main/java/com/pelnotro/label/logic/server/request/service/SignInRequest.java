/*
 * Background sign-in task that first loads AWS credentials for the user and then stamps the user
 * with the Cognito identity ID and the current organization ID. It then posts that user to the
 * backend signin endpoint and hands either the returned User or the wrapped error to a UI callback
 * on the main thread. The identity ID is read only after getCredentials has refreshed the
 * provider.
 */
package com.pelnotro.label.logic.server.request.service;

import android.os.AsyncTask;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.response.UIResponse;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.dorlelio.sdk.model.User;

public class SignInRequest extends AsyncTask<Void, Void, UIResponse<User>> {

    /**
     * Changed in place by doInBackground: identity and organization IDs are written onto this
     * object before it is sent.
     */
    private User user;
    private UICallback listener;

    public SignInRequest(User currentUser, UICallback listener) {
        this.user = currentUser;
        this.listener = listener;
    }

    @Override protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override protected UIResponse<User> doInBackground(Void... params) {
        UIResponse<User> response;
        try {
            // Must run first: it sets the logins for the user's provider, refreshes, and rebuilds
            // the API client that signinPost uses below.
            AmazonService.getInstance().getCredentials(user);

            // We set the Cognito Identity ID and the Organization ID.
            user.setIdentityId(
                    AmazonService.getInstance().getCredentialsProvider().getIdentityId());
            user.setOrgId(
                    OrganizationCenter.getInstance().getOrganizationId());

            // Calling signinPost on APIgateway to signin user to our backend
            User result = AmazonService.getInstance()
                    .getClient()
                    .signinPost(user);
            response = new UIResponse<>(result);
        }
        catch (Exception ex) {
            // Failures in either the credential refresh or the backend call end up here as an
            // error response rather than escaping the worker thread.
            response = new UIResponse<>(new AppErrorResponse(ex));
        }
        return response;
    }

    @Override protected void onPostExecute(UIResponse<User> result) {
        super.onPostExecute(result);

        if (result.getError() != null) {
            listener.onFailure(result.getError());
        }
        else {
            listener.onSuccess(result.getResult());
        }
    }
}
