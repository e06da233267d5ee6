package com.pelnotro.label.logic.persistance;

import java.util.HashMap;
import java.util.Map;

/**
 * In memory cache of signed image URLs by asset key, kept for the life of the process and emptied
 * by the images session service.
 */
public class PersistentData
{
	private final Map<String, String> icons = new HashMap<>();


	/**
	 * This holder class creates the instance on the first getInstance call, and Java class
	 * initialisation makes that creation thread safe.
	 */
	private static class Loader
	{
		static volatile PersistentData INSTANCE = new PersistentData();
	}


	public static PersistentData getInstance()
	{
		return Loader.INSTANCE;
	}


	/**
	 * Null when the id was never added.
	 */
	public synchronized String getIconById(String id)
	{
		return icons.get(id);
	}


	/**
	 * A second add for the same id replaces the URL.
	 */
	public synchronized void addIcon(String id, String url)
	{
		icons.put(id, url);
	}


	public synchronized void clearCachedIcons()
	{
		icons.clear();
	}
}
