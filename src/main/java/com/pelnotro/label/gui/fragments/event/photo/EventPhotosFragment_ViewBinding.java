package com.pelnotro.label.gui.fragments.event.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

/**
 * Wires the bound fields of EventPhotosFragment to the photo grid, its pull-to-refresh layout and
 * the camera button, and clears them again on unbind.
 */
public class EventPhotosFragment_ViewBinding<T extends EventPhotosFragment> implements Unbinder {
  /**
   * Null once unbind has run, which is what makes a second unbind throw.
   */
  protected T target;

  @UiThread
  public EventPhotosFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails straight away if the id is missing or the view has another type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", SwipeRefreshLayout.class);
    // The view with id add must really be a FloatingActionButton, or the type check throws while
    // binding.
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add, "field 'addButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulled so the fragment no longer holds views of a layout that was torn down.
    target.gridView = null;
    target.pullLayout = null;
    target.addButton = null;

    this.target = null;
  }
}
