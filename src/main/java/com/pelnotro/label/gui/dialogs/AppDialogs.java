/*
 * Builds and shows one modal alert dialog at a time on the activity the application reports as
 * current, through one shared instance. A caller first picks a preset (general, error, info,
 * login, session or connection), which makes a fresh builder with title, message and any default
 * buttons. It may then chain view and button calls onto that builder, and ends with show(), which
 * creates the dialog, makes it non-cancelable and sizes its window. While the stored dialog is on
 * screen, every preset leaves the builder untouched and show() does nothing;
 * destroyDialogInstance() clears both fields.
 */
package com.pelnotro.label.gui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;

public class AppDialogs {

    /**
     * Set by the preset methods and kept after show(), so calling show() again once the dialog has
     * closed builds a new dialog from the same settings.
     */
    private AlertDialog.Builder alertBuilder;
    /**
     * Last dialog created by show(); only its isShowing state decides whether later presets and
     * show() calls are ignored.
     */
    private AlertDialog alertDialog;

    /**
     * Returns the single instance held by Loader, so every caller shares the same builder and
     * dialog fields.
     */
    public static AppDialogs getInstance() {
        return AppDialogs.Loader.INSTANCE;
    }

    public AppDialogs() {
    }

    /**
     * Has no effect until a preset has created a builder; the four zeros are the spacing values
     * passed along with the view.
     */
    public AppDialogs withView(View view) {

        if(view != null && alertBuilder != null) {
            alertBuilder.setView(view, 0, 0,0, 0);
        }

        return this;
    }

    /**
     * A null listener leaves the button out even when a label is given; the negative and neutral
     * variants below follow the same rule.
     */
    public AppDialogs withPositiveButtonListener(String positiveButton, DialogInterface.OnClickListener onClickListener) {

        if(onClickListener != null && alertBuilder != null) {
            alertBuilder.setPositiveButton(positiveButton, onClickListener);
        }

        return this;
    }

    public AppDialogs withNegativeButtonListener(String negativeButton, DialogInterface.OnClickListener onClickListener) {

        if(onClickListener != null && alertBuilder != null) {
            alertBuilder.setNegativeButton(negativeButton, onClickListener);
        }

        return this;
    }

    public AppDialogs withNeutralButtonListener(String neutralButton, DialogInterface.OnClickListener onClickListener) {

        if(onClickListener != null && alertBuilder != null) {
            alertBuilder.setNeutralButton(neutralButton, onClickListener);
        }

        return this;
    }

    /**
     * A preset must run first; with no builder, or while the previous dialog is still showing,
     * nothing happens.
     */
    public void show() {

        if(alertBuilder != null && !isAlertDialogVisible()) {
            alertDialog = alertBuilder.create();
            // Outside touches and the back key both leave the dialog open, so a button is the only
            // way to close it; a general() dialog with no button added gives the user no way out.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);

            // The dialog is created and stored before this check, so if the activity is gone or
            // finishing it is never shown, and because it is not showing it does not block the
            // next preset.
            if(BFanLabelApplication.getActivity() == null || BFanLabelApplication.getActivity().isFinishing()) {
                return;
            }

            // A failure while showing goes to the exception manager instead of reaching the
            // caller.
            try {
                alertDialog.show();

                // Applied after show() so the wrap-content size is set on the window the displayed
                // dialog uses.
                keepDialogOnRotateState(alertDialog);

            } catch (Exception ex) {
                AppExceptionManager.getInstance().processException(ex);
            }
        }
    }

    /**
     * Returns the unchanged instance, doing nothing, when there is no live activity or a dialog is
     * still on screen; an empty title or message is left out, and no buttons are added.
     */
    public AppDialogs general(String title, String message) {

        if(BFanLabelApplication.getActivity() == null || BFanLabelApplication.getActivity().isFinishing() ||
                isAlertDialogVisible()) {
            return this;
        }

        // The builder is given the activity rather than the application context because the dialog
        // must be hosted and themed by a window-owning context.
        alertBuilder = new AlertDialog.Builder(BFanLabelApplication.getActivity(), R.style.AlertDialogStyle);

        if(!TextUtils.isEmpty(title)) {
            alertBuilder.setTitle(title);
        }

        if(!TextUtils.isEmpty(message)) {
            alertBuilder.setMessage(message);
        }

        return this;
    }

    /**
     * Same guard as general(); the title comes from resources, and an OK button that only
     * dismisses is added.
     */
    public AppDialogs error(String errorText) {

        if(BFanLabelApplication.getActivity() == null || BFanLabelApplication.getActivity().isFinishing() ||
                isAlertDialogVisible()) {
            return this;
        }

        alertBuilder = new AlertDialog.Builder(BFanLabelApplication.getActivity(), R.style.AlertDialogStyle);
        alertBuilder.setTitle(BFanLabelApplication.getContext().getString(R.string.general_error_title));

        if(!TextUtils.isEmpty(errorText)) {
            alertBuilder.setMessage(errorText);
        }

        alertBuilder.setPositiveButton(BFanLabelApplication.getContext().getString(R.string.button_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        return this;
    }

    /**
     * Works like error() except for the title string.
     */
    public AppDialogs info(String infoText) {

        if(BFanLabelApplication.getActivity() == null || BFanLabelApplication.getActivity().isFinishing() ||
                isAlertDialogVisible()) {
            return this;
        }

        alertBuilder = new AlertDialog.Builder(BFanLabelApplication.getActivity(), R.style.AlertDialogStyle);
        alertBuilder.setTitle(BFanLabelApplication.getContext().getString(R.string.general_info_title));

        if(!TextUtils.isEmpty(infoText)) {
            alertBuilder.setMessage(infoText);
        }

        alertBuilder.setPositiveButton(BFanLabelApplication.getContext().getString(R.string.button_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        return this;
    }

    /**
     * OK dismisses, then calls goToLogin on the current activity cast to BaseAppCompatActivity, so
     * that activity must be of that type when the button is tapped; Cancel only dismisses.
     */
    public AppDialogs login() {

        if(BFanLabelApplication.getActivity() == null || BFanLabelApplication.getActivity().isFinishing() ||
                isAlertDialogVisible()) {
            return this;
        }

        alertBuilder = new AlertDialog.Builder(BFanLabelApplication.getActivity(), R.style.AlertDialogStyle);
        alertBuilder.setTitle(BFanLabelApplication.getContext().getString(R.string.access_title));
        alertBuilder.setMessage(BFanLabelApplication.getContext().getString(R.string.access_message));

        alertBuilder.setPositiveButton(BFanLabelApplication.getContext().getString(R.string.access_ok_btn),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        ((BaseAppCompatActivity) BFanLabelApplication.getActivity()).goToLogin();
                    }
                });
        alertBuilder.setNegativeButton(BFanLabelApplication.getContext().getString(R.string.button_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        return this;
    }

    /**
     * Offers a single button, which dismisses the dialog and then signs the user out through
     * UserCenter with the current activity.
     */
    public AppDialogs session() {

        if(BFanLabelApplication.getActivity() == null || BFanLabelApplication.getActivity().isFinishing() ||
                isAlertDialogVisible()) {
            return this;
        }

        alertBuilder = new AlertDialog.Builder(BFanLabelApplication.getActivity(), R.style.AlertDialogStyle);
        alertBuilder.setTitle(BFanLabelApplication.getContext().getString(R.string.session_title));
        alertBuilder.setMessage(BFanLabelApplication.getContext().getString(R.string.session_message));

        alertBuilder.setPositiveButton(BFanLabelApplication.getContext().getString(R.string.nav_login_in),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        UserCenter.getInstance().signOutAction(BFanLabelApplication.getActivity());
                    }
                });

        return this;
    }

    /**
     * With closeApp true, OK also calls finishAffinity, finishing the current activity and those
     * below it in the same task; with false it only dismisses.
     */
    public AppDialogs connection(final boolean closeApp) {

        if(BFanLabelApplication.getActivity() == null || BFanLabelApplication.getActivity().isFinishing() ||
                isAlertDialogVisible()) {
            return this;
        }

        alertBuilder = new AlertDialog.Builder(BFanLabelApplication.getActivity(), R.style.AlertDialogStyle);
        alertBuilder.setTitle(BFanLabelApplication.getContext().getString(R.string.conn_down_title));
        alertBuilder.setMessage(BFanLabelApplication.getContext().getString(R.string.conn_down_message));

        alertBuilder.setPositiveButton(BFanLabelApplication.getContext().getString(R.string.button_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        if(closeApp) {
                            BFanLabelApplication.getActivity().finishAffinity();
                        }
                    }
                });

        return this;
    }

    /**
     * Copies the window's present attributes first, so only width and height change to
     * wrap-content and every other layout setting is kept.
     */
    private void keepDialogOnRotateState(Dialog dialog) {
        if(dialog != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }
    }

    private boolean isAlertDialogVisible() {
        return alertDialog != null &&  alertDialog.isShowing();
    }

    /**
     * Clears both fields so the next preset is not blocked by a previous dialog; a dialog still on
     * screen is not dismissed by this.
     */
    public void destroyDialogInstance() {
        alertBuilder = null;
        alertDialog = null;
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    //  Thread safe singleton
    private static class Loader {
        /**
         * Created by class initialization when getInstance() first touches Loader.
         */
        static volatile AppDialogs INSTANCE = new AppDialogs();
    }
}
