/*
 * Butter Knife binding for SignInActv: the constructor finds each of seven views by id in source
 * and assigns it to the matching field of the target, and unbind sets those fields back to null.
 * findRequiredViewAsType fails if a view is absent or of another type, and its message names the
 * quoted field.
 */
package com.pelnotro.label.gui.activities.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class SignInActv_ViewBinding<T extends SignInActv> implements Unbinder {
    protected T target;

    @UiThread
    public SignInActv_ViewBinding(T target, View source) {
        // The target is kept so unbind can clear the same instance's fields later.
        this.target = target;

        target.signInTeamLogo = Utils.findRequiredViewAsType(source, R.id.sign_in_team_logo, "field 'signInTeamLogo'", AppCompatImageView.class);
        target.loginFacebookButton = Utils.findRequiredViewAsType(source, R.id.login_facebook_button, "field 'loginFacebookButton'", AppCompatImageView.class);
        target.loginGoogleButton = Utils.findRequiredViewAsType(source, R.id.login_google_button, "field 'loginGoogleButton'", AppCompatImageView.class);
        target.signInButton = Utils.findRequiredViewAsType(source, R.id.sign_in_button, "field 'signInButton'", AppCompatButton.class);
        target.signInInputEmail = Utils.findRequiredViewAsType(source, R.id.sign_in_input_email, "field 'signInInputEmail'", TextInputEditText.class);
        target.signInInputPassword = Utils.findRequiredViewAsType(source, R.id.sign_in_input_password, "field 'signInInputPassword'", TextInputEditText.class);
        target.signInInputConfPassword = Utils.findRequiredViewAsType(source, R.id.sign_in_input_conf_password, "field 'signInInputConfPassword'", TextInputEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works once; a second call throws because target was cleared at the end of the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.signInTeamLogo = null;
        target.loginFacebookButton = null;
        target.loginGoogleButton = null;
        target.signInButton = null;
        target.signInInputEmail = null;
        target.signInInputPassword = null;
        target.signInInputConfPassword = null;

        // Clearing target marks the bindings as released and drops the reference to the activity.
        this.target = null;
    }
}
