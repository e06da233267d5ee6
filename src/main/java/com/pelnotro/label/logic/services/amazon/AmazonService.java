/*
 * Central holder of the app's AWS objects: a Cognito caching credentials provider and the S3, SNS
 * and API Gateway clients built from it. They are kept in static fields behind a lazily created
 * singleton. Creating the singleton builds the provider and registers the foreground helper.
 * getCredentials sets logins for the user's sign-in provider, refreshes, and rebuilds every
 * client; the client getters call it on first use. The class also parses S3 URLs and registers the
 * device push token as an SNS platform endpoint whose ARN is stored in AppPreferences.
 */
package com.pelnotro.label.logic.services.amazon;

import android.text.TextUtils;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesResult;
import com.amazonaws.services.sns.model.InvalidParameterException;
import com.amazonaws.services.sns.model.NotFoundException;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;
import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.config.internal.LoginType;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.services.facebook.FacebookService;
import com.pelnotro.label.logic.services.google.GoogleService;
import com.pelnotro.label.logic.services.userpool.UserPoolService;
import com.blankj.utilcode.util.LogUtils;
import com.dorlelio.sdk.BFanAppAPIClient;
import com.dorlelio.sdk.model.User;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmazonService {

  private static AmazonForegroundHelper amazonForegroundHelper;

  /**
   * Shared by every client below; getCredentialsProvider recreates it if the field is null.
   */
  private static CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider;

  /**
   * The three clients stay null until getCredentials first runs, and each later call replaces all
   * of them.
   */
  private static AmazonSNSClient            amazonSNSClient;
  private static AmazonS3Client             amazonS3Client;
  private static BFanAppAPIClient           client;

  public static AmazonService getInstance() {
    return Loader.INSTANCE;
  }

  /**
   * Runs once through the Loader holder. Registering the foreground helper here means resume-time
   * credential checks start as soon as the service exists.
   */
  public AmazonService() {
    initCognitoCachingCredentialsProvider();

    amazonForegroundHelper = AmazonForegroundHelper.getInstance();
    amazonForegroundHelper.init();
  }

  private void initCognitoCachingCredentialsProvider() {
    ClientConfiguration clientConfiguration = new ClientConfiguration();
    // Both timeouts are in milliseconds, so 30000 gives each connect and each socket read 30
    // seconds.
    clientConfiguration.setConnectionTimeout(30000);
    clientConfiguration.setSocketTimeout(30000);

    // The caching provider keeps the identity ID and session credentials on the device between
    // launches.
    cognitoCachingCredentialsProvider = new CognitoCachingCredentialsProvider(
        BFanLabelApplication.getContext(), // get the context for the application
        "YOUR_IDENTITY_POOL_ID", // Identity Pool ID
        AppConfig.REGION, // Region
        clientConfiguration
    );
  }

  /**
   * Set the logins of the credentials provider for the given user (or clear them when null),
   * refresh it and rebuild the S3, SNS and API Gateway clients.
   */
  public void getCredentials(User user) throws Exception {

    if (getCredentialsProvider() != null) {

      // if user is not null, the client is logging in
      if (user != null) {
        // A provider string matching none of the three login types leaves the current logins as
        // they were before the refresh.
        if (user.getProvider() != null &&
            user.getProvider().equals(LoginType.FACEBOOK.getStringType())) {
          getCredentialsProvider().setLogins(FacebookService.getInstance().getFacebookLogin());
        }
        else if (user.getProvider() != null &&
            user.getProvider().equals(LoginType.GOOGLE.getStringType())) {
          // Google logins are keyed by the user's email, email logins by the user's identifier.
          getCredentialsProvider().setLogins(
              GoogleService.getInstance().getGoogleLogin(user.getEmail()));
        }
        else if (user.getProvider() != null &&
            user.getProvider().equals(LoginType.EMAIL.getStringType())) {

          getCredentialsProvider().setLogins(
              UserPoolService.getInstance().getEmailLogins(user.getIdentifier()));
        }
      }
      // null with logins set indicates the client is logging out; with none, nobody was logged
      // in and the identity is kept
      else if (!getCredentialsProvider().getLogins().isEmpty()) {
        // Credentials, cached identity and logins are all cleared, so the refresh below starts
        // without the signed-in identity.
        getCredentialsProvider().clearCredentials();
        getCredentialsProvider().clear();
        getCredentialsProvider().setLogins(null);
      }

      // Refresh to update AWS credentials validity.
      getCredentialsProvider().refresh();

      // Create S3 client with new cognitoCachingCredentialsProvider
      amazonS3Client = new AmazonS3Client(getCredentialsProvider());
      // Every client is pinned to AppConfig.REGION, the same region the provider was built with.
      amazonS3Client.setRegion(Region.getRegion(AppConfig.REGION));

      // Create SNS client with new cognitoCachingCredentialsProvider
      amazonSNSClient = new AmazonSNSClient(getCredentialsProvider());
      amazonSNSClient.setRegion(Region.getRegion(AppConfig.REGION));

      // Create APIGateway with new cognitoCachingCredentialsProvider
      ApiClientFactory factory = new ApiClientFactory();
      factory.credentialsProvider(getCredentialsProvider());
      factory.endpoint("https://api.placeholder.example/stage/1");
      factory.region(Region.getRegion(AppConfig.REGION).getName());
      // Requests made through this client are signed with the provider's credentials;
      // SignInRequest reaches it through getClient.
      client = factory.build(BFanAppAPIClient.class);

      LogUtils.i("Amazon identityId: " + getCredentialsProvider().getIdentityId());
    }
  }

  /**
   * From a S3 FULL URL object link, get the bucket name.
   */
  public String getS3Bucket(String imageUrl) {
    final String BUCKET = "https://(.*?).s3.amazonaws.com/";
    Pattern p = Pattern.compile(BUCKET);
    Matcher m = p.matcher(imageUrl);
    String bucket = "";
    if (m.find()) {
      bucket = m.toMatchResult().group(1);
    }
    return bucket;
  }

  /**
   * From a S3 FULL URL object link, get the key.
   */
  public String getS3Key(String imageUrl) {
    final String KEY = ".s3.amazonaws.com/(.*?)$";
    Pattern p = Pattern.compile(KEY);
    Matcher matcher = p.matcher(imageUrl);
    String key = "";
    if (matcher.find()) {
      key = matcher.toMatchResult().group(1);
    }
    return key;
  }

  /**
   * Get S3 bucket file expiration time for URL.
   * It's 1 week after now.
   */
  public Date getS3ExpirationTimeUrl() {
    // 604800000 ms equals 7 × 24 × 3600 × 1000.
    return new Date(System.currentTimeMillis() + 604800000L);
  }

  //region SNS

  /**
   * Register to SNS
   */
  public void register(String token, String arn) {
    // The flow reuses the stored endpoint ARN or creates one, then reads its attributes. It
    // creates again if SNS no longer has the endpoint, or updates in place if the token, enabled
    // flag or custom data differ. The resulting ARN is saved back to preferences.
    String endpointArn;
    // Computed once, so creating, comparing and updating all use the same custom data.
    String customData = getCustomData();

    endpointArn = AppPreferences.getInstance().getEndPointArn();

    // Check if ARN exist
    boolean updateNeeded = false;
    boolean createNeeded = false;
    if (TextUtils.isEmpty(endpointArn)) {
      createNeeded = true;
    }
    // Create the new endpoint
    if (createNeeded) {
      endpointArn = createEndpoint(token, arn, customData);
      // After this reset, the later create branch fires only when the attribute lookup reports
      // NotFound.
      createNeeded = false;
    }

    try {
      GetEndpointAttributesRequest geaReq =
          new GetEndpointAttributesRequest().withEndpointArn(endpointArn);
      // Only NotFoundException is caught here; any other SNS error propagates out of register.
      GetEndpointAttributesResult geaRes =
          getAmazonSNSClient().getEndpointAttributes(geaReq);

      // If the token, enabled flag or custom data differ from what is expected, the endpoint is
      // updated in place rather than created again. An endpoint made without custom data has no
      // CustomUserData attribute.
      if (!geaRes.getAttributes().get("Token").equals(token) ||
          !geaRes.getAttributes().get("Enabled").equalsIgnoreCase("true") ||
          !TextUtils.equals(geaRes.getAttributes().get("CustomUserData"), customData)) {

        updateNeeded = true;
      }
    }
    catch (NotFoundException nfe) {
      LogUtils.i("ARN Not Found:");
      // A stored ARN that SNS no longer knows is replaced by a new endpoint. updateNeeded stays
      // false because the lookup threw before it could be set.
      createNeeded = true;
    }

    if (createNeeded) {
      LogUtils.i("ARN Create:");
      endpointArn = createEndpoint(token, arn, customData);
    }

    if (updateNeeded) {
      LogUtils.i("ARN Update:");
      updateEndpoint(token, endpointArn, customData);
    }

    // Saved on every call, so the next register starts from this ARN.
    AppPreferences.getInstance().setEndPointArn(endpointArn);

    LogUtils.i("ARN:" + endpointArn);
  }

  /**
   * Create a new SNS endpoint (user target on a credential)
   */
  private String createEndpoint(String token, String arn, String customData) {
    // Stays null if creation fails for any reason other than the duplicate case handled below.
    String endpointArn = null;
    try {
      CreatePlatformEndpointRequest cpeReq =
          new CreatePlatformEndpointRequest()
              .withPlatformApplicationArn(arn)
              .withToken(token)
              .withCustomUserData(customData);
      CreatePlatformEndpointResult cpeRes =
          getAmazonSNSClient().createPlatformEndpoint(cpeReq);
      endpointArn = cpeRes.getEndpointArn();
    }
    catch (InvalidParameterException ex) {
      AppExceptionManager.getInstance().processException(ex);

      String message = ex.getErrorMessage();
      // If the error message has the form "Endpoint <arn> already exists", that existing ARN is
      // taken over instead of treating the call as failed.
      Pattern p = Pattern.compile("Endpoint (.*?) already exists");
      Matcher m = p.matcher(message);
      if (m.find()) {
        endpointArn = m.toMatchResult().group(1).trim();
      }
    }
    catch (Exception ex) {
      AppExceptionManager.getInstance().processException(ex);
    }

    return endpointArn;
  }

  /**
   * Update an existing SNS endpoint (user target)
   */
  private void updateEndpoint(String token, String endpointArn, String customData) {
    // Enabled is set back to true together with the token and custom data, which re-enables a
    // disabled endpoint.
    Map<String, String> attribs = new HashMap<String, String>();
    attribs.put("Token", token);
    attribs.put("Enabled", "true");
    attribs.put("CustomUserData", customData);

    SetEndpointAttributesRequest saeReq =
        new SetEndpointAttributesRequest()
            .withEndpointArn(endpointArn)
            .withAttributes(attribs);
    getAmazonSNSClient().setEndpointAttributes(saeReq);
  }

  /**
   * Get custom data for SNS notifications
   */
  private String getCustomData() {
    String customData = null;
    // amazonS3Client is set only by getCredentials, so until then customData stays null and the
    // endpoint is created without it.
    if (amazonS3Client != null) {
      String identityID = getCredentialsProvider().getIdentityId();

      if (UserCenter.getInstance().isUserLogIn()) {
        // Signed in, this yields {"identityID":"<id>", "org_id": "<org>"}; signed out, the JSON
        // carries only org_id.
        customData = "{\"identityID\":\"" + identityID + "\", " +
            "\"org_id\": \"" + OrganizationCenter.getInstance().getOrganizationId() + "\"}";
      }
      else {
        customData = "{\"org_id\": \"" + OrganizationCenter.getInstance().getOrganizationId() + "\"}";
      }
    }
    return customData;
  }

  //endregion

  //region getters

  public CognitoCachingCredentialsProvider getCredentialsProvider() {

    if (cognitoCachingCredentialsProvider == null) {
      initCognitoCachingCredentialsProvider();
    }

    return cognitoCachingCredentialsProvider;
  }

  public AmazonS3Client getAmazonS3Client() {

    // Built by calling getCredentials for the user stored in preferences. If that throws, the
    // exception goes to AppExceptionManager and this may return null.
    if (amazonS3Client == null) {
      try {
        getCredentials(AppPreferences.getInstance().getCurrentUser());
      }
      catch (Exception ex) {
        AppExceptionManager.getInstance().processException(ex);
      }
    }

    return amazonS3Client;
  }

  public AmazonSNSClient getAmazonSNSClient() {

    // Same lazy build and error handling as getAmazonS3Client.
    if (amazonSNSClient == null) {
      try {
        getCredentials(AppPreferences.getInstance().getCurrentUser());
      }
      catch (Exception ex) {
        AppExceptionManager.getInstance().processException(ex);
      }
    }

    return amazonSNSClient;
  }

  public BFanAppAPIClient getClient() {

    // Same lazy build and error handling as getAmazonS3Client.
    if (client == null) {
      try {
        getCredentials(AppPreferences.getInstance().getCurrentUser());
      }
      catch (Exception ex) {
        AppExceptionManager.getInstance().processException(ex);
      }
    }

    return client;
  }

  //endregion

  private static class Loader {
    /**
     * Holder-class idiom: the instance is created when Loader is first initialised on the first
     * getInstance call, and class initialisation makes that happen once.
     */
    static volatile AmazonService INSTANCE = new AmazonService();
  }
}
