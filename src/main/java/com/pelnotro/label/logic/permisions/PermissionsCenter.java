package com.pelnotro.label.logic.permisions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.pelnotro.label.R;

/**
 * Tells the user that a permission was denied, with a way to the app's settings to allow it.
 */
public class PermissionsCenter
{
	/**
	 * The snackbar names the permission by its last part, e.g. "ACCESS_FINE_LOCATION", and is shown
	 * on the given view, or on the activity's content when there is none.
	 */
	public static void permissionsSnackBar(final Activity activity, View view, String permission)
	{
		// A finishing activity can no longer host a snackbar or start the settings screen, so
		// nothing is shown.
		if (activity == null || activity.isFinishing())
			return;

		View target = (view != null) ? view : activity.findViewById(android.R.id.content);

		Snackbar snackbar = Snackbar.make(target, activity.getString(R.string.permission_denied_message,
				permission.substring(permission.lastIndexOf('.') + 1)), Snackbar.LENGTH_LONG);
		snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.text_accent_color));
		snackbar.setAction(activity.getString(R.string.permission_settings), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The package URI opens this app's own details page in system settings, where
				// permissions are turned on.
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
						Uri.fromParts("package", activity.getPackageName(), null));
				activity.startActivity(intent);
			}
		});
		snackbar.show();
	}
}
