package com.pelnotro.label.gui.activities.main.menu.left.model;

/**
 * Carries a left menu item id as a bus event, so that a screen can open a drawer entry.
 */
public class LeftMenuBusItem
{
	private int menuId;


	public LeftMenuBusItem(int menuId)
	{
		this.menuId = menuId;
	}


	/**
	 * Set only by the constructor and never changed.
	 */
	public int getMenuId()
	{
		return menuId;
	}
}
