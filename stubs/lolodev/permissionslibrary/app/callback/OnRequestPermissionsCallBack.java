/* Stand-in for the lolodev permissions library's result callback. */
package lolodev.permissionslibrary.app.callback;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission);
}
