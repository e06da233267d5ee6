package com.pelnotro.label.logic.models;

/**
 * Bus event that turns the pull to refresh of the home list on or off.
 */
public class SwipeRefreshStatus
{
	private boolean isEnabled;


	public SwipeRefreshStatus(boolean isEnabled)
	{
		this.isEnabled = isEnabled;
	}


	public boolean isEnabled()
	{
		return isEnabled;
	}
}
