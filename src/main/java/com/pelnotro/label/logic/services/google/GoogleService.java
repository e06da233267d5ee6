/*
 * Obtains a Google ID token for server login from a process-wide singleton. initGoogle must run
 * before getGoogleLogin, since it builds the sign-in options and the API client that
 * getGoogleLogin connects with. getGoogleLogin blocks while it connects and tries silent sign-in.
 * If that fails, it falls back to a token from the account manager for the given email. The
 * returned map always holds the key accounts.google.com, whose value may be null.
 */
package com.pelnotro.label.logic.services.google;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.text.TextUtils;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class GoogleService {

  public static final int GOOGLE_SIGN_IN_REQUEST_CODE = 9001;
  private GoogleSignInOptions gso;
  private GoogleApiClient googleApiClient;

  public static GoogleService getInstance(){
    return GoogleService.Loader.INSTANCE;
  }

  public void initGoogle() {
    gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
      .requestEmail()
      .build();
    googleApiClient = new GoogleApiClient.Builder(BFanLabelApplication.getContext())
      .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
      .build();
  }

  public Map<String, String> getGoogleLogin(String email){
    Map<String, String> login = new HashMap<>();
    // blockingConnect and await block the calling thread, so this must be called off the main
    // thread.
    ConnectionResult result = googleApiClient.blockingConnect();

    if (result.isSuccess()) {
      GoogleSignInResult opr = Auth.GoogleSignInApi.silentSignIn(googleApiClient).await();

      // Silent sign-in can return an account without an ID token; that case and a failed
      // connection both use the account manager.
      if(opr.getSignInAccount() != null
        && opr.getSignInAccount().getIdToken() != null) {
        login.put("accounts.google.com", opr.getSignInAccount().getIdToken());
        LogUtils.i("Google Login Silent.");
      }
      else {
        login.put("accounts.google.com", getTokenWithAccountManage(email));
        LogUtils.i("Google Login with Manage.");
      }
    } else {
      login.put("accounts.google.com", getTokenWithAccountManage(email));
      LogUtils.i("Google Login with Manage.");
    }

    return login;
  }

  /**
   * Returns null when there are no Google accounts, the email is empty, no account name equals it
   * exactly, or fetching fails. IOException and GoogleAuthException go to the exception manager
   * instead of propagating.
   */
  private String getTokenWithAccountManage(String mEmail){
    String accessToken = null;

    try {
      AccountManager mAccountManager = AccountManager.get(BFanLabelApplication.getContext());
      if (mAccountManager != null) {
        Account[] accounts = mAccountManager.getAccountsByType("com.google");
        // The audience scope asks for an ID token issued for the web client id, the same id
        // initGoogle requests its token for.
        final String scope = "audience:server:client_id:YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com";

        if (accounts.length > 0) {
          if (!TextUtils.isEmpty(mEmail)) {
            for (Account account : accounts) {
              if (mEmail.equals(account.name)) {
                accessToken = GoogleAuthUtil.getToken(BFanLabelApplication.getContext(), account.name, scope);
                break;
              }
            }
          }
        }
      }

      LogUtils.i("Google Token: " + (accessToken != null ? "received" : "null"));
    } catch (IOException | GoogleAuthException exception) {
      AppExceptionManager.getInstance().processException(exception);
    }

    return accessToken;
  }

  public GoogleApiClient getGoogleApiClient() {
    return googleApiClient;
  }

  public GoogleSignInOptions getGso() {
    return gso;
  }

  /**
   * Holder class: INSTANCE is created when Loader is first loaded, which happens on the first
   * getInstance call.
   */
  private static class Loader{
    static volatile GoogleService INSTANCE = new GoogleService();
  }
}
