/*
 * Serves as a Gson data model for a sponsor, holding nested details, three image variants and a
 * banner flag. Each field is bound to its snake_case JSON key and starts null, so keys absent from
 * the JSON give null from the getters.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

public class Sponsor {
	@SerializedName("details")
	private SponsorDetails details = null;


	@SerializedName("thumb_banner")
	private ThumbBanner thumbBanner = null;


	@SerializedName("thumb_square")
	private ThumbSquare thumbSquare = null;


	@SerializedName("large_banner")
	private LargeBanner largeBanner = null;


	/**
	 * This field is a boxed Boolean, so null means the key was absent and differs from false.
	 * Unboxing a null value throws NullPointerException.
	 */
	@SerializedName("banner")
	private Boolean banner = null;



	/**
	 * Get details
	 * @return details
	 **/
	public SponsorDetails getDetails() {
		return details;
	}

	public void setDetails(SponsorDetails details) {
		this.details = details;
	}


	/**
	 * Get thumbBanner
	 * @return thumbBanner
	 **/
	public ThumbBanner getThumbBanner() {
		return thumbBanner;
	}

	public void setThumbBanner(ThumbBanner thumbBanner) {
		this.thumbBanner = thumbBanner;
	}


	/**
	 * Get thumbSquare
	 * @return thumbSquare
	 **/
	public ThumbSquare getThumbSquare() {
		return thumbSquare;
	}

	public void setThumbSquare(ThumbSquare thumbSquare) {
		this.thumbSquare = thumbSquare;
	}


	/**
	 * Get largeBanner
	 * @return largeBanner
	 **/
	public LargeBanner getLargeBanner() {
		return largeBanner;
	}

	public void setLargeBanner(LargeBanner largeBanner) {
		this.largeBanner = largeBanner;
	}


	/**
	 * Get banner
	 * @return banner
	 **/
	public Boolean getBanner() {
		return banner;
	}

	public void setBanner(Boolean banner) {
		this.banner = banner;
	}


}
