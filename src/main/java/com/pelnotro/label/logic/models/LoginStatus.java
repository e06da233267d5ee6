/*
 * Mutable login flag that starts as false until setLogged changes it.
 */
package com.pelnotro.label.logic.models;

public class LoginStatus
{
	boolean isLogged;


	public boolean isLogged()
	{
		return isLogged;
	}


	public void setLogged(boolean logged)
	{
		isLogged = logged;
	}
}
