/*
 * Uploads a captured image for an event and closes the activity once the user confirms success.
 * onSubmitAction proceeds only when an activity is present, the network check passes and the image
 * has a file. onSubmitRequest then shows a progress dialog and starts a SubmitPictureRequest task,
 * keeping it so callers can reach it through getTaskSubmitPicture. On success, a dialog's OK
 * button deletes the files in local storage and finishes the activity. On failure, the progress
 * dialog is hidden and the error goes to the error manager.
 */
package com.pelnotro.label.gui.fragments.camera.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.ProcessImage;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.SubmitPictureRequest;
import com.dorlelio.sdk.model.Event;

import java.io.File;

public class AppSubmitCenter {

  private AsyncTask taskSubmitPicture;
  private Event event;
  private Activity activity;

  public AppSubmitCenter(@Nullable Activity activity, @Nullable Event event) {
    this.activity = activity;
    this.event = event;
  }

  /**
   * Submit camera image
   */
  public void onSubmitAction(ProcessImage processImage) {
    // Check if we have internet
    if (activity != null && AppNetworkCheck.hasInternetConnection(activity, false)) {
      if (processImage != null && processImage.getFile() != null) {
        onSubmitRequest(processImage);
      }
    }
  }

  /*
   * Submit image request
   */
  private void onSubmitRequest(ProcessImage processImage) {
    if (activity != null) {
      AppLoadViewUtil.getInstance().showProgressDialog(BFanLabelApplication.getContext().getString(R.string.uploading));
      taskSubmitPicture = new SubmitPictureRequest(event, processImage, new UICallback() {
        @Override
        public void onSuccess(Object data) {
          // Once the activity is finishing, this skips both hiding the progress dialog and showing
          // the success dialog.
          if (activity != null && !activity.isFinishing()) {
            AppLoadViewUtil.getInstance().hideProgressDialog();
            submitSuccessDialog(activity);
          }
        }

        @Override
        public void onFailure(AppErrorResponse error) {
          AppLoadViewUtil.getInstance().hideProgressDialog();
          AppErrorManager.getInstance().errorManager(error);
        }
      }).execute();
    }
  }

  private void submitSuccessDialog(@Nullable final Activity activity) {
    if (activity != null) {
      AppDialogs.getInstance().general(BFanLabelApplication.getContext().getString(R.string.general_info_title),
          BFanLabelApplication.getContext().getString(R.string.upload_success_info))
          .withPositiveButtonListener(BFanLabelApplication.getContext().getString(R.string.button_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              // Clears the whole local storage folder, not only the uploaded file.
              deleteSubmittedTempPic();
              if (!activity.isFinishing()) {
                activity.finish();
              }
            }
          }).show();
    }
  }

  /**
   * Delete temp images
   */
  public void deleteSubmittedTempPic() {
    // Removes each direct entry of the storage folder. File.delete leaves non-empty subdirectories
    // in place, and a missing folder or an empty listing does nothing.
    File file = new File(AppConfig.LOCAL_STORAGE_DIRECTORY);
    if (file.isDirectory()) {
      String[] children = file.list();
      if (children != null && children.length > 0) {
        for (String aChildren : children) {
          new File(file, aChildren).delete();
        }
      }
    }
  }

  public AsyncTask getTaskSubmitPicture() {
    return taskSubmitPicture;
  }
}
