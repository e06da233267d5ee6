/*
 * Binds the toolbar and web view of a GeneralRenderWebviewActv from its layout, and on unbind
 * nulls those fields and its own target.
 */
package com.pelnotro.label.gui.activities.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

/**
 * Binds the view fields of a GeneralRenderWebviewActv to views found under a source view, and clears them on
 * unbind.
 */
public class GeneralRenderWebviewActv_ViewBinding<T extends GeneralRenderWebviewActv> implements Unbinder {
  protected T target;

  @UiThread
  public GeneralRenderWebviewActv_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong view type throws, with the field name in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once; the target is nulled at the end, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.webView = null;

    this.target = null;
  }
}
