/*
 * Converts an exception from a server call into a numeric status, an error code and a user-facing
 * message, the form handed to UICallback.onFailure. The constructor sets the general message,
 * reports the exception to the exception manager, then dispatches on its type so that one prepare
 * method overwrites the defaults. Service errors take status and code from the exception and a
 * message that AppErrorMapping maps from a key parsed out of the response body. Client and other
 * errors fall back from the exception's message to its cause's message to the general text.
 */
package com.pelnotro.label.logic.server.error;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.cognito.exceptions.NetworkException;
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException;
import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.Error;
import com.pelnotro.label.logic.server.error.base.AppErrorBase;
import com.pelnotro.label.logic.server.error.mapping.AppErrorMapping;
import com.pelnotro.label.logic.server.error.regex.AppErrorExtract;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import java.net.UnknownHostException;

/**
 * AWS server error response handler
 *
 */
public class AppErrorResponse extends AppErrorBase {

    /**
     * Stays -1 when no branch assigns a status, as for null input or for exceptions outside the
     * two network-check cases; errorCode likewise stays null unless a service exception was
     * handled.
     */
    private int errorStatusCode = -1;
    private String errorMessage = "";
    private String errorCode;

    public AppErrorResponse(@Nullable Exception errEx) {
        // Assigned before the null check so that a null exception still yields the general
        // message.
        errorMessage = BFanLabelApplication.getInstance().getString(R.string.general_error_message);

        if (errEx == null) {
            return;
        }

        logExceptionForEasyDebug(errEx);

        // AmazonServiceException extends AmazonClientException in the AWS SDK, so it must be
        // tested first or service errors would take the client branch.
        if (errEx instanceof AmazonServiceException) {
            prepareAmazonServiceExceptionError((AmazonServiceException) errEx);
        } else if (errEx instanceof AmazonClientException) {
            prepareAmazonClientExceptionError((AmazonClientException) errEx);
        } else {
            prepareExceptionError(errEx);
        }
    }

    /**
     * Handle all AmazonServiceCallException (from the WS calls)
     */
    private synchronized void prepareAmazonServiceExceptionError(@Nullable AmazonServiceException e) {
        if (e == null) {
            return;
        }

        // An authorization failure replaces the server's own status with ERR_400 and shows the
        // session message instead of any mapped text.
        if (e instanceof NotAuthorizedException) {
            errorStatusCode = ERR_400;
            errorCode = e.getErrorCode();
            errorMessage = BFanLabelApplication.getInstance().getString(R.string.session_message);
        } else {
            errorStatusCode = e.getStatusCode();
            errorCode = e.getErrorCode();

            // getErrorJsonData never returns null, so when the body yields no known key,
            // getErrorMessage supplies the general message in place of the constructor default.
            Error errorObject = getErrorJsonData(e.getErrorMessage());

            if (errorObject != null) {
                errorMessage = AppErrorMapping.getErrorMessage(errorObject.getErrorMessage_key());
            }
        }
    }

    /**
     * Handle all AmazonClientException errors except for AmazonServiceException
     */
    private synchronized void prepareAmazonClientExceptionError(@Nullable AmazonClientException e){
        if (e == null) {
            return;
        }

        // Either an SDK network failure or an unresolved host counts as connection loss, giving
        // ERR_100 and the connection-down text.
        if (e instanceof NetworkException || e.getCause() instanceof UnknownHostException) {
            errorStatusCode = ERR_100;
            errorMessage = BFanLabelApplication.getInstance().getString(R.string.conn_down_message);
        } else {
            String exceptionMessage = e.getMessage();
            Throwable cause = e.getCause();
            String causeExceptionMessage = "";
            if (cause != null) {
                causeExceptionMessage = cause.getMessage();
            }

            // Example: a null message with the cause message "timeout" gives "timeout"; if both
            // are empty the general message is used. The status keeps -1 on this path.
            if (!TextUtils.isEmpty(exceptionMessage)) {
                errorMessage = exceptionMessage;
            } else if (!TextUtils.isEmpty(causeExceptionMessage)){
                errorMessage = causeExceptionMessage;
            } else {
                errorMessage = BFanLabelApplication.getContext().getString(R.string.general_error_message);
            }
        }
    }

    /**
     * Handles all server exceptions except for AmazonServiceException and AmazonClientException
     */
    private synchronized void prepareExceptionError(@Nullable Exception e) {
        if (e == null) {
            return;
        }

        String exceptionMessage = e.getMessage();
        Throwable cause = e.getCause();
        String causeExceptionMessage = "";
        if (cause != null) {
            causeExceptionMessage = cause.getMessage();
        }

        // Same fallback order as the client branch, so the raw exception text reaches the user
        // without any mapping.
        if (!TextUtils.isEmpty(exceptionMessage)) {
            errorMessage = exceptionMessage;
        } else if (!TextUtils.isEmpty(causeExceptionMessage)){
            errorMessage = causeExceptionMessage;
        } else {
            errorMessage = BFanLabelApplication.getContext().getString(R.string.general_error_message);
        }
    }

    /**
     * Debug method to ease finding error causes
     * Hands the incoming error to the exception manager
     */
    private synchronized void logExceptionForEasyDebug(@Nullable Exception errEx) {
        AppExceptionManager.getInstance().processException(errEx);
    }

    /**
     * Extract data returned by server and map to bFan custom Error model
     */
    private Error getErrorJsonData(String errString) {
        // Returns an empty Error instead of null when the string is empty or when extraction or
        // parsing fails; parse failures are only logged.
        Error error = null;

        if (!TextUtils.isEmpty(errString)) {
            try {
                String jasonExtracted = AppErrorExtract.getInstance().errorJson(errString);
                error = new Gson().fromJson(jasonExtracted, Error.class);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
        if (error == null) {
            error = new Error();
        }
        return error;
    }

    public int getErrorStatusCode() {
        return errorStatusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
