/*
 * Wraps one Otto Bus bound to the main thread, created once through the holder-class singleton.
 * postObject hands each post to the main looper, so callers on any thread can post. registerBus
 * and unregisterBus use the AppBusListener flag so that each registration is made only once, and
 * they pass any exception to AppExceptionManager.
 */
package com.pelnotro.label.logic.bus;

import android.os.Handler;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class AppBusProvider
{
	/**
	 * Assigned in the private constructor, so it stays null until getInstance has been called
	 * once.
	 */
	public static Bus bus;


	private static class Loader
	{
		static volatile AppBusProvider INSTANCE = new AppBusProvider();
	}


	public static AppBusProvider getInstance()
	{
		return Loader.INSTANCE;
	}


	private AppBusProvider()
	{
		bus = new Bus(ThreadEnforcer.MAIN);
	}


	/**
	 * Method to post the objects in the Main Thread.
	 *
	 * @param object Object to send via Bus Event
     */
	public void postObject(final Object object)
	{
		// A new main-looper Handler is made on each call; a null object is dropped without
		// posting.
		Handler mainHandler = new Handler(BFanLabelApplication.getInstance().getMainLooper());

		Runnable runnable = new Runnable()
		{
			public void run()
			{
				if(object != null)
                { bus.post(object); }
			}
		};
		mainHandler.post(runnable);
	}


	public Bus getBus()
	{
		return bus;
	}


	public void registerBus(AppBusListener busListener)
	{
	    try
        {
            // The flag is set only after bus.register returns, so if registration throws, the
            // listener stays marked as unregistered.
            if(busListener!=null && !busListener.isRegistered())
            {
                bus.register(busListener);
                busListener.setIsRegistered(true);
		    }
        }
        catch (Exception ex) { AppExceptionManager.getInstance().processException(ex); }
	}


	public void unregisterBus(AppBusListener busListener)
	{
	    try
        {
            if(busListener!=null && busListener.isRegistered())
            {
                bus.unregister(busListener);
                busListener.setIsRegistered(false);
            }
        }
        catch (Exception ex) { AppExceptionManager.getInstance().processException(ex); }
	}
}
