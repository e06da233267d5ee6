/*
 * Binds the toolbar and view pager of a PhotosViewActv from its layout and clears them again; the
 * binding holds its target until unbind.
 */
package com.pelnotro.label.gui.activities.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

/**
 * Binds the view fields of a PhotosViewActv to views found under a source view, and clears them on
 * unbind.
 */
public class PhotosViewActv_ViewBinding<T extends PhotosViewActv> implements Unbinder {
  protected T target;

  @UiThread
  public PhotosViewActv_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing under source or the view found has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once; a second call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.viewPager = null;

    this.target = null;
  }
}
