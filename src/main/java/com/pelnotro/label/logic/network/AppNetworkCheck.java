package com.pelnotro.label.logic.network;

import android.content.Context;

import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.blankj.utilcode.util.NetworkUtils;

/**
 * Connection checks done before each server call or screen that needs the network.
 */
public class AppNetworkCheck
{
	/**
	 * With showDialog the connection dialog is shown when offline; its OK closes the app, since
	 * only the start screens ask for it. Without it an offline check just returns false.
	 */
	public static boolean hasInternetConnection(Context context, boolean showDialog)
	{
		boolean connected = isConnection(context);

		if (!connected && showDialog)
		{
			AppDialogs.getInstance().connection(true).show();
		}

		// The result is the same with or without the dialog, so callers still have to stop on
		// false.
		return connected;
	}


	public static boolean isConnection(Context context)
	{
		return NetworkUtils.isConnected();
	}
}
