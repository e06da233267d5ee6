/*
 * Carries a visibility flag for a menu user option, set when built and changeable through the
 * setter.
 */
package com.pelnotro.label.logic.models;

public class MenuUserOptionStatus
{
	private boolean isVisible;


	public boolean isVisible()
	{
		return isVisible;
	}


	public void setVisible(boolean visible)
	{
		isVisible = visible;
	}


	public MenuUserOptionStatus(boolean isVisible)
	{
		this.isVisible = isVisible;
	}
}
