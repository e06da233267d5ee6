/*
 * Records whether this listener is currently registered, so AppBusProvider skips duplicate
 * register and unregister calls.
 */
package com.pelnotro.label.logic.bus;

public class AppBusListener
{
	private boolean isRegistered;


	public void setIsRegistered(boolean isRegistered)
	{
		this.isRegistered = isRegistered;
	}


	public boolean isRegistered()
	{
		return isRegistered;
	}
}
