package com.pelnotro.label.utils.keyboard;

/**
 * Callback pair for soft keyboard visibility changes; implementers get one call per transition.
 */
public interface ISoftKeyboardListener
{
    // called when soft keyboard is shown
    public void onKeyboardShow();
    // called when soft keyboard is hidden
    public void onKeyboardHide();
}
