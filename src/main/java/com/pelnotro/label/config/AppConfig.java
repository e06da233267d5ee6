package com.pelnotro.label.config;

import android.os.Environment;

import com.amazonaws.regions.Regions;

/**
 * App wide settings.
 */
public class AppConfig
{
	/**
	 * AWS region of the Cognito pools, S3, SNS and the API.
	 */
	public static final Regions REGION = Regions.EU_WEST_1;

	/**
	 * Folder on the external storage where pictures are saved before upload or share. It is made
	 * with a single mkdir, so its parent must exist.
	 */
	public static final String LOCAL_STORAGE_DIRECTORY =
			Environment.getExternalStorageDirectory().getAbsolutePath() + "/bFan";

	/**
	 * Base URL of the public assets (logos, banners, photos), read from the system property
	 * "assets.url"; a key or path is appended to it.
	 */
	public static final String ASSETS_URL = System.getProperty("assets.url", "https://assets.example/");
}
