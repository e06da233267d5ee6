/*
 * One poll read by Gson: points, start and end values, question text, PollAnswer choices, a stored
 * PollResponse and a separate responded flag.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class Poll {

  @SerializedName("answerPoints")
  private Integer answerPoints = null;

  @SerializedName("correctPoints")
  private Integer correctPoints = null;

  /**
   * startsAt and endsAt are Integer here while Question uses long for the same keys, so values
   * beyond the int range fail to deserialize in this class.
   */
  @SerializedName("startsAt")
  private Integer startsAt = null;

  @SerializedName("endsAt")
  private Integer endsAt = null;

  @SerializedName("questionText")
  private String questionText = null;

  /**
   * Primitive boolean, so it is false when the key is absent, and setResponded(null) throws
   * NullPointerException on unboxing.
   */
  @SerializedName("responded")
  private boolean responded;

  @SerializedName("response")
  private PollResponse response = null;

  @SerializedName("answers")
  private List<PollAnswer> answers = null;


  public Integer getAnswerPoints() {
    return answerPoints;
  }

  public void setAnswerPoints(Integer answerPoints) {
    this.answerPoints = answerPoints;
  }

  public Integer getCorrectPoints() {
    return correctPoints;
  }

  public void setCorrectPoints(Integer correctPoints) {
    this.correctPoints = correctPoints;
  }

  public Integer getStartsAt() {
    return startsAt;
  }

  public void setStartsAt(Integer startsAt) {
    this.startsAt = startsAt;
  }

  public Integer getEndsAt() {
    return endsAt;
  }

  public void setEndsAt(Integer endsAt) {
    this.endsAt = endsAt;
  }

  public String getQuestionText() {
    return questionText;
  }

  public void setQuestionText(String questionText) {
    this.questionText = questionText;
  }


  public Boolean getResponded() {
    return responded;
  }

  public void setResponded(Boolean responded) {
    this.responded = responded;
  }

  /**
   * Returns the PollResponse object, not the flag, which getResponded reads; nothing keeps the two
   * consistent, so this can be null while the flag is true.
   */
  public PollResponse isResponded() {
    return response;
  }

  public void setResponse(PollResponse response) {
    this.response = response;
  }

  public List<PollAnswer> getAnswers() {
    return answers;
  }

  public void setAnswers(List<PollAnswer> answers) {
    this.answers = answers;
  }
}
