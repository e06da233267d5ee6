package com.pelnotro.label.logic.server.error.regex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pulls the JSON object out of a server error message, which may carry text around it.
 */
public class AppErrorExtract
{
	/**
	 * From the first "{" to the last "}", across lines.
	 */
	private static final Pattern JSON_OBJECT = Pattern.compile("\\{.*\\}", Pattern.DOTALL);


	private static class Loader
	{
		static volatile AppErrorExtract INSTANCE = new AppErrorExtract();
	}


	public static AppErrorExtract getInstance()
	{
		return Loader.INSTANCE;
	}


	/**
	 * A message without braces is returned unchanged.
	 */
	public String errorJson(String errorMessage)
	{
		Matcher matcher = JSON_OBJECT.matcher(errorMessage);
		// The match is greedy, so text between two objects is kept: "a {x} b {y}" gives "{x} b
		// {y}". A null message throws NullPointerException.
		return matcher.find() ? matcher.group() : errorMessage;
	}
}
