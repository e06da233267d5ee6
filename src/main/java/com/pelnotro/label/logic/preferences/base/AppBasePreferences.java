/*
 * Defines the preference file name and the key strings for stored values; as protected static
 * constants they are visible only to subclasses and to classes in this package.
 */
package com.pelnotro.label.logic.preferences.base;

/**
 * This is the main class to store preferences for the App
 *
 */
public class AppBasePreferences
{
    protected final static String PREFS_NAME_GENERAL = "bFan-WhiteLabel";
    protected final static String USER = "USER";
    protected final static String USER_SOCIAL_PIC = "USER_SOCIAL_PIC";
    protected final static String LOGIN_TYPE = "LOGIN_TYPE";
    protected final static String TEAM = "TEAM";
    protected final static String GCM_TOKEN = "GCM_TOKEN";
    protected final static String AMAZON_END_POINT_ARN = "AMAZON_END_POINT_ARN";
    protected final static String ENABLE_NOTIFICATION = "ENABLE_NOTIFICATION";
}
