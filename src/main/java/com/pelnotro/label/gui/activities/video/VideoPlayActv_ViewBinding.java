/*
 * Binds the toolbar and video view of a VideoPlayActv from its layout, and on unbind drops those
 * references and its target.
 */
package com.pelnotro.label.gui.activities.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.widget.VideoView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

/**
 * Binds the view fields of a VideoPlayActv to views found under a source view, and clears them on
 * unbind.
 */
public class VideoPlayActv_ViewBinding<T extends VideoPlayActv> implements Unbinder {
  protected T target;

  @UiThread
  public VideoPlayActv_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.videoView = null;

    // Clearing the target last makes any later unbind throw.
    this.target = null;
  }
}
