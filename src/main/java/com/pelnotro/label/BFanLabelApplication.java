package com.pelnotro.label;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.pelnotro.label.logic.services.google.GoogleService;
import com.pelnotro.label.logic.status.foreground.AppForegroundStatus;

/**
 * Application entry point: keeps the application instance for static context lookups and the
 * activity currently on screen, which the dialogs and progress views are built on.
 */
public class BFanLabelApplication extends Application
{
	@SuppressLint("StaticFieldLeak")
	private static BFanLabelApplication instance;
	/**
	 * Set when an activity is created or resumed, cleared when that same activity is destroyed;
	 * null while no activity is alive.
	 */
	@SuppressLint("StaticFieldLeak")
	private static Activity activity;


	@Override
	public void onCreate()
	{
		super.onCreate();
		// Set before the callbacks are registered and the Google client is built, so getContext is
		// non-null for anything those start.
		instance = this;

		// CURRENT ACTIVITY
		registerActivityLifecycleCallbacks(new CurrentActivityCallbacks());

		// FOREGROUND STATUS: registered from the main thread, so its Handler runs there.
		registerActivityLifecycleCallbacks(AppForegroundStatus.getInstance());

		// GOOGLE CLIENT: must exist before any Google login or sign-out reads it.
		GoogleService.getInstance().initGoogle();
	}


	/**
	 * Null until onCreate runs, for instance in a ContentProvider, which Android creates before
	 * Application.onCreate.
	 */
	public static BFanLabelApplication getInstance()
	{
		return instance;
	}


	public static Context getContext()
	{
		return instance;
	}


	/**
	 * May be null, or may be an activity that is paused or stopped, because only creation, resume
	 * and destruction update it.
	 */
	public static Activity getActivity()
	{
		return activity;
	}


	private static class CurrentActivityCallbacks implements ActivityLifecycleCallbacks
	{
		@Override
		public void onActivityCreated(Activity created, Bundle savedInstanceState)
		{
			// Set here already, so a dialog opened from onCreate finds its activity.
			activity = created;
		}

		@Override
		public void onActivityStarted(Activity started) { }

		@Override
		public void onActivityResumed(Activity resumed)
		{
			activity = resumed;
		}

		@Override
		public void onActivityPaused(Activity paused) { }

		@Override
		public void onActivityStopped(Activity stopped) { }

		@Override
		public void onActivitySaveInstanceState(Activity saved, Bundle outState) { }

		@Override
		public void onActivityDestroyed(Activity destroyed)
		{
			// Compared by identity: when a newer activity was created or resumed before this one
			// is destroyed, the newer reference is kept.
			if (activity == destroyed)
			{
				activity = null;
			}
		}
	}
}
