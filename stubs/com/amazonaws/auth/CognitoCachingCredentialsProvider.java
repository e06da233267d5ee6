/*
 * Stand-in for the Cognito identity credentials provider. Identities are kept on the device:
 * each distinct logins map gets a generated identity id, stored in SharedPreferences; a login
 * that is an OpenID token (JWT) counts by its user ("sub"), not by the token of one sign-in; the
 * session credentials last one hour after each refresh.
 */
package com.amazonaws.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class CognitoCachingCredentialsProvider implements AWSCredentialsProvider {

    private static final String UNAUTHENTICATED = "identityId";

    private final SharedPreferences prefs;
    private final String regionName;
    private Map<String, String> logins = new HashMap<>();
    private String identityId;
    private Date expiration;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region,
                                             ClientConfiguration configuration) {
        prefs = context.getSharedPreferences("CognitoIdentity." + identityPoolId, Context.MODE_PRIVATE);
        regionName = region.getName();
    }

    public void setLogins(Map<String, String> logins) {
        this.logins = logins == null ? new HashMap<String, String>() : new HashMap<>(logins);
        identityId = null;
        expiration = null;
    }

    public Map<String, String> getLogins() {
        return logins;
    }

    /**
     * The identity of the current logins: the stored one, or a new one when these logins were
     * never seen. A login without a token is refused.
     */
    public synchronized String getIdentityId() {
        if (identityId == null) {
            Map<String, String> users = new TreeMap<>();
            for (Map.Entry<String, String> login : logins.entrySet()) {
                if (login.getValue() == null || login.getValue().isEmpty()) {
                    throw new NotAuthorizedException("Invalid login token for " + login.getKey());
                }
                users.put(login.getKey(), user(login.getValue()));
            }
            String key = logins.isEmpty() ? UNAUTHENTICATED : "logins:" + users;
            identityId = prefs.getString(key, null);
            if (identityId == null) {
                identityId = regionName + ":" + UUID.randomUUID();
                prefs.edit().putString(key, identityId).apply();
            }
        }
        return identityId;
    }

    /** The "sub" claim of a JWT; any other token stands for itself. */
    private static String user(String token) {
        String[] parts = token.split("\\.");
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.decode(parts[1], Base64.URL_SAFE),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.has("sub") ? claims.get("sub").getAsString() : token;
        } catch (RuntimeException e) {
            return token;
        }
    }

    @Override
    public synchronized void refresh() {
        getIdentityId();
        expiration = new Date(System.currentTimeMillis() + 3600000L);
    }

    @Override
    public synchronized AWSCredentials getCredentials() {
        if (expiration == null || expiration.getTime() < System.currentTimeMillis()) {
            refresh();
        }
        final String id = identityId;
        // The access key id here is the identity id and the secret key is empty, unlike the AWS
        // SDK, which returns temporary session credentials from Cognito.
        return new AWSCredentials() {
            @Override
            public String getAWSAccessKeyId() {
                return id;
            }

            @Override
            public String getAWSSecretKey() {
                return "";
            }
        };
    }

    /**
     * Null until the first refresh.
     */
    public Date getSessionCredentitalsExpiration() {
        return expiration;
    }

    public synchronized void clearCredentials() {
        expiration = null;
    }

    /**
     * Forgets the current identity and the unauthenticated one, so the next refresh without
     * logins gets a new identity.
     */
    public synchronized void clear() {
        clearCredentials();
        identityId = null;
        prefs.edit().remove(UNAUTHENTICATED).apply();
    }
}
