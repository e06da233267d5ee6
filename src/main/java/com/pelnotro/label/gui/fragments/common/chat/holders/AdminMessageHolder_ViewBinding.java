/*
 * Connects AdminMessageHolder's two view fields to a row's views by id and clears them on unbind.
 * It keeps the target holder between those two calls.
 */
package com.pelnotro.label.gui.fragments.common.chat.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class AdminMessageHolder_ViewBinding<T extends AdminMessageHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdminMessageHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not an AppCompatTextView.
    // The string names the field in that error.
    target.dateMessage = Utils.findRequiredViewAsType(source, R.id.message_date, "field 'dateMessage'", AppCompatTextView.class);
    target.inputMessage = Utils.findRequiredViewAsType(source, R.id.input_message, "field 'inputMessage'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateMessage = null;
    target.inputMessage = null;

    this.target = null;
  }
}
