/*
 * Stand-in for the lolodev permissions library's PermissionCompat: no dialog is shown; the answer
 * is the app's current permission state: onGrant when every permission is granted, else
 * onDenied with the first one that is not.
 */
package lolodev.permissionslibrary.app.compact;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import lolodev.permissionslibrary.app.callback.OnRequestPermissionsCallBack;

public class PermissionCompat {

    private final Context context;
    private final String[] permissions;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionCompat(Context context, String[] permissions, OnRequestPermissionsCallBack callBack) {
        this.context = context;
        this.permissions = permissions;
        this.callBack = callBack;
    }

    public void request() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (callBack != null) {
                    callBack.onDenied(permission);
                }
                return;
            }
        }
        if (callBack != null) {
            callBack.onGrant();
        }
    }

    public static class Builder {

        private final Context context;
        private String[] permissions = new String[0];
        private OnRequestPermissionsCallBack callBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionCompat build() {
            return new PermissionCompat(context, permissions, callBack);
        }
    }
}
