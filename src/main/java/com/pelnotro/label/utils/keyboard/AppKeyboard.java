package com.pelnotro.label.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class AppKeyboard
{
    /**
     * Does nothing when no view has the focus.
     */
    public static void hideSoftKeyboard(Activity activity)
    {
        if (activity == null)
            return;

        // Hiding needs the window token of the focused view; without focus there is no token to
        // pass.
        View focused = activity.getCurrentFocus();
        if (focused != null)
        {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }


    /**
     * Watches the layout of the root view: when the visible part shrinks by more than a quarter of
     * the root's height the keyboard counts as shown. The listener is called once per change.
     */
    public static void registerSoftKeyboardListener(final ISoftKeyboardListener listener, final View rootView)
    {
        if (listener == null || rootView == null)
            return;

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            // Starts false, so a first layout with the keyboard already open calls onKeyboardShow
            // once.
            private boolean isShown;

            @Override
            public void onGlobalLayout()
            {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int rootHeight = rootView.getRootView().getHeight();
                // With a root of 2000 px and a visible height of 1200 px, 800 > 500 counts as
                // shown; a 100 px status bar gap does not. A height of 0 before the first layout
                // never counts.
                boolean shown = rootHeight > 0 && (rootHeight - visible.height()) > rootHeight / 4;

                if (shown != isShown)
                {
                    isShown = shown;
                    if (shown)
                        listener.onKeyboardShow();
                    else
                        listener.onKeyboardHide();
                }
            }
        });
    }
}
