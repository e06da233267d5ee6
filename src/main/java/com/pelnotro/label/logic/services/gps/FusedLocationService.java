/*
 * Fetches a high-accuracy location and passes it to a FusedLocationReceiver. The constructor
 * prepares the location request and starts connecting a GoogleApiClient. Once it is connected,
 * onConnected builds the callback and registers it for updates with the fused provider. The first
 * result is forwarded to the receiver, and updates are then removed, so each instance acts as a
 * one-shot fix.
 */
package com.pelnotro.label.logic.services.gps;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.pelnotro.label.BFanLabelApplication;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class FusedLocationService implements GoogleApiClient.ConnectionCallbacks,
  GoogleApiClient.OnConnectionFailedListener {
  /**
   * Values are in milliseconds: updates are asked for every 5 s and accepted as often as every 2
   * s.
   */
  private static final long INTERVAL = 1000 * 5;
  private static final long FASTEST_INTERVAL = 1000 * 2;

  private GoogleApiClient googleApiClient;
  private LocationRequest locationRequest;
  private LocationCallback locationCallback;
  private FusedLocationProviderClient fusedLocationApi;

  private FusedLocationReceiver locationReceiver;

  public FusedLocationService(FusedLocationReceiver locationReceiver) {
    fusedLocationApi = LocationServices.getFusedLocationProviderClient(BFanLabelApplication.getContext());
    this.locationReceiver = locationReceiver;
    initLocationRequest();
    initGoogleApiClient();
  }

  private void initLocationRequest() {
    locationRequest = LocationRequest.create();
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    locationRequest.setInterval(INTERVAL);
    locationRequest.setFastestInterval(FASTEST_INTERVAL);
  }

  private void initGoogleApiClient() {
    googleApiClient = new GoogleApiClient.Builder(BFanLabelApplication.getContext())
      .addApi(LocationServices.API)
      .addConnectionCallbacks(this)
      .addOnConnectionFailedListener(this)
      .build();
    googleApiClient.connect();
  }

  @Override
  public void onConnected(Bundle connectionHint) {
    // The callback is built first because requestLocationUpdates registers that exact object.
    if(fusedLocationApi != null){
      createLocationCallback();
      createLocationRequest();
    }
  }

  /**
   * Suspension and failure are ignored, so if the connection never succeeds the receiver is never
   * called.
   */
  @Override
  public void onConnectionSuspended(int cause) {}

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {}

  private void createLocationCallback() {
    locationCallback = new LocationCallback() {
      @Override
      public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        if(locationReceiver != null)
          locationReceiver.onLocationChanged(locationResult.getLastLocation());
        // Removing updates after the first result makes this one-shot; it must pass the same
        // callback that was registered.
        stopLocationRequest();
      }
    };
  }

  private void createLocationRequest() {
    // Results are delivered on the looper of the thread that runs onConnected.
    if (fusedLocationApi != null)
      fusedLocationApi.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
  }

  private void stopLocationRequest() {
    if(fusedLocationApi != null)
      fusedLocationApi.removeLocationUpdates(locationCallback);
  }
}
