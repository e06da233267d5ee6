package com.pelnotro.label.logic.models;

/**
 * Bus event that selects a bottom menu tab by its menu item id.
 */
public class BottomNavigationSelect
{
	private int itemId;


	/**
	 * There is no setter, so a posted event keeps the id it was created with.
	 */
	public BottomNavigationSelect(int itemId)
	{
		this.itemId = itemId;
	}


	public int getItemId()
	{
		return itemId;
	}
}
