/*
 * Reports a caught exception to Crashlytics and logs its message at error level; null is ignored.
 * The singleton comes from a holder class.
 */
package com.pelnotro.label.logic.manager.exception;

import com.blankj.utilcode.util.LogUtils;
import com.crashlytics.android.Crashlytics;

public class AppExceptionManager
{
	private static class Loader
	{
		static volatile AppExceptionManager INSTANCE = new AppExceptionManager();
	}


	public static AppExceptionManager getInstance()
	{
		return Loader.INSTANCE;
	}


	public void processException(Exception exception)
	{
	    if(exception!=null)
        {
	        Crashlytics.logException(exception);

            LogUtils.e(exception.getMessage());
        }
	}
}
