/*
 * Five boxed Boolean flags keyed news, question, social, prediction and poll.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class PartnerDefaultDetails {

  /**
   * Each flag defaults to null, which gives three states: true, false and absent; unboxing a null
   * flag throws NullPointerException.
   */
  @SerializedName("news")
  private Boolean news = null;

  @SerializedName("question")
  private Boolean question = null;

  @SerializedName("social")
  private Boolean social = null;

  @SerializedName("prediction")
  private Boolean prediction = null;

  @SerializedName("poll")
  private Boolean poll = null;

  /**
   * Getters return the stored value unchanged, and no default is put in place of a missing flag.
   */
  public Boolean getNews() {
    return news;
  }

  public void setNews(Boolean news) {
    this.news = news;
  }

  public Boolean getQuestion() {
    return question;
  }

  public void setQuestion(Boolean question) {
    this.question = question;
  }

  public Boolean getSocial() {
    return social;
  }

  public void setSocial(Boolean social) {
    this.social = social;
  }

  public Boolean getPrediction() {
    return prediction;
  }

  public void setPrediction(Boolean prediction) {
    this.prediction = prediction;
  }

  public Boolean getPoll() {
    return poll;
  }

  public void setPoll(Boolean poll) {
    this.poll = poll;
  }
}
