/*
 * Wraps the JSON "Items" array as a list of Sport, and the list is null when the key is absent.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SportList {
	@SerializedName("Items")
	private List<Sport> Items = null;


	public List<Sport> getItems() {
		return Items;
	}

	public void setItems(List<Sport> Items) {
		this.Items = Items;
	}

}
