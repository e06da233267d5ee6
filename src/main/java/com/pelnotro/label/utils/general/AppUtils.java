/*
 * Groups helpers for number checks on text, clearing lists with an adapter refresh, briefly
 * disabling views, URL encoding, random ids, colour alpha, locale, HTML and rounding. The class
 * has no fields, so each result depends only on the arguments and, for the device id and language,
 * on the application context. Callers share one instance created on the first getInstance call.
 */
package com.pelnotro.label.utils.general;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.pelnotro.label.BFanLabelApplication;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class AppUtils {


    public static AppUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Accepts any text Double.parseDouble accepts, such as "1e3" or " 2.5 "; null, empty or
     * unparsable text gives false.
     */
    public boolean isNumeric(String text) {
        boolean response = false;
        try {

            if (text != null && !text.equals("")) {

                Double.parseDouble(text);
                response = true;

            }
        } catch (NumberFormatException e) {

        }


        return response;
    }

    /**
     * Stricter than isNumeric: "1.0" and values beyond the int range, such as "3000000000", give
     * false.
     */
    public boolean isInteger(String str) {
        boolean response = false;
        try {

            if (str != null && !str.equals("")) {

                Integer.parseInt(str);
                response = true;
            }
        } catch (NumberFormatException er) {
        }
        return response;
    }

    /**
     * Returns the list size, or 0 for a null or empty list; 20 loaded items give 20.
     */
    public int calculateOffset(List list) {

        int offSet = 0;
        if (list != null && !list.isEmpty()) {

            offSet = list.size();

        }

        return offSet;
    }

    /**
     * A non-empty list is cleared even when the adapter is null or of another type; only
     * BaseAdapter and ArrayAdapter get a refresh.
     */
    public void cleanList(List list, Object adapter) {


        if (list != null) {
            if (!list.isEmpty()) {

                list.clear();
                if (adapter instanceof BaseAdapter) {

                    ((BaseAdapter) adapter).notifyDataSetChanged();
                }

                if (adapter instanceof ArrayAdapter) {

                    ((ArrayAdapter) adapter).notifyDataSetChanged();

                }
            }
        }

    }

    /**
     * A null adapter fails the instanceof check, so the list is cleared without a refresh.
     */
    public void cleanList(List list, RecyclerView.Adapter adapter) {


        if (list != null) {
            if (!list.isEmpty()) {

                list.clear();
                if (adapter instanceof RecyclerView.Adapter) {

                    ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
                }

            }
        }

    }

    /**
     * The Handler binds to the calling thread's Looper, so this must be called from a thread that
     * has one, normally the main thread; the view stays referenced until it is re-enabled 500 ms
     * later.
     */
    public void disableViewWithTimeout(final View view) {

        if (view != null) {
            view.setEnabled(false);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //This code will run in the future
                    if (view != null) {
                        view.setEnabled(true);
                    }

                }


            }, 500);
        }

    }

    public void disableViewWithTimeout(final View view, long time) {

        if (view != null) {

            view.setEnabled(false);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.setEnabled(true);
                    }

                }
            }, time);
        }

    }

    /**
     * Form-encodes as UTF-8, so "a b&c" becomes "a+b%26c"; null or empty input, or a failure,
     * returns an empty string.
     */
    public String encodeString(String string) {
        String r = "";
        if (!(TextUtils.isEmpty(string))) {
            try {
                r = URLEncoder.encode(string, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return r;
    }

    /**
     * Reverses encodeString, so "a+b%26c" becomes "a b&c"; malformed escapes are caught and give
     * an empty string.
     */
    public String decodeString(String string) {

        String r = "";
        if (!(TextUtils.isEmpty(string))) {

            try {
                r = URLDecoder.decode(string, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return r;
    }

    /**
     * Hashes a random UUID's text to an int and strips any minus sign, so a hash of -12345 gives
     * 12345.
     */
    public int generateUniqueId() {

        int value = 0;

        UUID idOne = UUID.randomUUID();

        String str = "" + idOne;

        int uid = str.hashCode();

        String filterStr = "" + uid;

        str = filterStr.replaceAll("-", "");

        value = Integer.parseInt(str);

        return value;
    }

    /**
     * Reads ANDROID_ID through the application context; the annotation silences lint's
     * hardware-identifier warning.
     */
    @SuppressLint("HardwareIds")
    public String getUniqDeviceId() {

        String android_id = Settings.Secure.getString(BFanLabelApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        return android_id;
    }

    /**
     * Prepends an alpha byte to a hex colour: 50 gives 0.5 × 255 = 127.5, truncated to 127 = "7f",
     * so "#FF0000" becomes "#7fFF0000".
     */
    public String setColorAlpha(int percentage, String colorCode) {

        double decValue = ((double) percentage / 100) * 255;
        colorCode = colorCode.replace("#", "");
        StringBuilder str = new StringBuilder(colorCode);

        String hexValue = Integer.toHexString((int) decValue);

        // One hex digit is zero-padded to keep the alpha two characters, so 2% gives 5 and "#05".
        if (hexValue.length() == 1) {
            str.insert(0, "#0" + Integer.toHexString((int) decValue));
        } else {
            str.insert(0, "#" + Integer.toHexString((int) decValue));
        }

        return str.toString();


    }

    /**
     * Scales only the alpha channel with rounding: alpha 255 and factor 0.5 give 128.
     */
    public int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }


    public String getLanguageISO3() {
        Locale current = BFanLabelApplication.getContext().getResources().getConfiguration().locale;
        return current.getISO3Language();
    }

    public Spanned fromHtml(String html) {
        Spanned result;
        // API 24 and later need a mode flag; FROM_HTML_MODE_LEGACY keeps the behaviour of the
        // single-argument call used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Rounds half up to nrDecimals places: 3.14159 with 2 gives round(314.159) = 314, then 3.14.
     */
    public double get2Decimals(double value, int nrDecimals) {
        double temp = (double) Math.pow(10.0, nrDecimals);
        return Math.round(value * temp) / temp;
    }


    /**
     * The JVM builds the instance once, when the holder is first loaded by getInstance, so every
     * caller gets the same object.
     */
    private static class SingletonHolder {
        private static final AppUtils INSTANCE = new AppUtils();
    }
}
