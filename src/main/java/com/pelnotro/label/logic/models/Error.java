package com.pelnotro.label.logic.models;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the bFan backend; the key is mapped to a readable message by AppErrorMapping.
 */
public class Error
{
	/**
	 * Gson fills the field under this key; the field stays null when the body has no such key.
	 */
	@SerializedName("errorMessage_key")
	private String errorMessage_key = null;


	public String getErrorMessage_key()
	{
		return errorMessage_key;
	}
}
