/*
 * Runs the push registration path that GcmCenter.initGCM starts and checks the result at Amazon
 * SNS through the app's own SNS client. The test reads the endpoint ARN saved in AppPreferences,
 * and the Token, Enabled flag and CustomUserData that the endpoint holds. It covers four
 * situations: a first registration, a repeat after the endpoint was disabled, a token that already
 * has an endpoint the app never stored, and a stored ARN that SNS does not know. Every
 * registration goes through register(). That helper asserts that initGCM started
 * RegistrationIntentService, then runs the service's handleIntent on the test thread.
 */
package com.pelnotro.label.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.pelnotro.label.logic.services.notifications.gcm.GcmCenter;
import com.pelnotro.label.logic.services.notifications.gcm.RegistrationIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push registration: the device's GCM token kept and registered as an SNS endpoint, whose ARN is
 * stored and reused.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    /**
     * The endpoint's CustomUserData is compared with this text character for character, so its
     * spacing matters.
     */
    private static final String CUSTOM_DATA = "{\"org_id\": \"handstargame\"}";

    @Before
    public void setUp() throws Exception {
        // as at the app's start: credentials for the (logged out) user
        UserCenter.getInstance().setUser(null);
        AmazonService.getInstance().getCredentials(null);
    }

    @Test
    public void theTokenIsRegisteredAtSnsAndItsEndpointReused() {
        // After the first registration an ARN must be stored, and its endpoint must hold the token
        // the app saved.
        register();
        String arn = AppPreferences.getInstance().getEndPointArn();
        assertNotNull(arn);
        Map<String, String> endpoint = endpoint(arn);
        // storedToken reads the token the service saved, so equality shows that the saved token is
        // the one sent to SNS.
        assertEquals(storedToken(), endpoint.get("Token"));
        assertEquals("true", endpoint.get("Enabled"));
        assertEquals(CUSTOM_DATA, endpoint.get("CustomUserData"));

        // SNS disables an endpoint whose deliveries fail; the next registration enables it again
        sns().setEndpointAttributes(new SetEndpointAttributesRequest().withEndpointArn(arn)
                .withAttributes(Collections.singletonMap("Enabled", "false")));
        // The repeat registration must keep the stored ARN rather than create a second endpoint,
        // and must set Enabled back to true.
        register();
        assertEquals(arn, AppPreferences.getInstance().getEndPointArn());
        assertEquals("true", endpoint(arn).get("Enabled"));
    }

    @Test
    public void anEndpointThatAlreadyExistsForTheTokenIsTakenOver() throws Exception {
        // made by an earlier registration without user data, its ARN not kept (the app's
        // placeholder sender id and platform application ARN)
        String token = InstanceID.getInstance(RuntimeEnvironment.getApplication())
                .getToken("YOUR_GCM_SENDER_ID", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
        String existing = sns().createPlatformEndpoint(new CreatePlatformEndpointRequest()
                .withPlatformApplicationArn("YOUR_SNS_PLATFORM_APPLICATION_ARN").withToken(token)).getEndpointArn();

        // No ARN is stored before this registration, so it must find the existing endpoint for the
        // token.
        register();

        // The existing ARN is adopted, and its user data is brought up to the current value.
        assertEquals(existing, AppPreferences.getInstance().getEndPointArn());
        assertEquals(CUSTOM_DATA, endpoint(existing).get("CustomUserData"));
    }

    @Test
    public void aStoredArnUnknownToSnsGetsANewEndpoint() {
        // An ARN that no endpoint has, so the registration cannot reuse it.
        AppPreferences.getInstance().setEndPointArn("YOUR_SNS_PLATFORM_APPLICATION_ARN/deleted");

        register();

        String arn = AppPreferences.getInstance().getEndPointArn();
        // A new endpoint replaces the unknown one and carries the current token.
        assertNotEquals("YOUR_SNS_PLATFORM_APPLICATION_ARN/deleted", arn);
        assertEquals(storedToken(), endpoint(arn).get("Token"));
    }

    /** GcmCenter starts the registration service, which the host then runs. */
    private static void register() {
        // A plain activity gives initGCM a context whose shadow records the services it starts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GcmCenter.getInstance().initGCM(activity);
        // getNextStartedService removes the intent it returns, so this must be the first service
        // started from this activity.
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), intent.getComponent().getClassName());
        // handleIntent runs the work synchronously, so the preferences hold the result by the time
        // register returns.
        Robolectric.buildIntentService(RegistrationIntentService.class, intent).create().handleIntent();
    }

    private static String storedToken() {
        // Reads the token straight from the preference file, under the key the app writes; it is
        // null if no token was saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("bFan-WhiteLabel", Context.MODE_PRIVATE)
                .getString("GCM_TOKEN", null);
    }

    private static AmazonSNSClient sns() {
        return AmazonService.getInstance().getAmazonSNSClient();
    }

    private static Map<String, String> endpoint(String arn) {
        return sns().getEndpointAttributes(new GetEndpointAttributesRequest().withEndpointArn(arn)).getAttributes();
    }
}
