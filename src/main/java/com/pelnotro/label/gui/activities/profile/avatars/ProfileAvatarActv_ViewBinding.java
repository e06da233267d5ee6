package com.pelnotro.label.gui.activities.profile.avatars;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.GridView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

/**
 * Binds the view fields of a ProfileAvatarActv to views found under a source view, and clears them on
 * unbind.
 */
public class ProfileAvatarActv_ViewBinding<T extends ProfileAvatarActv> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. A missing gridView view throws, naming the field.
   */
  @UiThread
  public ProfileAvatarActv_ViewBinding(T target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;

    // Dropping the target means this binding no longer holds the activity.
    this.target = null;
  }
}
