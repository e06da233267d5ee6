/*
 * Connects AppLevelView's three optional view fields to views found by id in a source view, and
 * clears them again on unbind; ButterKnife.bind in AppLevelView resolves to this class.
 */
package com.pelnotro.label.gui.view.level;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class AppLevelView_ViewBinding<T extends AppLevelView> implements Unbinder {
  protected T target;

  @UiThread
  public AppLevelView_ViewBinding(T target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the id is missing; the quoted name identifies the
    // field in the error raised when a found view has the wrong type.
    target.lvlImage = Utils.findOptionalViewAsType(source, R.id.lvl_image, "field 'lvlImage'", AppCompatImageView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.pointsTxt = Utils.findOptionalViewAsType(source, R.id.points, "field 'pointsTxt'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: a second call throws, because target was nulled at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvlImage = null;
    target.progressBar = null;
    target.pointsTxt = null;

    this.target = null;
  }
}
