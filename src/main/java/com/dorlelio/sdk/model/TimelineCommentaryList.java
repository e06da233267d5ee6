/*
 * Wraps the JSON "Items" array as a list of TimelineCommentary entries, and the list is null when
 * the key is absent.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimelineCommentaryList {
	@SerializedName("Items")
	private List<TimelineCommentary> Items = null;


	public List<TimelineCommentary> getItems() {
		return Items;
	}

	public void setItems(List<TimelineCommentary> Items) {
		this.Items = Items;
	}

}
