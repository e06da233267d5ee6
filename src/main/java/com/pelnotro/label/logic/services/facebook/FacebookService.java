package com.pelnotro.label.logic.services.facebook;

import com.facebook.AccessToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the Cognito logins of the Facebook session.
 */
public class FacebookService {

  public static FacebookService getInstance() {
    return FacebookService.Loader.INSTANCE;
  }

  /**
   * The key is the Facebook identity provider name. The value is null when no Facebook session is
   * open.
   */
  public Map<String, String> getFacebookLogin() {
    Map<String, String> login = new HashMap<>();
    AccessToken accessToken = AccessToken.getCurrentAccessToken();
    // The key is always present, even without a session, so callers must check the value, not the
    // key.
    login.put("graph.facebook.com", accessToken != null ? accessToken.getToken() : null);
    return login;
  }

  private static class Loader {
    static volatile FacebookService INSTANCE = new FacebookService();
  }
}
