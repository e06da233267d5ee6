/*
 * Connects the six view fields of UserMessageHolder to a row's views by id and nulls them again on
 * unbind. It keeps the target holder between those calls. Each lookup fails if the id is missing
 * or the view has another type, and the given string names the field in that error.
 */
package com.pelnotro.label.gui.fragments.common.chat.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class UserMessageHolder_ViewBinding<T extends UserMessageHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserMessageHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dateMessage = Utils.findRequiredViewAsType(source, R.id.message_date, "field 'dateMessage'", AppCompatTextView.class);
    // Containers are looked up as LinearLayout and text views as AppCompatTextView, matching the
    // holder's field types.
    target.outputContainer = Utils.findRequiredViewAsType(source, R.id.output_container, "field 'outputContainer'", LinearLayout.class);
    target.outputMessage = Utils.findRequiredViewAsType(source, R.id.output_message, "field 'outputMessage'", AppCompatTextView.class);
    target.inputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'inputContainer'", LinearLayout.class);
    target.inputMessage = Utils.findRequiredViewAsType(source, R.id.input_message, "field 'inputMessage'", AppCompatTextView.class);
    target.inputUser = Utils.findRequiredViewAsType(source, R.id.input_user, "field 'inputUser'", AppCompatTextView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed. target is nulled at the end, so a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the holder drop its references to the row's views.
    target.dateMessage = null;
    target.outputContainer = null;
    target.outputMessage = null;
    target.inputContainer = null;
    target.inputMessage = null;
    target.inputUser = null;

    this.target = null;
  }
}
