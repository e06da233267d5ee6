/*
 * Serves as a Gson model tying a user's shot count and shot limit to an identity, event and
 * organisation. The fields use boxed types and start null, so a key absent from the JSON gives
 * null rather than 0.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

public class UserEventInfo {
	@SerializedName("shots")
	private Integer shots = null;


	@SerializedName("max_shots")
	private Integer maxShots = null;


	/**
	 * The JSON key is "IdentityId" with capital letters, unlike the snake_case keys around it, and
	 * it must match exactly.
	 */
	@SerializedName("IdentityId")
	private String identityId = null;


	@SerializedName("event_id")
	private String eventId = null;


	@SerializedName("org_id")
	private String orgId = null;



	/**
	 * Get shots
	 * @return shots
	 **/
	public Integer getShots() {
		return shots;
	}

	public void setShots(Integer shots) {
		this.shots = shots;
	}


	/**
	 * Get maxShots
	 * @return maxShots
	 **/
	public Integer getMaxShots() {
		return maxShots;
	}

	public void setMaxShots(Integer maxShots) {
		this.maxShots = maxShots;
	}


	/**
	 * Get identityId
	 * @return identityId
	 **/
	public String getIdentityId() {
		return identityId;
	}

	public void setIdentityId(String identityId) {
		this.identityId = identityId;
	}


	/**
	 * Get eventId
	 * @return eventId
	 **/
	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}


	/**
	 * Get orgId
	 * @return orgId
	 **/
	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}


}
