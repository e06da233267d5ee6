package com.pelnotro.label.logic.models;

/**
 * Bus event posted after a log in or sign out, with the new login state.
 */
public class LoginStatusChanged
{
	private boolean isLogged;


	/**
	 * There is no setter, so a posted event keeps the state it was created with.
	 */
	public LoginStatusChanged(boolean isLogged)
	{
		this.isLogged = isLogged;
	}


	public boolean isLogged()
	{
		return isLogged;
	}
}
