/*
 * Lets a user set a new password with the emailed reset code for an account whose user name comes
 * from the launching intent. onCreate inflates the layout, binds views, reads the extra, sets up
 * the toolbar and logo, and wires the button, in that order. A tap checks connectivity and
 * validates the three inputs, then submits the code and password through the Cognito user pool in
 * the background. On success the login screen opens with the same user name and this screen
 * closes; on failure the service's error text is shown in a dialog.
 */
package com.pelnotro.label.gui.activities.reset;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.login.LoginActv;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.branding.AppBranding;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.services.userpool.UserPoolService;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.pelnotro.label.utils.keyboard.AppKeyboard;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.dorlelio.sdk.model.OrganizationBranding;

public class ResetPasswordActv extends BaseAppCompatActivity {
  @BindView(R.id.reset_password_team_logo) AppCompatImageView resetPassTeamLogo;
  @BindView(R.id.reset_password_input_code) TextInputEditText resetPassInputCode;
  @BindView(R.id.reset_password_input_password) TextInputEditText resetPassInputPassword;
  @BindView(R.id.reset_password_input_conf_password) TextInputEditText resetPassInputConfPassword;
  @BindView(R.id.reset_password_button) AppCompatButton resetPassButton;

  /**
   * Read once from the intent extra and used both to look up the Cognito user and to prefill the
   * next screen.
   */
  private String userName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.setContentForActivity(R.layout.reset_password_actv);
    // Binding needs the content view set just above, otherwise the required view lookups fail.
    ButterKnife.bind(this);

    // The extra is read before the button is wired, so userName is available by the time a tap can
    // submit.
    this.getBundleExtra();
    this.initActionbar();
    this.addTeamLogo();
    this.addResetPassAction();

    AppBranding.getInstance().brandingResetPasswordBackgroundComponent(this);
  }

  @Override
  public void onLoginStatusChanged(@Nullable LoginStatusChanged event) {

  }

  private void getBundleExtra() {
    // With no extras userName stays null; a present bundle without the key also yields null.
    Bundle bundle = this.getIntent().getExtras();
    if (bundle != null) {
      this.userName = bundle.getString("EXTRA_USER_POOL_USERNAME");
    }
  }

  @SuppressLint("PrivateResource")
  private void initActionbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    this.setActionBar(toolbar);

    ActionBar ab = this.getSupportActionBar();
    if (ab != null) {
      ab.setTitle("");
    }
  }

  /**
   * The logo loads only when branding exists and its URL is non-empty; otherwise the image view
   * keeps its layout default.
   */
  private void addTeamLogo() {
    OrganizationBranding organizationBranding = OrganizationCenter.getInstance().getOrganizationBranding();

    if (organizationBranding != null) {
      String url = organizationBranding.getLogo();
      if (!TextUtils.isEmpty(url)) {
        AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, this.resetPassTeamLogo, false);
      }
    }
  }

  private void addResetPassAction() {
    this.resetPassButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Without a connection the tap does nothing further here, so no validation dialog or
        // request follows.
        boolean hasInternet = AppNetworkCheck.hasInternetConnection(ResetPasswordActv.this, false);
        if (!hasInternet) {
          return;
        }

        boolean isValid = ResetPasswordActv.this.inputDataIsValid();
        if (isValid) {
          // The keyboard is hidden only after input passes, so a failed check leaves it open for
          // correction.
          AppKeyboard.hideSoftKeyboard(ResetPasswordActv.this);
          ResetPasswordActv.this.addResetPassowordProcess();
        }
      }
    });

    this.resetPassInputConfPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Routing the keyboard's Done key through callOnClick means the same connectivity and
        // validation checks run as for a tap.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          ResetPasswordActv.this.resetPassButton.callOnClick();
          return true;
        }

        return false;
      }
    });
  }

  /**
   * Checks run in order and stop at the first failure, so only one error dialog appears per
   * attempt. Inputs are trimmed first, so a field holding only spaces counts as empty.
   */
  private boolean inputDataIsValid() {
    String code = this.resetPassInputCode.getText().toString().trim();
    String newPassword = this.resetPassInputPassword.getText().toString().trim();
    String newPasswordConfim = this.resetPassInputConfPassword.getText().toString().trim();

    if (TextUtils.isEmpty(code)) {
      String errMess = String.format(this.getString(R.string.general_empty_field_error), this.getString(R.string.reset_password_code));
      AppDialogs.getInstance().error(errMess).show();
      return false;
    }
    else if (TextUtils.isEmpty(newPassword)) {
      String errMess = String.format(this.getString(R.string.general_empty_field_error), this.getString(R.string.reset_password));
      AppDialogs.getInstance().error(errMess).show();
      return false;
    }
    else if (TextUtils.isEmpty(newPasswordConfim)) {
      String errMess = String.format(this.getString(R.string.general_empty_field_error), this.getString(R.string.reset_password_conf_password));
      AppDialogs.getInstance().error(errMess).show();
      return false;
    }
    // At least 6 characters with a digit, an upper-case and a lower-case letter
    else if (!RegexUtils.isMatch("^(?:(?=.{6,})(?=(.*\\d){1,})(?=(.*[A-Z]){1,})(?=(.*[a-z]){1,})).*$", newPassword)) {
      // Example: "Abc123" passes; "abc123" fails for lacking an upper-case letter, and "Ab1" fails
      // for being shorter than six.
      AppDialogs.getInstance().error(this.getString(R.string.general_password_regex_not_match)).show();
      return false;
    }
    else if (!newPassword.equals(newPasswordConfim)) {
      AppDialogs.getInstance().error(this.getString(R.string.general_password_not_match_error)).show();
      return false;
    }

    return true;
  }

  private void addResetPassowordProcess() {
    // The dialog stays up until one of the callbacks below hides it.
    AppLoadViewUtil.getInstance().showProgressDialog(BFanLabelApplication.getContext().getString(R.string.general_load_message));

    String code = this.resetPassInputCode.getText().toString().trim();
    // Re-read and trimmed the same way as in validation, so the submitted password is the one that
    // passed the checks.
    String newPassword = this.resetPassInputPassword.getText().toString().trim();

    // The user is looked up by the name from the intent extra, so the code is confirmed against
    // that account.
    CognitoUser user = UserPoolService.getInstance().getCognitoUserByUserName(this, this.userName);
    user.confirmPasswordInBackground(code, newPassword, new ForgotPasswordHandler() {
      @Override
      public void onSuccess() {
        LogUtils.i("onSuccess");
        AppLoadViewUtil.getInstance().hideProgressDialog();

        Intent intent = new Intent(ResetPasswordActv.this, LoginActv.class);
        // Passing the user name on lets the login screen start with this account.
        intent.putExtra("EXTRA_USER_POOL_USERNAME", ResetPasswordActv.this.userName);
        ResetPasswordActv.this.startActivity(intent);
        // Finishing removes this screen, so Back from the login screen does not return here.
        ResetPasswordActv.this.finish();
      }

      @Override
      public void getResetCode(ForgotPasswordContinuation continuation) {
        LogUtils.i("getResetCode");
      }

      @Override
      public void onFailure(Exception exception) {
        LogUtils.i("onFailure");
        // The progress dialog is hidden before the error dialog, so the error is not left under a
        // loading overlay.
        AppLoadViewUtil.getInstance().hideProgressDialog();

        // A service error shows the service's own text; any other failure shows its message.
        String errorMessage = exception instanceof AmazonServiceException
            ? ((AmazonServiceException) exception).getErrorMessage() : exception.getMessage();
        AppDialogs.getInstance().error(errorMessage).show();
      }
    });
  }
}
