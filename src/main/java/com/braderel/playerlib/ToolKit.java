package com.braderel.playerlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.Patterns;

import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Static helpers of the player: form checks, dialogs, the JSON posts to the servers, device
 * information and the images received with the content.
 */
public class ToolKit {

    public static boolean isValidEmail(String email) {
        // Null gives false instead of throwing.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void BasicError(String title, String message, Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    /**
     * Posts the JSON on a worker thread. A post of the user data that the server accepts is
     * marked in the preferences, so MainPlayer does not send it again.
     */
    public static void postJSONAsync(final String url, final JSONObject json, final Activity activity) {
        // Only the application context is captured by the thread, for the preference write.
        final Context context = activity.getApplicationContext();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // 10 s each for connecting and reading. A slow server ends in the catch below.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    connection.setDoOutput(true);

                    OutputStream os = connection.getOutputStream();
                    // The bytes are UTF-8, as the Content-Type header declares.
                    os.write(json.toString().getBytes("UTF-8"));
                    os.close();

                    // The request is sent and waited on here. Any status is accepted without
                    // reading the body.
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    Log.i("VogoLive", "post " + url + " : " + code);

                    // Any 2xx counts. Only the user data URL sets the flag. commit writes
                    // synchronously, which is acceptable on this worker thread.
                    if (code / 100 == 2 && url.endsWith(ConfigApp.API_USER_PATH)) {
                        context.getSharedPreferences(ConfigApp.kSharedPref, 0).edit().putString(ConfigApp.kDataSuccess, "1").commit();
                    }
                } catch (Exception e) {
                    // Failures are only logged, and the success flag is left unset.
                    Log.i("VogoLive", "post " + url + " failed : " + e.getLocalizedMessage());
                }
            }
        }).start();
    }

    /**
     * The user data saved by CGUActivity, with the device information.
     */
    public static Map<String, String> getUserParams(Context context) {
        SharedPreferences settings = context.getSharedPreferences(ConfigApp.kSharedPref, 0);

        Map<String, String> params = new HashMap<String, String>();
        // A value that was never saved is sent as an empty string.
        params.put(ConfigApp.kEmail, settings.getString(ConfigApp.kEmail, ""));
        params.put(ConfigApp.kZipCode, settings.getString(ConfigApp.kZipCode, ""));
        params.put(ConfigApp.kBirthday, settings.getString(ConfigApp.kBirthday, ""));
        params.put(ConfigApp.kSex, settings.getString(ConfigApp.kSex, ""));
        // On the first call this also creates and stores the id.
        params.put(ConfigApp.kUUID, GenerateUUID(context));
        params.put(ConfigApp.kOSType, GetOSType());
        params.put(ConfigApp.kOSVersion, GetOSVersion());
        params.put(ConfigApp.kDeviceModel, GetDeviceModel());
        params.put(ConfigApp.kAppVersion, GetBundleVersion(context));
        return params;
    }

    /**
     * Lower case letters, digits and '_' only: a title made fit to be a key.
     */
    public static String sanitizeString(String text) {
        if (text == null) return "";
        // Locale.ROOT keeps the lower-casing the same on every device. Each run of other
        // characters becomes one '_', so "Match Day #2!" gives "match_day_2_".
        return text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
    }

    public static boolean fileExistAtPath(String path) {
        return new File(path).exists();
    }

    /**
     * An image received with the content, by its file name in the files folder; null if absent.
     */
    public static Bitmap GetBitmap(String name, Context context) {
        // A null or empty name returns null before the disk is touched.
        if (name == null || name.isEmpty()) return null;

        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) return null;

        // This is also null when the file cannot be decoded.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * A Windows colour (0x00BBGGRR) as an opaque Android colour.
     */
    public static int WindowToAndroidColor(int color) {
        // The low byte is red and the top byte is ignored. For example, 0x00336699 gives rgb(0x99,
        // 0x66, 0x33).
        return Color.rgb(color & 0xff, (color >> 8) & 0xff, (color >> 16) & 0xff);
    }

    public static String GetOSType() {
        return "Android";
    }

    public static String GetOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String GetDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * A random id made once and kept in the preferences.
     */
    public static String GenerateUUID(Context context) {
        SharedPreferences settings = context.getSharedPreferences(ConfigApp.kSharedPref, 0);
        // A null default means no id has been made yet.
        String uuid = settings.getString(ConfigApp.kUUID, null);

        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // commit writes at once, so the next call reads the same id.
            settings.edit().putString(ConfigApp.kUUID, uuid).commit();
        }
        return uuid;
    }

    public static String GetBundleVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty version when the package lookup fails.
            return "";
        }
    }
}
