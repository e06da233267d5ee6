/*
 * Carries the Event that a geofence check-in succeeded for, posted as a bus message.
 */
package com.pelnotro.label.logic.services.geofence.model;

import com.dorlelio.sdk.model.Event;

public class GeoFenceCheckIn {
  private Event event;

  public GeoFenceCheckIn(Event event) {
    this.event = event;
  }

  public Event getEvent() {
    return this.event;
  }
}
