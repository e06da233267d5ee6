/*
 * Connects the camera fragment's fields to views inside an inflated layout and later releases
 * them. The constructor looks up ten views by resource id in source, casts each one to its field's
 * type and stores it in the target. unbind sets the same ten fields back to null and drops the
 * target, so each binding can be unbound only once.
 */
package com.pelnotro.label.gui.fragments.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.ContentFrameLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;
import com.google.android.cameraview.CameraView;

public class CameraFragment_ViewBinding<T extends CameraFragment> implements Unbinder {
  /**
   * This is the fragment whose fields get filled in. It becomes null after unbind, which marks the
   * binding as cleared.
   */
  protected T target;

  @UiThread
  public CameraFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field when the id is missing from
    // source or the view has another type. The layout must therefore contain every one of these
    // ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarContainerShoots = Utils.findRequiredViewAsType(source, R.id.container_shoots, "field 'toolbarContainerShoots'", ContentFrameLayout.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraPreview'", AppCompatImageView.class);
    target.actionCapture = Utils.findRequiredViewAsType(source, R.id.action_capture_btn, "field 'actionCapture'", AppCompatImageView.class);
    target.actionRetry = Utils.findRequiredViewAsType(source, R.id.action_retry_btn, "field 'actionRetry'", AppCompatImageView.class);
    target.actionSubmit = Utils.findRequiredViewAsType(source, R.id.action_submit_btn, "field 'actionSubmit'", AppCompatImageView.class);
    target.shootOne = Utils.findRequiredViewAsType(source, R.id.pic_one, "field 'shootOne'", AppCompatImageView.class);
    target.shootTwo = Utils.findRequiredViewAsType(source, R.id.pic_two, "field 'shootTwo'", AppCompatImageView.class);
    target.shootThree = Utils.findRequiredViewAsType(source, R.id.pic_three, "field 'shootThree'", AppCompatImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind lands here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarContainerShoots = null;
    target.cameraView = null;
    target.cameraPreview = null;
    target.actionCapture = null;
    target.actionRetry = null;
    target.actionSubmit = null;
    target.shootOne = null;
    target.shootTwo = null;
    target.shootThree = null;

    this.target = null;
  }
}
