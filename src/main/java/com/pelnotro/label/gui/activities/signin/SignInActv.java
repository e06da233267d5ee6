/*
 * Registers a new account in a Cognito user pool from an email, a password and its confirmation,
 * and also offers Facebook and Google login buttons. onCreate binds the views and then attaches
 * one click listener per action, and every listener does nothing unless the network check passes.
 * The email path runs inputDataIsValid and then addSignInProcess, which sends the sign-up in the
 * background and reports the outcome in a dialog. Social logins are handed to two control objects
 * that live as long as the activity: they receive every activity result and their login tasks are
 * closed in onDestroy. The keyboard callbacks hide the team logo while the soft keyboard is open.
 */
package com.pelnotro.label.gui.activities.signin;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.login.util.LoginFacebookControl;
import com.pelnotro.label.gui.activities.login.util.LoginGoogleControl;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.branding.AppBranding;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.logic.services.userpool.UserPoolService;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.pelnotro.label.utils.keyboard.AppKeyboard;
import com.pelnotro.label.utils.keyboard.ISoftKeyboardListener;
import com.blankj.utilcode.util.RegexUtils;
import com.dorlelio.sdk.model.OrganizationBranding;

public class SignInActv extends BaseAppCompatActivity implements ISoftKeyboardListener {

    /*
    Facebook login action
    */
    @BindView(R.id.login_facebook_button)
    AppCompatImageView loginFacebookButton;

    /*
    Google login action
     */
    @BindView(R.id.login_google_button)
    AppCompatImageView loginGoogleButton;

    /*
    Team logo
     */
    @BindView(R.id.sign_in_team_logo)
    AppCompatImageView signInTeamLogo;

    /*
    Sign in button
     */
    @BindView(R.id.sign_in_button)
    AppCompatButton signInButton;

    /*
    Email input field
     */
    @BindView(R.id.sign_in_input_email)
    TextInputEditText signInInputEmail;


    /*
    Password input field
     */
    @BindView(R.id.sign_in_input_password)
    TextInputEditText signInInputPassword;

    /*
    Conf password input field
    */
    @BindView(R.id.sign_in_input_conf_password)
    TextInputEditText signInInputConfPassword;

    /**
     * Login facebook control
     */
    private LoginFacebookControl loginFacebookControl;

    /**
     * Login google control
     */
    private LoginGoogleControl loginGoogleControl;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentForActivity, because the binding looks up
        // each field's view in the inflated layout and fails if one is missing; every later step
        // uses those bound fields.
        super.onCreate(savedInstanceState);
        setContentForActivity(R.layout.sign_in_actv);
        ButterKnife.bind(this);
        initActionbar();
        initItems();
        addTeamLogo();
        addFacebookAction();
        addGoogleAction();
        addSignInAction();
        AppBranding.getInstance().brandingSignInBackgroundComponent(this);
        // Registering on the content view makes onKeyboardShow and onKeyboardHide fire, which
        // toggle the team logo.
        AppKeyboard.registerSoftKeyboardListener(this, getWindow().getDecorView().findViewById(android.R.id.content));
    }

    @SuppressLint("PrivateResource")
    private void initActionbar() {
        // The action bar title is set to an empty string so the toolbar shows no text.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
    }

    /**
     * Init items
     */
    private void initItems() {
        // One instance of each control per activity; the same objects receive activity results and
        // have their tasks closed in onDestroy, so they must not be replaced later.
        loginFacebookControl = new LoginFacebookControl();
        loginGoogleControl = new LoginGoogleControl();
    }

    /**
     * Add team logo
     */
    private void addTeamLogo() {
        //Add team logo
        OrganizationBranding organizationBranding = OrganizationCenter.getInstance()
                .getOrganizationBranding();
        // The logo loads only when branding exists and its logo URL is non-empty; otherwise the
        // image view keeps what the layout gives it.
        if (organizationBranding != null) {
            String url = organizationBranding.getLogo();
            if (!TextUtils.isEmpty(url)) AppLoadImage.getInstance().imageLoaderNoPlaceHolder
                    (url, signInTeamLogo, false);
        }
    }

    /**
     * Add facebook login action
     */
    private void addFacebookAction() {
        loginFacebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check guards clicks that arrive before initItems has run.
                if (AppNetworkCheck.hasInternetConnection(SignInActv.this, false)) {
                    if (loginFacebookControl != null) {
                        //start login task
                        loginFacebookControl.onLoginAction(SignInActv.this);
                    }
                }
            }
        });
    }

    /**
     * Add google login action
     */
    private void addGoogleAction() {
        loginGoogleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppNetworkCheck.hasInternetConnection(SignInActv.this, false)) {
                    if (loginGoogleControl != null) {
                        //start login task
                        loginGoogleControl.onLoginAction(SignInActv.this);
                    }
                }
            }
        });
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to both controls whatever its request code.
        super.onActivityResult(requestCode, resultCode, data);
        if (loginFacebookControl != null) {
            //facebook sdk result
            loginFacebookControl.onActivityResult(requestCode, resultCode, data);
        }
        if (loginGoogleControl != null) {
            //google sdk result
            loginGoogleControl.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Add sign in action
     */
    private void addSignInAction() {
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-up starts only when both the connection check and every input check pass.
                if (AppNetworkCheck.hasInternetConnection(SignInActv.this, false)) {
                    if (inputDataIsValid()) {
                        addSignInProcess();
                    }
                }
            }
        });
    }

    /**
     * Input data is valid
     *
     * @return boolean
     */
    private boolean inputDataIsValid() {
        // Values are trimmed, and addSignInProcess trims them the same way, so the validated
        // strings are exactly the ones sent.
        String userEmail = signInInputEmail.getText().toString().trim();
        String password = signInInputPassword.getText().toString().trim();
        String passwordConfim = signInInputConfPassword.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure, which shows one error dialog;
        // with an empty email and an empty password only the email message appears. "Abcde1" with
        // confirmation "Abcde1" passes, while "abcde1" fails the pattern for lacking an upper-case
        // letter.
        if (TextUtils.isEmpty(userEmail)) {
            String errMess = String.format(getString(R.string.general_empty_field_error),
                    getString(R.string.sign_in_email));
            AppDialogs.getInstance().error(errMess).show();
            return false;
        } else if (!RegexUtils.isEmail(userEmail)) {
            String errMess = getString(R.string.general_email_error);
            AppDialogs.getInstance().error(errMess).show();
            return false;
        } else if (TextUtils.isEmpty(password)) {
            String errMess = String.format(getString(R.string.general_empty_field_error),
                    getString(R.string.sign_in_password));
            AppDialogs.getInstance().error(errMess).show();
            return false;
        } else if (TextUtils.isEmpty(passwordConfim)) {
            String errMess = String.format(getString(R.string.general_empty_field_error),
                    getString(R.string.sign_in_conf_password));
            AppDialogs.getInstance().error(errMess).show();
            return false;
        } else if (!RegexUtils.isMatch("^(?:(?=.{6,})(?=(.*\\d){1,})(?=(.*[A-Z]){1,})(?=(.*[a-z]){1,})).*$", password)) {
            //at least 6 chars with a digit, an upper and a lower case letter
            AppDialogs.getInstance().error(getString(R.string.general_password_regex_not_match)).show();
            return false;
        } else if (!password.equals(passwordConfim)) {
            // Equality is tested after the pattern, so a weak password is reported before a
            // mismatch, and the confirmation itself is never pattern-checked.
            AppDialogs.getInstance().error(getString(R.string.general_password_not_match_error)).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Add sign in process
     */
    private void addSignInProcess() {
        // The progress dialog is hidden in both outcomes, before the info or error dialog opens.
        AppLoadViewUtil.getInstance().showProgressDialog(BFanLabelApplication.getContext()
                .getString(R.string.general_load_message));
        //add attributes data
        CognitoUserAttributes userAttributes = new CognitoUserAttributes();
        // The email is both the username passed to signUpInBackground and the email attribute; the
        // organization id and the ISO3 language code go as custom attributes.
        userAttributes.addAttribute("email", signInInputEmail.getText().toString().trim());
        userAttributes.addAttribute("custom:org_id", OrganizationCenter.getInstance().getOrganizationId());
        userAttributes.addAttribute("custom:locale", AppUtils.getInstance().getLanguageISO3());
        //start sign in process
        UserPoolService.getInstance().getUserPool(BFanLabelApplication.getContext())
                .signUpInBackground(
                signInInputEmail.getText().toString().trim(),
                signInInputPassword.getText().toString().trim(),
                userAttributes,
                null,
                new SignUpHandler() {
                    // userConfirmed and the code delivery details are not read, so the same
                    // success message appears either way.
                    @Override
                    public void onSuccess(CognitoUser cognitoUser, boolean userConfirmed,
                                          CognitoUserCodeDeliveryDetails cognitoUserCodeDeliveryDetails) {
                        AppLoadViewUtil.getInstance().hideProgressDialog();
                        //inform user that sign up succeeded
                        AppDialogs.getInstance().general(
                                BFanLabelApplication.getContext().getString(R.string.general_info_title),
                                BFanLabelApplication.getContext().getString(R.string.sign_in_success))
                                .withPositiveButtonListener(
                                        BFanLabelApplication.getContext().getString(R.string.button_ok),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                //close dialog and sign in screen
                                                dialogInterface.dismiss();
                                                // The screen closes only after the user taps OK, not
                                                // as soon as sign-up succeeds.
                                                finish();
                                            }
                                        })
                                .show();

                    }

                    @Override
                    public void onFailure(Exception e) {
                        AppLoadViewUtil.getInstance().hideProgressDialog();
                        String errorMessage;
                        // For service exceptions getErrorMessage gives the service's own text
                        // rather than getMessage, which for this type adds service, status code
                        // and request details.
                        if (e instanceof AmazonServiceException) {
                            AmazonServiceException exception = (AmazonServiceException) e;
                            errorMessage = exception.getErrorMessage();
                        } else {
                            errorMessage = e.getMessage();
                        }
                        AppDialogs.getInstance().error(errorMessage).show();
                    }
                });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onKeyboardShow() {
        // Hiding the logo with GONE frees its layout space for the form while typing;
        // onKeyboardHide restores it.
        signInTeamLogo.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onKeyboardHide() {
        signInTeamLogo.setVisibility(View.VISIBLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged eventData) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        // Closing both login tasks when the activity is destroyed keeps their results from
        // arriving after the screen is gone.
        super.onDestroy();
        if (loginFacebookControl != null) {
            //close executed task
            AppTasksWrapper.getInstance().closeExecutedTask(loginFacebookControl.getTaskLogin());
        }
        if (loginGoogleControl != null) {
            //close executed task
            AppTasksWrapper.getInstance().closeExecutedTask(loginGoogleControl.getTaskLogin());
        }
    }

}
