/*
 * Handles geofence transition intents on the IntentService worker thread and turns them into
 * server check-ins and check-outs. onHandleIntent decodes the GeofencingEvent and logs errors
 * through GeofenceErrorMessages. For enter or exit transitions it visits each triggering geofence
 * and reads the event id from the front of its request id. Enter also reads start and end times
 * from that id and acts only inside a window around the event; it then fetches the event and
 * checks in only if the event is not already checked in. Exit fetches the event and checks out
 * only if it is checked in. A confirmed check-in is posted as a GeoFenceCheckIn on the app bus.
 */
package com.pelnotro.label.logic.services.geofence.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GeoCheckInRequest;
import com.pelnotro.label.logic.server.request.api.GeoCheckOutRequest;
import com.pelnotro.label.logic.server.request.api.GetEventByIdRequest;
import com.pelnotro.label.logic.services.geofence.error.GeofenceErrorMessages;
import com.pelnotro.label.logic.services.geofence.model.GeoFenceCheckIn;
import com.pelnotro.label.utils.general.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.GeoData;
import com.dorlelio.sdk.model.Success;

import java.util.List;

public class GeoFenceIntentService extends IntentService {

  public GeoFenceIntentService (){
    // IntentService uses this string to name its worker thread.
    super(OrganizationCenter.getInstance().getOrganizationId());
  }

  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
    GeofencingEvent geofencingEvent;
    int geofenceTransition;

    geofencingEvent = GeofencingEvent.fromIntent(intent);

    // A null event is skipped without any logging.
    if(geofencingEvent != null) {
      if (geofencingEvent.hasError())
        geoFenceErrorManager(geofencingEvent);
      else {
        // Get the transition type.
        geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Get the geofences that were triggered.
        // A single event can trigger multiple geofences.
        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

        // Only enter and exit are handled; any other transition, such as dwell, falls to default
        // and does nothing.
        switch (geofenceTransition){
          case Geofence.GEOFENCE_TRANSITION_ENTER:
            geoFenceEnterTransition(triggeringGeofences);
            LogUtils.i("Geofence.GEOFENCE_TRANSITION_ENTER");

            break;
          case Geofence.GEOFENCE_TRANSITION_EXIT:
            geoFenceExitTransition(triggeringGeofences);
            LogUtils.i("Geofence.GEOFENCE_TRANSITION_EXIT");

            break;
          default: break;
        }
      }
    }
  }

  /**
   * Errors are only logged; the event is dropped with no retry.
   */
  private void geoFenceErrorManager(GeofencingEvent geofencingEvent){
    String errorMessage;
    if(geofencingEvent != null) {
      errorMessage = GeofenceErrorMessages.getErrorString(this,
         geofencingEvent.getErrorCode());
      LogUtils.e("GeoFenceTransitionsJobIntentService:" + errorMessage);
    }
  }

  /**
   * A null list means nothing is processed; each geofence is handled independently, so one event
   * can start several requests.
   */
  private void geoFenceEnterTransition(@Nullable List<Geofence> triggeringGeofences){
    if(triggeringGeofences != null)
      for (Geofence geofence: triggeringGeofences)
        addEventGeoFenceEnterTransition(geofence.getRequestId());
  }

  private void geoFenceExitTransition(@Nullable List<Geofence> triggeringGeofences){
    if(triggeringGeofences != null)
      for (Geofence geofence: triggeringGeofences)
        addEventGeoFenceExitTransition(geofence.getRequestId());
  }

  /* ################################## */
  /* ############### ENTER ############### */
  /* ################################## */
  private void addEventGeoFenceEnterTransition(@Nullable String geoFenceRequestId){
    String   eventId;
    long     nowDate, eventStartDate, eventEndDate;
    long     eventStartDateNegDiff, eventEndDateAddedDiff;

    if(geoFenceRequestId != null){
      try {
        // Request ids are read as eventId_start_end, with start and end in epoch seconds to match
        // nowDate. A missing part throws ArrayIndexOutOfBoundsException and a non-numeric one
        // NumberFormatException, both caught below and passed to the exception manager.
        eventId    = geoFenceRequestId.split("_")[0];
        nowDate    = System.currentTimeMillis()/1000;

        eventStartDate = Long.valueOf(geoFenceRequestId.split("_")[1]);
        eventEndDate   = Long.valueOf(geoFenceRequestId.split("_")[2]);

        // Example: start 100000 and end 110000 give an active window of 78400 up to but not
        // including 117200. A nowDate of 117200 already counts as outside, because the end test
        // uses <=.
        eventStartDateNegDiff   = eventStartDate - 21600L;
        eventEndDateAddedDiff   = eventEndDate + 7200L;

        /*
         * Geofence not active if:
         * - The current date is earlier than (the event start date - 6 hours).
         * - The current date is later than (the event end date + 2 hours).
         *
         */
        if(eventStartDateNegDiff > nowDate
          || eventEndDateAddedDiff <= nowDate){
        }
        else
          new GetEventByIdRequest(eventId, new UICallback<Event>() {
            @Override
            public void onSuccess(Event event) {
              // The event is re-fetched so its current checked-in state decides the action; a
              // failed fetch is ignored silently.
              addEventCheckInById(event);
            }
            @Override
            public void onFailure(AppErrorResponse appErrorResponse) { }
          }).execute();
      }  catch (Exception ex){
        AppExceptionManager.getInstance().processException(ex);
      }
    }
  }

  /* ******************************* */
  /* *************CHECK IN**********/
  /* ******************************* */
  private void addEventCheckInById(@Nullable final Event event){
    // Already checked-in events are skipped, so a repeated enter does not send a second check-in.
    if(event != null && !event.isCheckedIn()){
      // The payload holds event id, organization id and device id, the same fields the check-out
      // sends.
      GeoData geoData = new GeoData();
      geoData.setEventId(event.getId());
      geoData.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
      geoData.setUuid(AppUtils.getInstance().getUniqDeviceId());

      new GeoCheckInRequest(geoData, new UICallback<Success>() {
        @Override
        public void onSuccess(Success success) {
          // Posted only after the server confirms, so subscribers see only check-ins that
          // succeeded.
          AppBusProvider.getInstance().postObject(new GeoFenceCheckIn(event));
          LogUtils.i("GeoCheckInRequest: onSuccess: " + event.getId());
        }
        @Override
        public void onFailure(AppErrorResponse appErrorResponse) {
          LogUtils.i("GeoCheckInRequest: error: " + event.getId());
        }
      }).execute();
    }
  }

  /* ################################## */
  /* ############### EXIT ############### */
  /* ################################## */
  private void addEventGeoFenceExitTransition(@Nullable String geoFenceRequestId){
    if(geoFenceRequestId != null){
      try {
        // Exit needs only the event id; unlike enter, no time window is checked, so a check-out is
        // tried whenever the geofence is left.
        final String eventId = geoFenceRequestId.split("_")[0];

        new GetEventByIdRequest(eventId, new UICallback<Event>() {
          @Override
          public void onSuccess(Event event) {
            addEventCheckOutById(event);
          }
          @Override
          public void onFailure(AppErrorResponse appErrorResponse) { }
        }).execute();
      }  catch (Exception ex){
        AppExceptionManager.getInstance().processException(ex);
      }
    }
  }

  /* ******************************** */
  /* *************CHECK OUT**********/
  /* ******************************** */
  private void addEventCheckOutById(@Nullable final Event event){
    // Only checked-in events are checked out, so an exit without a prior check-in sends nothing.
    if(event != null && event.isCheckedIn()){
      GeoData geoData = new GeoData();
      geoData.setEventId(event.getId());
      geoData.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
      geoData.setUuid(AppUtils.getInstance().getUniqDeviceId());

      new GeoCheckOutRequest(geoData, new UICallback<Success>() {
        @Override
        public void onSuccess(Success success) {
          LogUtils.i("GeoCheckOutRequest: onSuccess: " + event.getId());
        }
        @Override
        public void onFailure(AppErrorResponse appErrorResponse) {
          LogUtils.i("GeoCheckOutRequest: onFailure: " + event.getId());
        }
      }).execute();
    }
  }
}
