/*
 * Static helpers that supply header values for API calls: the Cognito identity ID from the shared
 * credentials provider and the ISO3 language code from AppUtils.
 */
package com.pelnotro.label.logic.server.wrapper;

import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.pelnotro.label.utils.general.AppUtils;

public class AppApiHeaders {

    public static String getIdentityIdHeader() {
        return AmazonService.getInstance().getCredentialsProvider().getIdentityId();
    }

    public static String getLocaleHeader() {
        return AppUtils.getInstance().getLanguageISO3();
    }

}
