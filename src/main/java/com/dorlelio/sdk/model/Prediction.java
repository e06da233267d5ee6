/*
 * One prediction: a paid flag, a participant count, a PredictionWinners object, an Event, and a
 * stored PredictionResponse with a separate responded flag.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class Prediction {

  /**
   * The JSON key is isPaid but the accessors are getPaid and setPaid; the value is boxed, so it
   * stays null when absent.
   */
  @SerializedName("isPaid")
  private Boolean isPaid = null;

  @SerializedName("participants")
  private Integer participants = null;

  @SerializedName("winners")
  private PredictionWinners winners = null;

  /**
   * Primitive boolean that is false when absent, and setResponded(null) throws
   * NullPointerException; it is not derived from whether response is set.
   */
  @SerializedName("responded")
  private boolean responded;

  @SerializedName("response")
  private PredictionResponse response = null;

  /**
   * Read from the key eventInfo but exposed through getEvent and setEvent.
   */
  @SerializedName("eventInfo")
  private Event eventInfo = null;


  public Boolean getPaid() {
    return isPaid;
  }

  public void setPaid(Boolean paid) {
    isPaid = paid;
  }

  public Integer getParticipants() {
    return participants;
  }

  public void setParticipants(Integer participants) {
    this.participants = participants;
  }

  public PredictionWinners getWinners() {
    return winners;
  }

  public void setWinners(PredictionWinners winners) {
    this.winners = winners;
  }

  public Boolean getResponded() {
    return responded;
  }

  public void setResponded(Boolean responded) {
    this.responded = responded;
  }

  public PredictionResponse getResponse() {
    return response;
  }

  public void setResponse(PredictionResponse response) {
    this.response = response;
  }

  public Event getEvent() {
    return eventInfo;
  }

  public void setEvent(Event event) {
    this.eventInfo = event;
  }
}
