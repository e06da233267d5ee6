package com.pelnotro.label.logic.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.logic.preferences.base.AppBasePreferences;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.Organization;
import com.dorlelio.sdk.model.User;

/**
 * Reads and writes the app preferences; models are stored as JSON.
 */
public class AppPreferences extends AppBasePreferences
{
	private static class Loader
	{
		static volatile AppPreferences INSTANCE = new AppPreferences();
	}


	public static AppPreferences getInstance()
	{
		return Loader.INSTANCE;
	}


	private SharedPreferences getPreferences()
	{
		// This is read on every call; apply updates the in-memory values at once, so later reads
		// in this process see them.
		return BFanLabelApplication.getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
	}


	/**
	 * A null user removes the stored one.
	 */
	public void setCurrentUser(User user)
	{
		if (user == null)
			getPreferences().edit().remove(USER).apply();
		else
			getPreferences().edit().putString(USER, AppGson.getInstance().objectToJson(user)).apply();
	}


	/**
	 * Null when nothing is stored; stored JSON that cannot be read throws the Gson exception.
	 */
	public User getCurrentUser()
	{
		return AppGson.getInstance().getGson().fromJson(getPreferences().getString(USER, null), User.class);
	}


	public void setCurrentOrganization(Organization organization)
	{
		// Unlike setCurrentUser, a null organization is stored as the JSON text "null", which
		// getCurrentOrganization reads back as null.
		getPreferences().edit().putString(TEAM, AppGson.getInstance().objectToJson(organization)).apply();
	}


	/**
	 * Null when nothing is stored; stored JSON that cannot be read throws the Gson exception.
	 */
	public Organization getCurrentOrganization()
	{
		return AppGson.getInstance().getGson().fromJson(getPreferences().getString(TEAM, null), Organization.class);
	}


	public void setEndPointArn(String endPointArn)
	{
		getPreferences().edit().putString(AMAZON_END_POINT_ARN, endPointArn).apply();
	}


	public String getEndPointArn()
	{
		return getPreferences().getString(AMAZON_END_POINT_ARN, null);
	}


	/**
	 * One of the LoginType strings, written when the user logs in.
	 */
	public void setLoginType(String loginType)
	{
		getPreferences().edit().putString(LOGIN_TYPE, loginType).apply();
	}


	public String getLoginType()
	{
		return getPreferences().getString(LOGIN_TYPE, null);
	}


	/**
	 * Picture of the user's Facebook or Google account, written when the user logs in.
	 */
	public void setUserSocialPic(String userSocialPic)
	{
		getPreferences().edit().putString(USER_SOCIAL_PIC, userSocialPic).apply();
	}


	public String getUserSocialPic()
	{
		return getPreferences().getString(USER_SOCIAL_PIC, null);
	}


	public void setEnableNotifications(boolean enable)
	{
		getPreferences().edit().putBoolean(ENABLE_NOTIFICATION, enable).apply();
	}


	/**
	 * Notifications are on until the user turns them off.
	 */
	public boolean getEnableNotifications()
	{
		return getPreferences().getBoolean(ENABLE_NOTIFICATION, true);
	}


	public void setGCMToken(String token)
	{
		getPreferences().edit().putString(GCM_TOKEN, token).apply();
	}
}
