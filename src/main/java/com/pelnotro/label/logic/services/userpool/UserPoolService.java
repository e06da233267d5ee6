/*
 * Builds and caches a single Cognito user pool and derives Cognito users and login maps from it.
 * getUserPool creates the pool lazily on the first call, using anonymous credentials, 30-second
 * connection and socket timeouts, and the configured region. Later calls return the same static
 * instance whatever Context they pass. getEmailLogins builds a map from the user pool's provider
 * name to the given token.
 */
package com.pelnotro.label.logic.services.userpool;

import android.annotation.SuppressLint;
import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.regions.Region;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProviderClient;
import com.pelnotro.label.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class UserPoolService {

    /**
     * Static, so the Context given on the first getUserPool call is held for the life of the
     * process; the lint warning about that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static CognitoUserPool cognitoUserPool;

    public static UserPoolService getInstance() {
        return Loader.INSTANCE;
    }

    public CognitoUserPool getUserPool(Context context) {
        if (cognitoUserPool == null) {
            ClientConfiguration cc = new ClientConfiguration();
            // Both timeouts are in milliseconds, so 30000 means 30 seconds.
            cc.setConnectionTimeout(30000);
            cc.setSocketTimeout(30000);
            AmazonCognitoIdentityProviderClient cipClient = new AmazonCognitoIdentityProviderClient(new AnonymousAWSCredentials(), cc);
            // Setup the region you are using
            cipClient.setRegion(Region.getRegion(AppConfig.REGION));
            // Initiate the CognitoUserPool object
            cognitoUserPool = new CognitoUserPool(context, "YOUR_USER_POOL_ID", "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET", cipClient);
        }
        return cognitoUserPool;
    }

    public CognitoUser getCognitoUser(Context context) {
        // Delegates to the shared pool, creating it first if needed, so the Context matters only
        // on the very first call.
        return getUserPool(context).getCurrentUser();
    }

    public CognitoUser getCognitoUserByUserName(Context context, String userName) {
        return getUserPool(context).getUser(userName);
    }

    /**
     * Generate logins
     */
    public Map<String, String> getEmailLogins(String identifierToken) {
        // The key has the form cognito-idp.<region>.amazonaws.com/<pool id>, with the region name
        // lowercased. For example, a region named us-east-1 gives
        // cognito-idp.us-east-1.amazonaws.com/ followed by the pool id. If building the key
        // throws, the stack trace is printed and an empty map is returned.
        Map<String, String> logins = new HashMap<>();
        try {
            // Cognito user pool provider
            logins.put("cognito-idp." + AppConfig.REGION.getName().toLowerCase() + ".amazonaws.com/" + "YOUR_USER_POOL_ID", identifierToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logins;
    }

    /**
     * Load instance
     */
    private static class Loader {
        static volatile UserPoolService INSTANCE = new UserPoolService();
    }
}
