/*
 * Drives the log in screen, whose three parts are views toggled in place. The log in form and the
 * log out part are shown one at a time by UserCenter's login state, and the forgotten password
 * form is laid over them. E-mail log in asks the Cognito user pool for a session in the background
 * and hands a User built from the id token to LoginBaseControl; Facebook and Google go through
 * their own controls, which also get the activity results. Each control keeps a login task that
 * onDestroy closes, and a login status change closes this screen once a user is logged in.
 */
package com.pelnotro.label.gui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.LoginType;
import com.pelnotro.label.gui.activities.login.util.LoginBaseControl;
import com.pelnotro.label.gui.activities.login.util.LoginFacebookControl;
import com.pelnotro.label.gui.activities.login.util.LoginGoogleControl;
import com.pelnotro.label.gui.activities.reset.ResetPasswordActv;
import com.pelnotro.label.gui.activities.signin.SignInActv;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.branding.AppBranding;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.logic.services.userpool.UserPoolService;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.pelnotro.label.utils.keyboard.AppKeyboard;
import com.blankj.utilcode.util.RegexUtils;
import com.dorlelio.sdk.model.OrganizationBranding;
import com.dorlelio.sdk.model.User;

/**
 * Log in screen: email and password through the user pool, Facebook or Google, a link to sign up
 * and a forgotten password part that sends a reset code. A logged in user sees the log out button
 * instead. Its parent is the main screen, where sign out navigates up to.
 */
public class LoginActv extends BaseAppCompatActivity {

    /**
     * addLoginStatus shows the sign in and sign out containers one at a time; the forgot password
     * container is opened by its link and closed by back.
     */
    private View loginSignInContainer;
    private View loginSignOutContainer;
    private View forgotPasswordContainer;
    private TextInputEditText loginInputEmail;
    private TextInputEditText loginInputPassword;
    private TextInputEditText forgotPasswordInputEmail;

    /**
     * One control per provider, created in initItems; each holds a login task that onDestroy
     * reads.
     */
    private LoginBaseControl loginEmailControl;
    private LoginFacebookControl loginFacebookControl;
    private LoginGoogleControl loginGoogleControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentForActivity(R.layout.login_actv);

        // initItems must come first: the later steps and the click listeners use the views and
        // controls it stores.
        initItems();
        initActionbar();
        addTeamLogo();
        addLoginStatus();
        addActions();

        // Both backgrounds are branded now, the forgot part included, though that part stays
        // hidden until its link is tapped.
        AppBranding.getInstance().brandingLoginBackgroundComponent(this);
        AppBranding.getInstance().brandingForgotPasswordBackgroundComponent(this);
    }

    private void initItems() {
        loginSignInContainer = findViewById(R.id.login_sign_in_container);
        loginSignOutContainer = findViewById(R.id.login_sign_out_container);
        forgotPasswordContainer = findViewById(R.id.forgot_password_container);
        loginInputEmail = findViewById(R.id.login_input_email);
        loginInputPassword = findViewById(R.id.login_input_password);
        forgotPasswordInputEmail = findViewById(R.id.forgot_password_input_email);

        loginEmailControl = new LoginBaseControl();
        loginFacebookControl = new LoginFacebookControl();
        loginGoogleControl = new LoginGoogleControl();

        // Coming back from a password reset, the account is already known.
        loginInputEmail.setText(getIntent().getStringExtra("EXTRA_USER_POOL_USERNAME"));
    }

    private void initActionbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
    }

    private void addTeamLogo() {
        OrganizationBranding organizationBranding = OrganizationCenter.getInstance().getOrganizationBranding();
        if (organizationBranding != null && !TextUtils.isEmpty(organizationBranding.getLogo())) {
            AppLoadImage.getInstance().imageLoaderNoPlaceHolder(organizationBranding.getLogo(),
                    (AppCompatImageView) findViewById(R.id.login_team_logo), false);
            AppLoadImage.getInstance().imageLoaderNoPlaceHolder(organizationBranding.getLogo(),
                    (AppCompatImageView) findViewById(R.id.forgot_password_team_logo), false);
        }
    }

    /**
     * Shows the log in part, or the log out part with the user's name.
     */
    private void addLoginStatus() {
        // Read once in onCreate; a later log in closes the screen through onLoginStatusChanged
        // instead of switching parts.
        boolean isUserLogIn = UserCenter.getInstance().isUserLogIn();
        loginSignInContainer.setVisibility(isUserLogIn ? View.GONE : View.VISIBLE);
        loginSignOutContainer.setVisibility(isUserLogIn ? View.VISIBLE : View.GONE);
        if (isUserLogIn) {
            ((AppCompatTextView) findViewById(R.id.login_input_user)).setText(UserCenter.getInstance().getUser().getUsername());
        }
    }

    private void addActions() {
        findViewById(R.id.login_connect_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network check runs first; when it fails, && skips the validation, so no
                // field error dialog follows it.
                if (AppNetworkCheck.hasInternetConnection(LoginActv.this, false) && inputDataIsValid()) {
                    AppKeyboard.hideSoftKeyboard(LoginActv.this);
                    // Both fields are trimmed, so spaces around the password are not sent to the
                    // pool.
                    addLoginProcess(loginInputEmail.getText().toString().trim(), loginInputPassword.getText().toString().trim());
                }
            }
        });

        findViewById(R.id.login_facebook_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Facebook and Google flows need no typed input, only a connection.
                if (AppNetworkCheck.hasInternetConnection(LoginActv.this, false)) {
                    loginFacebookControl.onLoginAction(LoginActv.this);
                }
            }
        });

        findViewById(R.id.login_google_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppNetworkCheck.hasInternetConnection(LoginActv.this, false)) {
                    loginGoogleControl.onLoginAction(LoginActv.this);
                }
            }
        });

        findViewById(R.id.login_register_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActv.this, SignInActv.class));
            }
        });

        findViewById(R.id.login_forgot_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies whatever is typed in the log in e-mail field, empty or not, into the
                // forgot form.
                forgotPasswordInputEmail.setText(loginInputEmail.getText());
                forgotPasswordContainer.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.forgot_password_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = forgotPasswordInputEmail.getText().toString().trim();
                // Only the e-mail is checked here; the password field plays no part in a reset.
                if (AppNetworkCheck.hasInternetConnection(LoginActv.this, false) && emailIsValid(email)) {
                    AppKeyboard.hideSoftKeyboard(LoginActv.this);
                    addForgotPasswordProcess(email);
                }
            }
        });

        findViewById(R.id.login_sign_out_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppNetworkCheck.hasInternetConnection(LoginActv.this, false)) {
                    UserCenter.getInstance().signOutAction(LoginActv.this);
                }
            }
        });
    }

    /**
     * Checks emptiness before the pattern, so an empty field gets the error that names the field
     * and not the format error. Each failure shows one error dialog and returns false.
     */
    private boolean emailIsValid(String email) {
        if (TextUtils.isEmpty(email)) {
            AppDialogs.getInstance().error(String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_in_email))).show();
            return false;
        } else if (!RegexUtils.isEmail(email)) {
            AppDialogs.getInstance().error(getString(R.string.general_email_error)).show();
            return false;
        }
        return true;
    }

    /**
     * The e-mail is checked first and stops at its first error, so the user sees at most one
     * dialog per tap. A true result also means the e-mail contains "@", which addLoginProcess
     * relies on.
     */
    private boolean inputDataIsValid() {
        if (!emailIsValid(loginInputEmail.getText().toString().trim())) {
            return false;
        } else if (TextUtils.isEmpty(loginInputPassword.getText().toString().trim())) {
            AppDialogs.getInstance().error(String.format(getString(R.string.general_empty_field_error), getString(R.string.sign_in_password))).show();
            return false;
        }
        return true;
    }

    /**
     * The user pool checks the password and gives an id token, which is the user's identifier for
     * the Cognito logins.
     */
    private void addLoginProcess(final String email, final String password) {
        // onFailure hides this dialog; the success path hands over to loginEmailControl without
        // touching it.
        AppLoadViewUtil.getInstance().showProgressDialog(getString(R.string.general_load_message));

        // The e-mail is the user pool username.
        CognitoUser cognitoUser = UserPoolService.getInstance().getCognitoUserByUserName(this, email);
        // The SDK asks for credentials through getAuthenticationDetails and ends in onSuccess or
        // onFailure.
        cognitoUser.getSessionInBackground(new AuthenticationHandler() {
            @Override
            public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                User user = new User();
                user.setProvider(LoginType.EMAIL.getStringType());
                // The e-mail passed inputDataIsValid, so indexOf finds its "@" and the display
                // name below ends just before it.
                user.setEmail(email);
                // An e-mail account has no profile name: the part before "@" stands for it
                user.setDisplayName(email.substring(0, email.indexOf('@')));
                // The JWT string of the session's id token becomes the user's identifier, and the
                // user is then handed to loginEmailControl.
                user.setIdentifier(userSession.getIdToken().getJWTToken());
                loginEmailControl.signInProcess(LoginActv.this, user);
            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation continuation, String userId) {
                // userId is the name the SDK supplies, and the password comes from the form with
                // no extra validation data. continueTask resumes the session request.
                continuation.setAuthenticationDetails(new AuthenticationDetails(userId, password, null));
                continuation.continueTask();
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
                // The pool asks no second factor
            }

            @Override
            public void authenticationChallenge(ChallengeContinuation continuation) {
                // The pool sets no custom challenge
            }

            @Override
            public void onFailure(Exception exception) {
                AppLoadViewUtil.getInstance().hideProgressDialog();
                showError(exception);
            }
        });
    }

    /**
     * Once the code is sent, the reset screen takes the code and the new password.
     */
    private void addForgotPasswordProcess(final String email) {
        AppLoadViewUtil.getInstance().showProgressDialog(getString(R.string.general_load_message));

        // Same pool user lookup as log in, with the e-mail as username.
        CognitoUser cognitoUser = UserPoolService.getInstance().getCognitoUserByUserName(this, email);
        cognitoUser.forgotPasswordInBackground(new ForgotPasswordHandler() {
            @Override
            public void onSuccess() {
                // Only hides the dialog; the move to the reset screen happens in getResetCode.
                AppLoadViewUtil.getInstance().hideProgressDialog();
            }

            @Override
            public void getResetCode(ForgotPasswordContinuation continuation) {
                AppLoadViewUtil.getInstance().hideProgressDialog();
                // The e-mail goes along under "EXTRA_USER_POOL_USERNAME", the same key initItems
                // reads to prefill the log in field.
                Intent intent = new Intent(LoginActv.this, ResetPasswordActv.class);
                intent.putExtra("EXTRA_USER_POOL_USERNAME", email);
                startActivity(intent);
                // The reset screen opens a new log in screen when it is done.
                finish();
            }

            @Override
            public void onFailure(Exception exception) {
                AppLoadViewUtil.getInstance().hideProgressDialog();
                showError(exception);
            }
        });
    }

    /**
     * AmazonServiceException.getMessage adds the service name, status code and request id to the
     * service's text, while getErrorMessage gives just that text. Other exceptions show their own
     * message, which may be null.
     */
    private void showError(Exception exception) {
        String errorMessage;
        if (exception instanceof AmazonServiceException) {
            errorMessage = ((AmazonServiceException) exception).getErrorMessage();
        } else {
            errorMessage = exception.getMessage();
        }
        AppDialogs.getInstance().error(errorMessage).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both controls get every result, since either provider's screen may have started it.
        loginFacebookControl.onActivityResult(requestCode, resultCode, data);
        loginGoogleControl.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A log in made on the sign up screen closes this screen too.
     */
    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
        // Only a logged in state closes the screen, and a log out leaves it open. isFinishing
        // stops a second finish when several changes arrive.
        if (UserCenter.getInstance().isUserLogIn() && !isFinishing()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the forgot password form and stays on the log in screen.
        if (forgotPasswordContainer.getVisibility() == View.VISIBLE) {
            forgotPasswordContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            // Like the about page, it closes with the screen sliding down.
            overridePendingTransition(R.anim.activity_stay, R.anim.activity_slide_down);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each control's login task is closed here so none outlives the screen.
        AppTasksWrapper.getInstance().closeExecutedTask(loginEmailControl.getTaskLogin());
        AppTasksWrapper.getInstance().closeExecutedTask(loginFacebookControl.getTaskLogin());
        AppTasksWrapper.getInstance().closeExecutedTask(loginGoogleControl.getTaskLogin());
    }
}
