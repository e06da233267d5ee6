/*
 * Stand-in for Google Play services' GeofencingEvent, read from the intent that the geofencing
 * service sends: int extra TRANSITION, String[] extra GEOFENCES (request ids), optional int extra
 * ERROR_CODE. An intent without a transition holds no event.
 */
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {

    public static final String TRANSITION = "com.google.android.location.intent.extra.transition";
    public static final String GEOFENCES = "com.google.android.location.intent.extra.geofence_list";
    public static final String ERROR_CODE = "gms_error_code";

    private final Intent intent;

    private GeofencingEvent(Intent intent) {
        this.intent = intent;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        // An intent with only ERROR_CODE also gives an event, whose transition is -1.
        return intent != null && (intent.hasExtra(TRANSITION) || intent.hasExtra(ERROR_CODE)) ? new GeofencingEvent(intent) : null;
    }

    public boolean hasError() {
        return getErrorCode() != -1;
    }

    public int getErrorCode() {
        return intent.getIntExtra(ERROR_CODE, -1);
    }

    public int getGeofenceTransition() {
        return intent.getIntExtra(TRANSITION, -1);
    }

    public List<Geofence> getTriggeringGeofences() {
        String[] ids = intent.getStringArrayExtra(GEOFENCES);
        if (ids == null) {
            return null;
        }
        List<Geofence> geofences = new ArrayList<>();
        for (final String id : ids) {
            geofences.add(new Geofence() {
                @Override
                public String getRequestId() {
                    return id;
                }
            });
        }
        return geofences;
    }
}
