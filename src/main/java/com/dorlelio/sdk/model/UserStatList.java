/*
 * Wraps the JSON "Items" array as a list of UserStat, and the list is null when the key is absent.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserStatList {
	@SerializedName("Items")
	private List<UserStat> Items = null;


	public List<UserStat> getItems() {
		return Items;
	}

	public void setItems(List<UserStat> Items) {
		this.Items = Items;
	}

}
