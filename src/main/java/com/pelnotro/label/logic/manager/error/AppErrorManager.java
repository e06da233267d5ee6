/*
 * Turns a server error response into a dialog and ignores null responses. When the status code is
 * not -1 and the message is non-empty, ERR_100 shows the connection dialog, ERR_400 the session
 * dialog, ERR_500 an error dialog with the message, and any other code an info dialog with the
 * message. The codes are inherited from AppErrorBase.
 */
package com.pelnotro.label.logic.manager.error;

import android.text.TextUtils;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.error.base.AppErrorBase;

public class AppErrorManager extends AppErrorBase
{
	private static class Loader
	{
		static volatile AppErrorManager INSTANCE = new AppErrorManager();
	}


	public static AppErrorManager getInstance()
	{
		return Loader.INSTANCE;
	}


	public void errorManager(AppErrorResponse appErrorResponse)
	{
	    if(appErrorResponse!=null)
        {
            // A code of -1 or an empty message leads to the generic error dialog, whatever the
            // other field holds.
            if(appErrorResponse.getErrorStatusCode() != -1 && !TextUtils.isEmpty(appErrorResponse.getErrorMessage()))
            {
            	if(appErrorResponse.getErrorStatusCode() == ERR_100)
				{
					AppDialogs.getInstance().connection(false).show();
				}
				else if(appErrorResponse.getErrorStatusCode() == ERR_400)
				{
					AppDialogs.getInstance().session().show();
				}
				else if(appErrorResponse.getErrorStatusCode() == ERR_500)
				{
					AppDialogs.getInstance().error(appErrorResponse.getErrorMessage()).show();
				}
				else
				{
					AppDialogs.getInstance().info(appErrorResponse.getErrorMessage()).show();
				}
            }
            else{ AppDialogs.getInstance().error(BFanLabelApplication.getContext().getString(R.string.general_error_message)).show(); }
        }
	}
}
