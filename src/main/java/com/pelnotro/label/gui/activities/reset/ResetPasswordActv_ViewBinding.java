/*
 * Connects the reset-password screen's logo, the code and two password inputs, and the submit
 * button to a ResetPasswordActv's fields, then clears them. The constructor looks up each required
 * id under the source view and casts it to the field's type. unbind() nulls those five fields and
 * the stored activity, and a second call throws.
 */
package com.pelnotro.label.gui.activities.reset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class ResetPasswordActv_ViewBinding<T extends ResetPasswordActv> implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public ResetPasswordActv_ViewBinding(T target, View source) {
    this.target = target;

    target.resetPassTeamLogo = Utils.findRequiredViewAsType(source, R.id.reset_password_team_logo, "field 'resetPassTeamLogo'", AppCompatImageView.class);
    target.resetPassInputCode = Utils.findRequiredViewAsType(source, R.id.reset_password_input_code, "field 'resetPassInputCode'", TextInputEditText.class);
    target.resetPassInputPassword = Utils.findRequiredViewAsType(source, R.id.reset_password_input_password, "field 'resetPassInputPassword'", TextInputEditText.class);
    target.resetPassInputConfPassword = Utils.findRequiredViewAsType(source, R.id.reset_password_input_conf_password, "field 'resetPassInputConfPassword'", TextInputEditText.class);
    target.resetPassButton = Utils.findRequiredViewAsType(source, R.id.reset_password_button, "field 'resetPassButton'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resetPassTeamLogo = null;
    target.resetPassInputCode = null;
    target.resetPassInputPassword = null;
    target.resetPassInputConfPassword = null;
    target.resetPassButton = null;

    // Cleared last so a repeated unbind() hits the IllegalStateException check.
    this.target = null;
  }
}
