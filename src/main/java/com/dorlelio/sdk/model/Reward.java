/*
 * Serves as a Gson data model for a reward, where each field is bound to a JSON key by
 * @SerializedName, such as "org_id" to orgId. Every field starts null, so a key missing from the
 * JSON leaves its field null and the getters return null. The type holds nested details, metadata
 * and two thumbnails of the same Thumbnail type.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

public class Reward {
	@SerializedName("details")
	private RewardDetails details = null;


	@SerializedName("id")
	private String id = null;


	@SerializedName("metadata")
	private RewardMetadata metadata = null;


	@SerializedName("org_id")
	private String orgId = null;


	@SerializedName("thumbnail")
	private Thumbnail thumbnail = null;


	/**
	 * This field maps the "thumbnail_activated" key and uses the same type as thumbnail.
	 */
	@SerializedName("thumbnail_activated")
	private Thumbnail thumbnailActivated = null;



	/**
	 * Get details
	 * @return details
	 **/
	public RewardDetails getDetails() {
		return details;
	}

	public void setDetails(RewardDetails details) {
		this.details = details;
	}


	/**
	 * Get id
	 * @return id
	 **/
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}


	/**
	 * Get metadata
	 * @return metadata
	 **/
	public RewardMetadata getMetadata() {
		return metadata;
	}

	public void setMetadata(RewardMetadata metadata) {
		this.metadata = metadata;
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


	/**
	 * Get thumbnail
	 * @return thumbnail
	 **/
	public Thumbnail getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(Thumbnail thumbnail) {
		this.thumbnail = thumbnail;
	}


	/**
	 * Get thumbnailActivated
	 * @return thumbnailActivated
	 **/
	public Thumbnail getThumbnailActivated() {
		return thumbnailActivated;
	}

	public void setThumbnailActivated(Thumbnail thumbnailActivated) {
		this.thumbnailActivated = thumbnailActivated;
	}


}
