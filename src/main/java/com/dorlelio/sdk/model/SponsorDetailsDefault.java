/*
 * Serves as a Gson model with five boxed Boolean flags named news, question, social, prediction
 * and poll, each bound to the JSON key of the same name. Each field starts null, so a key absent
 * from the JSON stays null rather than false, and unboxing that null value throws
 * NullPointerException.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

public class SponsorDetailsDefault {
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
	 * Get news
	 * @return news
	 **/
	public Boolean getNews() {
		return news;
	}

	public void setNews(Boolean news) {
		this.news = news;
	}


	/**
	 * Get question
	 * @return question
	 **/
	public Boolean getQuestion() {
		return question;
	}

	public void setQuestion(Boolean question) {
		this.question = question;
	}


	/**
	 * Get social
	 * @return social
	 **/
	public Boolean getSocial() {
		return social;
	}

	public void setSocial(Boolean social) {
		this.social = social;
	}


	/**
	 * Get prediction
	 * @return prediction
	 **/
	public Boolean getPrediction() {
		return prediction;
	}

	public void setPrediction(Boolean prediction) {
		this.prediction = prediction;
	}


	/**
	 * Get poll
	 * @return poll
	 **/
	public Boolean getPoll() {
		return poll;
	}

	public void setPoll(Boolean poll) {
		this.poll = poll;
	}


}
