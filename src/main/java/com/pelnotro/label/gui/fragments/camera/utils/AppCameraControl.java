/*
 * Wraps calls on a CameraView so that each call is skipped when its arguments are null, and any
 * exception it throws goes to the app's exception manager instead of the caller. getInstance
 * returns one shared instance. Flash handling keeps a static index into two parallel tables.
 * cameraViewFlash advances the index, applies the matching flash mode and then calls
 * cameraViewFlashIcon, which shows the icon at the same index, tinted for the current screen
 * orientation.
 */
package com.pelnotro.label.gui.fragments.camera.utils;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.google.android.cameraview.CameraView;

public class AppCameraControl {

  /**
   * This holder class is loaded, and INSTANCE created, only on the first getInstance call. Class
   * initialization guarantees that creation happens once, even across threads.
   */
  private static class Loader {
    static volatile AppCameraControl INSTANCE = new AppCameraControl();
  }

  public static AppCameraControl getInstance() {
    return AppCameraControl.Loader.INSTANCE;
  }

  private static final int[] FLASH_OPTIONS = {
      CameraView.FLASH_AUTO,
      CameraView.FLASH_OFF,
      CameraView.FLASH_ON
  };

  /**
   * Must keep the same order and length as FLASH_OPTIONS, since both arrays are read with the same
   * index.
   */
  private static final int[] FLASH_ICONS = {
      R.drawable.camera_flash_auto_icon,
      R.drawable.camera_flash_off_icon,
      R.drawable.camera_flash_on_icon,
  };

  /**
   * Index into both tables, starting at 0 (auto flash). Because it is static, every caller shares
   * it, and it persists for the life of the process.
   */
  private static int currentFLash = 0;


  /**
   * Init callback for camera view
   */
  public void initCameraView(final CameraView cameraView, final CameraView.Callback cameraCallbacks) {
    if (cameraView != null && cameraCallbacks != null) {
      cameraView.addCallback(cameraCallbacks);
    }
  }

  /**
   * Start camera
   */
  public void cameraViewStart(final CameraView cameraView) {
    if (cameraView != null) {
      try {
        cameraView.start();
      } catch (Exception ex) {
        AppExceptionManager.getInstance().processException(ex);
      }
    }
  }

  /**
   * Stop camera
   */
  public void cameraViewStop(final CameraView cameraView) {
    if (cameraView != null) {
      try {
        cameraView.stop();
      } catch (Exception ex) {
        AppExceptionManager.getInstance().processException(ex);
      }
    }
  }

  /**
   * Take picture
   */
  public void cameraViewTakePicture(final CameraView cameraView) {
    if (cameraView != null) {
      try {
        cameraView.takePicture();
      } catch (Exception ex) {
        AppExceptionManager.getInstance().processException(ex);
      }
    }
  }

  /**
   * Switch camera facing
   */
  public void cameraViewSwitch(final CameraView cameraView) {
    if (cameraView != null) {
      try {
        int facing = cameraView.getFacing();
        cameraView.setFacing(facing == CameraView.FACING_FRONT ? CameraView.FACING_BACK : CameraView.FACING_FRONT);
      } catch (Exception ex) {
        AppExceptionManager.getInstance().processException(ex);
      }
    }
  }

  /**
   * Switch flash mode
   */
  public void cameraViewFlash(final CameraView cameraView, final MenuItem item) {
    if (cameraView != null && item != null) {
      try {
        // Cycles 0 (auto), 1 (off), 2 (on), then back to 0, so each call moves to the next mode.
        currentFLash = (currentFLash + 1) % FLASH_OPTIONS.length;
        cameraView.setFlash(FLASH_OPTIONS[currentFLash]);
        cameraViewFlashIcon(item);
      } catch (Exception ex) {
        AppExceptionManager.getInstance().processException(ex);
      }
    }
  }

  /**
   * Set image icon for camera flash option item - OFF - ON - AUTO
   */
  public void cameraViewFlashIcon(final MenuItem item) {
    if (item != null) {
      try {
        item.setIcon(FLASH_ICONS[currentFLash]);
        // Multiplying by white leaves the icon's colours unchanged in portrait. Multiplying by
        // black makes it dark in landscape.
        if (BFanLabelApplication.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
          Drawable iconDrawable = item.getIcon();
          iconDrawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));
        } else {
          Drawable iconDrawable = item.getIcon();
          iconDrawable.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY));
        }
      } catch (Exception ex) {
        AppExceptionManager.getInstance().processException(ex);
      }
    }
  }
}
