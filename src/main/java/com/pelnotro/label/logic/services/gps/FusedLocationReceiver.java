/*
 * Callback type that FusedLocationService uses to hand a location fix to its client.
 */
package com.pelnotro.label.logic.services.gps;

import android.location.Location;

public abstract class FusedLocationReceiver {
  public abstract void onLocationChanged(Location location);
}
