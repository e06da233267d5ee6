/*
 * Shows a one-time help overlay that spotlights a given view with a title, an explanation and an
 * OK button. Callers reach it through getInstance, which returns the single instance held in the
 * nested Loader class; that instance is created the first time getInstance touches Loader.
 */
package com.pelnotro.label.gui.help;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.utils.general.AppUtils;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class AppShowCaseUtil {

    public static AppShowCaseUtil getInstance() {
        return Loader.INSTANCE;
    }

    /*
    * Help overlay for take picture AppButton
    *
    * @param activity
    * @param view Button target
    * */
    public void showTakePictureHelp(Activity activity, View view) {
        // Texts and colours come from the application context, while the activity hosts the
        // overlay. Touching outside does not dismiss it; only the OK button does. It appears after
        // a 300 ms delay, and the singleUse key makes the library show it only once for that key.
        new MaterialShowcaseView.Builder(activity)
                .setTarget(view)
                .setDismissText(BFanLabelApplication.getContext().getString(R.string.button_ok))
                .setDismissTextColor(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.secondary))
                .setDismissOnTouch(false)
                .setTitleText(BFanLabelApplication.getContext().getString(R.string.help_overlay_take_pic_title))
                .setTitleTextColor(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.secondary))
                .setContentText(BFanLabelApplication.getContext().getString(R.string.help_overlay_take_pic_info))
                .setContentTextColor(Color.WHITE)
                .setMaskColour(AppUtils.getInstance().adjustAlpha(Color.BLACK, 60.0F))
                .setShapePadding(50)
                .setDelay(300)
                .singleUse("pics_help_overlay")
                .show();
    }

    /**
     * Holder class: JVM class initialization creates INSTANCE exactly once, on first access from
     * getInstance.
     */
    private static class Loader {
        static volatile AppShowCaseUtil INSTANCE = new AppShowCaseUtil();
    }
}
