/*
 * Turns geofencing failures into localized strings from app resources. The exception overload
 * unwraps an ApiException to its status code and hands it to the int overload. Any other exception
 * type gets the generic unknown-error string. The int overload maps three known geofence status
 * codes to their own strings and every other code to that same unknown-error string.
 */
package com.pelnotro.label.logic.services.geofence.error;

import android.content.Context;
import android.content.res.Resources;

import com.pelnotro.label.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.GeofenceStatusCodes;

public class GeofenceErrorMessages {

  /**
   * Static-only helper; the private constructor blocks instantiation.
   */
  private GeofenceErrorMessages() {}

  public static String getErrorString(Context context, Exception e) {
    return (e instanceof ApiException)
       ? getErrorString(context, ((ApiException) e).getStatusCode())
       : context.getResources().getString(R.string.geofence_unknown_error);
  }

  public static String getErrorString(Context context, int errorCode) {
    Resources mResources = context.getResources();
      switch (errorCode) {
        case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
          return mResources.getString(R.string.geofence_not_available);
        case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
          return mResources.getString(R.string.geofence_too_many_geofences);
        case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
          return mResources.getString(R.string.geofence_too_many_pending_intents);
        default:
          return mResources.getString(R.string.geofence_unknown_error);
      }
  }
}
