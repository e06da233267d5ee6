/*
 * One question read by Gson: points, start and end values, question text, QuestionAnswer choices,
 * a stored QuestionResponse and a separate responded flag; it has the same shape as Poll but
 * different field types.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class Question {

  @SerializedName("answerPoints")
  private Integer answerPoints = null;

  @SerializedName("correctPoints")
  private Integer correctPoints = null;

  /**
   * startsAt and endsAt are primitive long, so a missing key reads as 0 and values beyond the int
   * range are accepted, unlike Poll's Integer fields.
   */
  @SerializedName("startsAt")
  private long startsAt;

  @SerializedName("endsAt")
  private long endsAt;

  @SerializedName("questionText")
  private String questionText = null;

  /**
   * Primitive boolean, so absent means false; the setter takes a Boolean, so setResponded(null)
   * throws NullPointerException, while isResponded returns a plain boolean.
   */
  @SerializedName("responded")
  private boolean responded;

  @SerializedName("response")
  private QuestionResponse response = null;

  @SerializedName("answers")
  private List<QuestionAnswer> answers = null;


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

  public long getStartsAt() {
    return startsAt;
  }

  public void setStartsAt(long startsAt) {
    this.startsAt = startsAt;
  }

  public long getEndsAt() {
    return endsAt;
  }

  public void setEndsAt(long endsAt) {
    this.endsAt = endsAt;
  }

  public String getQuestionText() {
    return questionText;
  }

  public void setQuestionText(String questionText) {
    this.questionText = questionText;
  }


  public boolean isResponded() {
    return responded;
  }


  public void setResponded(Boolean responded) {
    this.responded = responded;
  }


  /**
   * Independent of the responded flag, so it can be null while isResponded returns true.
   */
  public QuestionResponse getResponse() {
    return response;
  }
  public void setResponse(QuestionResponse response) {
    this.response = response;
  }

  public List<QuestionAnswer> getAnswers() {
    return answers;
  }

  public void setAnswers(List<QuestionAnswer> answers) {
    this.answers = answers;
  }
}
