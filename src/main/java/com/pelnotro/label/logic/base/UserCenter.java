/*
 * Keeps the signed-in user as a lazily created singleton, caching the User in memory and mirroring
 * each change to AppPreferences so it is still there after a restart. getUser reloads from
 * preferences whenever the cache is null, and starts a sign-out if the stored value cannot be
 * parsed; the icon, level and points accessors build on it and fall back to an empty string or 0.
 * signOutAction shows a progress dialog and ends the provider session picked by the stored login
 * type. signOutProcess then runs the server sign-out request, whose success clears the user, signs
 * out of Firebase, moves to the login screen and posts bus events.
 */
package com.pelnotro.label.logic.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.LoginType;
import com.pelnotro.label.gui.activities.login.LoginActv;
import com.pelnotro.label.gui.activities.splash.SplashScreen;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.service.SignOutRequest;
import com.pelnotro.label.logic.services.firebase.FireBaseChatService;
import com.pelnotro.label.logic.services.google.GoogleService;
import com.pelnotro.label.logic.services.notifications.gcm.GcmCenter;
import com.pelnotro.label.logic.services.userpool.UserPoolService;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.dorlelio.sdk.model.Avatar;
import com.dorlelio.sdk.model.User;
import com.dorlelio.sdk.model.UserPoints;

public class UserCenter
{
	@SuppressLint("StaticFieldLeak")
	private static UserCenter instance;
	/**
	 * In-memory copy of the current user; while it is null, each getUser call reads preferences
	 * again.
	 */
	private User user;


	/**
	 * Synchronized so that two threads calling this for the first time still create only one
	 * instance.
	 */
	public static synchronized UserCenter getInstance()
	{
		if (instance == null)
		{
			instance = new UserCenter();
		}
		return instance;
	}


	public void setUser(User newUser)
	{
		user = newUser;
		// Persisting on every set means setUser(null) clears both the cache and the stored user.
		AppPreferences.getInstance().setCurrentUser(user);
	}


	public User getUser()
	{
		if(this.user!=null)
		{
			return this.user;
		}
		else
		{
			try
			{
				// If preferences hold no user this leaves user null, and isUserLogIn then reports
				// signed out.
				this.user = AppPreferences.getInstance().getCurrentUser();
			}
			catch (JsonSyntaxException | IllegalStateException | JsonIOException e)
			{
				try
				{
					// The stored user cannot be deserialized, so a sign-out is forced to reset it;
					// the sign-out is asynchronous, so this call still returns null.
					UserCenter.getInstance().signOutAction(BFanLabelApplication.getActivity());
				}
				catch (Exception ex)
				{
					AppExceptionManager.getInstance().processException(ex);
				}
			}
			return this.user;
		}
	}

    public Avatar getUserAvantar()
    {
        return (getUser() != null ? getUser().getAvatar() : null);
    }


	public boolean isUserLogIn()
	{
		return (getUser() != null);
	}


	/**
	 * Requires a signed-in user: with none, getUser returns null and this call throws
	 * NullPointerException.
	 */
	public String getUserIdentityId()
	{
		return getUser().getIdentityId();
	}


	/**
	 * Picks the first non-empty avatar URL in the order large, medium, small, generic image, and
	 * otherwise falls back to the user's photo URL, which may itself be empty; returns "" when
	 * nobody is signed in. Example: an avatar with empty large and medium URLs but a small URL
	 * yields the small one.
	 */
	public String getUserIconUrl()
	{
		String userIcon = "";
		User user = getUser();

		if(user!=null)
		{
			Avatar avatar = user.getAvatar();

			if(avatar != null && !TextUtils.isEmpty(avatar.getLargeUrl()))
			{
				userIcon = avatar.getLargeUrl();
			}
			else if(avatar != null && !TextUtils.isEmpty(avatar.getMediumUrl()))
			{
				userIcon = avatar.getMediumUrl();
			}
			else if(avatar != null && !TextUtils.isEmpty(avatar.getSmallUrl()))
			{
				userIcon = avatar.getSmallUrl();
			}
			else if(avatar != null && !TextUtils.isEmpty(avatar.getImageUrl()))
			{
				userIcon = avatar.getImageUrl();
			}
			else { userIcon = user.getPhotoURL(); }

		}
		return userIcon;
	}


    /**
     * Returns 0 both when nobody is signed in and when the user has no points object.
     */
    public int getUserLvl()
    {
        int userLvl = 0;
        User user = getUser();

        if(user!=null)
        {
            UserPoints userPoints = user.getPoints();

            if(userPoints!=null)
            {
                userLvl = userPoints.getCurrentLevel();
            }
        }
        return userLvl;
    }

	/**
	 * Reports the remaining points rather than a total, with 0 for no user or no points object.
	 */
	public int getUserPoints()
	{
		int userPoints = 0;
		User user = getUser();

		if(user!=null)
		{
			UserPoints points = user.getPoints();

			if(points!=null)
			{
				userPoints = points.getRemainingPoints();
			}
		}
		return userPoints;
	}


    /**
     * Same selection as the no-argument version, but for any given user instead of the signed-in
     * one.
     */
    public String getUserIconUrl(User user)
    {
        String userIcon = "";

        if(user!=null)
        {
            Avatar avatar = user.getAvatar();

            if(avatar != null && !TextUtils.isEmpty(avatar.getLargeUrl()))
            {
                userIcon = avatar.getLargeUrl();
            }
            else if(avatar != null && !TextUtils.isEmpty(avatar.getMediumUrl()))
            {
                userIcon = avatar.getMediumUrl();
            }
            else if(avatar != null && !TextUtils.isEmpty(avatar.getSmallUrl()))
            {
                userIcon = avatar.getSmallUrl();
            }
            else if(avatar != null && !TextUtils.isEmpty(avatar.getImageUrl()))
            {
                userIcon = avatar.getImageUrl();
            }
            else { userIcon = user.getPhotoURL(); }

        }
        return userIcon;
    }


    /**
     * Same as the no-argument version, but for the user passed in; a null user gives 0.
     */
    public int getUserLvl(User user)
    {
        int userLvl = 0;

        if(user!=null)
        {
            UserPoints userPoints = user.getPoints();

            if(userPoints!=null)
            {
                userLvl = userPoints.getCurrentLevel();
            }
        }
        return userLvl;
    }


	/**
	 * The dialog shown here is hidden only by signOutProcess's callbacks, so every branch below
	 * must end by calling signOutProcess.
	 */
	public void signOutAction(final Activity activity)
	{
		AppLoadViewUtil.getInstance().showProgressDialog(BFanLabelApplication.getContext().getString(R.string.general_load_message));
		String loginType = AppPreferences.getInstance().getLoginType();

		if(loginType != null && loginType.equals(LoginType.GOOGLE.getStringType()))
		{
			// With a connected client, server sign-out waits for Google's result whatever its
			// status; without one, the Google step is skipped.
			if (GoogleService.getInstance().getGoogleApiClient().isConnected())
			{
				Auth.GoogleSignInApi.signOut(GoogleService.getInstance().getGoogleApiClient()).setResultCallback(new ResultCallback<Status>()
				{
					@Override
					public void onResult(@NonNull Status status)
					{
						signOutProcess(activity);
					}
				});
			}
			else { signOutProcess(activity); }
		}
        else if(loginType != null && loginType.equals(LoginType.FACEBOOK.getStringType()))
        {
            LoginManager.getInstance().logOut();
            signOutProcess(activity);
        }
        else if(loginType != null && loginType.equals(LoginType.EMAIL.getStringType()))
        {
            // For email logins, the user-pool user obtained from UserPoolService is signed out
            // before the server request runs.
            UserPoolService.getInstance().getCognitoUser(BFanLabelApplication.getContext()).signOut();
            signOutProcess(activity);
        }
		else { signOutProcess(activity); }
	}


	/**
	 * The local user is cleared only when the server request succeeds; on failure the user stays
	 * signed in and an error dialog is shown.
	 */
	private void signOutProcess(final Activity activity)
	{
		new SignOutRequest(new UICallback<String>()
		{
			@Override
			public void onSuccess(String success)
			{
				AppLoadViewUtil.getInstance().hideProgressDialog();
				UserCenter.getInstance().setUser(null);
				FireBaseChatService.getInstance().getFireBaseAuth().signOut();

				if (activity != null)
				{
					// From the login screen it navigates up to the parent; from the splash screen
					// it opens login with CLEAR_TOP and finishes the splash; from anywhere else it
					// opens login on top.
					if (activity instanceof LoginActv)
					{
						NavUtils.navigateUpFromSameTask(activity);
					activity.overridePendingTransition(R.anim.activity_stay, R.anim.activity_slide_down);
					}
                    else if (activity instanceof SplashScreen)
                    {
                        Intent i = new Intent(activity, LoginActv.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        activity.startActivity(i);
                        activity.overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_stay);
                        activity.finish();
                    }
					else
					{
						Intent i = new Intent(activity, LoginActv.class);

						activity.startActivity(i);
						activity.overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_stay);
					}

					// GCM is set up again only when an activity was supplied.
					GcmCenter.getInstance().initGCM(activity);
				}

                // Posted even without an activity; LoginStatusChanged carries isUserLogIn() as
                // read after the user was cleared.
                AppBusProvider.getInstance().postObject("RELOAD_LEFT_MENU");
                AppBusProvider.getInstance().postObject(new LoginStatusChanged(isUserLogIn()));
			}
			@Override
			public void onFailure(AppErrorResponse error)
			{
				AppLoadViewUtil.getInstance().hideProgressDialog();
				AppErrorManager.getInstance().errorManager(error);
			}
		}).execute();
	}
}
