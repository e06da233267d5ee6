/*
 * Refreshes the AWS session credentials each time the app returns to the foreground. init
 * registers the singleton with AppForegroundStatus. onForeground does nothing while the splash
 * screen is on top; otherwise it compares the provider's session expiry with the current time. If
 * the expiry has passed, or cannot be read, it starts a GetCredentialsRequest for the current user
 * behind a progress dialog. The refresh runs only when the network is connected.
 */
package com.pelnotro.label.logic.services.amazon;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.splash.SplashScreen;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.service.GetCredentialsRequest;
import com.pelnotro.label.logic.status.foreground.AppForegroundStatus;
import com.pelnotro.label.logic.status.foreground.IAppForegroundStatus;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dorlelio.sdk.model.Success;

public class AmazonForegroundHelper implements IAppForegroundStatus {

  public static AmazonForegroundHelper getInstance() {
    return AmazonForegroundHelper.Loader.INSTANCE;
  }

  private static class Loader {
    static volatile AmazonForegroundHelper INSTANCE = new AmazonForegroundHelper();
  }

  public void init() {
    AppForegroundStatus.getInstance().onForegroundListener(this);
  }

  @Override public void onForeground() {

    // SplashScreen use this same code, so we do not running it here.
    if (BFanLabelApplication.getActivity() instanceof SplashScreen) {
      LogUtils.i("Update Amazon Credentials is not necessary from here, will be update from SplashScreen.");
      return;
    }

    try {

      // If any call in this chain throws, the catch below processes the exception and forces a
      // refresh anyway.
      long amazonSessionCredentialExpirationTime = AmazonService.getInstance()
          .getCredentialsProvider()
          .getSessionCredentitalsExpiration()
          .getTime();

      // Strictly earlier means expired: an expiry of 1000 ms checked at 1500 ms triggers a
      // refresh, while an expiry equal to the current time does not.
      if (amazonSessionCredentialExpirationTime < System.currentTimeMillis()) {
        LogUtils.i("Update Amazon Credential is necessary expiration, time is not good.");

        updateCredentials();
        return;
      }

      LogUtils.i("Update Amazon Credential is not necessary, time is good: "
          + amazonSessionCredentialExpirationTime);
    }
    catch (Exception ex) {
      // Process the error and update Amazon!
      AppExceptionManager.getInstance().processException(ex);
      updateCredentials();
    }

  }

  @Override public void onBackground() {
  }

  private void updateCredentials() {

    // Offline, the refresh is only logged and skipped; a later foreground event runs the check
    // again.
    if (NetworkUtils.isConnected()) {

      // Show progress dialog
      AppLoadViewUtil.getInstance()
          .showProgressDialog(
              BFanLabelApplication.getContext().getString(R.string.session_resume));

      // Both outcomes hide the dialog, so it cannot stay on screen. A failure is only logged and
      // never retried here.
      GetCredentialsRequest task = new GetCredentialsRequest(UserCenter.getInstance().getUser(),
          new UICallback<Success>() {
            @Override public void onSuccess(Success response) {
              LogUtils.i("Update Amazon Credential success!");

              // Dismiss progress dialog.
              AppLoadViewUtil.getInstance().hideProgressDialog();
            }

            @Override public void onFailure(AppErrorResponse error) {
              LogUtils.i("Update Amazon Credential error!");

              // Dismiss progress dialog.
              AppLoadViewUtil.getInstance().hideProgressDialog();
            }
          });

      // doInBackground runs off the main thread, and the callback above runs on the main thread
      // once it finishes.
      task.execute();
    }
    else {
      LogUtils.i("Update Amazon Credentials: No internet connection.");
    }
  }
}
