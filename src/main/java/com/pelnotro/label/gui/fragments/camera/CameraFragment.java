/*
 * Camera screen for one event that caps how many photos the user may take. It loads the user's
 * used and maximum shot counts, shows up to three remaining-shot icons, and lets the user capture,
 * preview, retake or submit a picture. onActivityCreated wires the camera and buttons, onResume
 * and onPause start and stop the camera, and onDestroy closes running tasks. A captured frame goes
 * from the camera callback to a background save task, whose result drives the preview and becomes
 * the image the submit button hands to AppSubmitCenter.
 */
package com.pelnotro.label.gui.fragments.camera;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.ContentFrameLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.fragments.camera.utils.AppCameraControl;
import com.pelnotro.label.gui.fragments.camera.utils.AppSaveImageTask;
import com.pelnotro.label.gui.fragments.camera.utils.AppSubmitCenter;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.models.ProcessImage;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetUserEventInfoRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.general.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.android.cameraview.CameraView;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.UserEventInfo;

public class CameraFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.action_capture_btn)
    AppCompatImageView actionCapture;
    @BindView(R.id.action_retry_btn)
    AppCompatImageView actionRetry;
    @BindView(R.id.action_submit_btn)
    AppCompatImageView actionSubmit;
    @BindView(R.id.camera_preview)
    AppCompatImageView cameraPreview;
    @BindView(R.id.camera)
    CameraView cameraView;
    @BindView(R.id.pic_one)
    AppCompatImageView shootOne;
    @BindView(R.id.pic_two)
    AppCompatImageView shootTwo;
    @BindView(R.id.pic_three)
    AppCompatImageView shootThree;
    @BindView(R.id.container_shoots)
    ContentFrameLayout toolbarContainerShoots;

    //  Request Calls
    private AsyncTask taskEventInfo;

    /**
     * Server response with used and maximum shots; null until the request succeeds and kept across
     * rotation because the instance is retained, which lets getEventInfo skip the request.
     */
    private UserEventInfo userEventInfo;
    /**
     * Read from the arguments in onCreate; supplies the event id for the info request and is
     * passed to AppSubmitCenter.
     */
    private Event event;
    /**
     * Shots still allowed, maximum minus used; it stays 0 until event info is applied, so a
     * capture tap before then opens the limit dialog.
     */
    private int nrShoots;
    /**
     * Rebuilt in initItems each time the view is created, so after a configuration change it is
     * given the new activity.
     */
    private AppSubmitCenter appSubmitCenter;

    public CameraFragment() {
    }

    /**
     * setRetainInstance(true) keeps this object through configuration changes, so onCreate and
     * onDestroy run once while the view callbacks run again for each new activity.
     */
    public static CameraFragment newInstance() {
        CameraFragment fragment = new CameraFragment();
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Done here rather than per view because a retained fragment runs onCreate only once.
        event = getEventFromBundle();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.camera_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before initActionbar, initItems and the listener setup, which all use
        // bound views.
        ButterKnife.bind(this, view);

        initActionbar();
        initItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stops before touching the camera or views when the fragment is not attached to an
        // activity.
        if(activity == null || !isAdded()) {
            return;
        }

        // Camera events, including a finished capture, arrive in cameraCallbacks.
        AppCameraControl.getInstance().initCameraView(cameraView, cameraCallbacks);

        onTakePicture();
        onRetryTakePicture();
        // Runs last; it either fetches event info or reuses the cached copy.
        getEventInfo();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.camera_context_menu, menu);

        // Any failure here, such as findItem returning null for an item missing from the menu,
        // goes to the exception manager instead of breaking menu creation.
        try {
            // Icons are tinted white in portrait and black in any other orientation, multiplied
            // with each icon's own colors.
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // For icons flash
                MenuItem switchFlash = menu.findItem(R.id.switch_flash);
                Drawable switchFlashDrawable = switchFlash.getIcon();
                switchFlashDrawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));

                //  For icons camera
                MenuItem switchCamera = menu.findItem(R.id.switch_camera);
                Drawable switchCameraDrawable = switchCamera.getIcon();
                switchCameraDrawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));
            } else {
                // For icons flash
                MenuItem switchFlash = menu.findItem(R.id.switch_flash);
                Drawable switchFlashDrawable = switchFlash.getIcon();
                switchFlashDrawable.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY));

                //  For icons camera
                MenuItem switchCamera = menu.findItem(R.id.switch_camera);
                Drawable switchCameraDrawable = switchCamera.getIcon();
                switchCameraDrawable.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY));
            }

            AppCameraControl.getInstance().cameraViewFlashIcon(menu.findItem(R.id.switch_flash));
        } catch (Exception ex) {
            AppExceptionManager.getInstance().processException(ex);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Flash and camera-switch items are handled here and report true; any other item goes to
        // the superclass.
        boolean result = true;
        switch(item.getItemId()) {
            case R.id.switch_flash:
                AppCameraControl.getInstance().cameraViewFlash(cameraView, item);
                break;
            case R.id.switch_camera:
                AppCameraControl.getInstance().cameraViewSwitch(cameraView);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The camera runs only while the fragment is resumed; onPause stops it again.
        AppCameraControl.getInstance().cameraViewStart(cameraView);
    }

    @Override
    public void onPause() {
        super.onPause();

        AppCameraControl.getInstance().cameraViewStop(cameraView);
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
    }

    /**
     * Installs the bound toolbar through the host activity, which must be a BaseAppCompatActivity
     * for the cast, and blanks the title.
     */
    private void initActionbar() {
        ((BaseAppCompatActivity)activity).setActionBar(toolbar);

        ActionBar actionBar = ((BaseAppCompatActivity)activity).getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle("");
        }
    }

    private void initItems() {
        appSubmitCenter = new AppSubmitCenter(activity, event);
    }

    private void onTakePicture(){
        actionCapture.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (cameraView != null) {
                    AppUtils.getInstance().disableViewWithTimeout(actionCapture);

                    // Capture is allowed only with shots left; at 0, or a negative count when used
                    // shots exceed the maximum, the limit dialog opens instead.
                    if (nrShoots > 0) {
                        // The picture arrives later through cameraCallbacks.onPictureTaken.
                        AppCameraControl.getInstance().cameraViewTakePicture(cameraView);
                    } else {
                        uploadLimitDialog();
                    }
                }
            }
        });
    }

    private void onRetryTakePicture(){
        actionRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraView != null) {
                    AppUtils.getInstance().disableViewWithTimeout(actionRetry);

                    // Undoes the preview: buttons return to capture mode, the temporary picture is
                    // deleted, and the camera, stopped when the preview appeared, is restarted.
                    hidePreviewPicture();
                    appSubmitCenter.deleteSubmittedTempPic();
                    AppCameraControl.getInstance().cameraViewStart(cameraView);
                }
            }
        });
    }

    /**
     * Called for each saved picture, replacing the previous listener so submit sends the most
     * recently saved image.
     */
    private void onSubmitPicture(final ProcessImage processImage) {
        actionSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                AppUtils.getInstance().disableViewWithTimeout(actionSubmit);

                appSubmitCenter.onSubmitAction(processImage);
            }
        });
    }

    private CameraView.Callback cameraCallbacks = new CameraView.Callback()
    {
        @Override
        public void onCameraOpened(CameraView cameraView)
        {
            LogUtils.i("onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView)
        {
            LogUtils.i("onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data)
        {
            LogUtils.i("onPictureTaken");
            imageProcess(data);
        }
    };

    /**
     * The anonymous task keeps a reference to this fragment; the isAdded() check in onPostExecute
     * keeps a detached fragment from touching views or the camera.
     */
    @SuppressLint("StaticFieldLeak")
    private void imageProcess(byte[] data) {
        // AppSaveImageTask takes the raw captured bytes and delivers a ProcessImage to
        // onPostExecute on the main thread.
        new AppSaveImageTask(data)
        {
            @Override
            protected void onPostExecute(ProcessImage result)
            {
                super.onPostExecute(result);

                if(isAdded()) {
                    // Stopping the camera leaves the saved picture on screen as a still preview;
                    // retry starts it again.
                    AppCameraControl.getInstance().cameraViewStop(cameraView);

                    showPreviewPicture(result);
                    onSubmitPicture(result);
                    // The progress dialog is hidden even when showPreviewPicture returned early
                    // for a null result.
                    AppLoadViewUtil.getInstance().hideProgressDialog();
                }
            }
        }.execute();
    }

    private void showPreviewPicture(ProcessImage result) {
        // A null result or missing file leaves the capture layout unchanged.
        if(result == null || result.getFile() == null) {
            return;
        }

        // Glide refuses loads for a destroyed activity, so the lifecycle is checked before
        // loading.
        if(!isAdded() || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Loads the saved file by absolute path, then switches to preview mode: capture hidden,
        // submit and retry shown.
        cameraPreview.setVisibility(View.VISIBLE);
        Glide.with(activity)
                .load(result.getFile().getAbsolutePath())
                .into(cameraPreview);

        hideCaptureButton();
        showSubmitButton();
        showRetryButton();
    }

    private void hidePreviewPicture() {
        // Submit and retry are hidden as INVISIBLE and keep their layout space, while the capture
        // button toggles between VISIBLE and GONE.
        cameraPreview.setVisibility(View.GONE);

        hideSubmitButton();
        hideRetryButton();
        showCaptureButton();
    }

    /**
     * The big loader is shown while fetching; success hides it through populateView, and failure
     * hides it and passes the error to the error manager.
     */
    private void getEventInfo() {
        if (userEventInfo == null) {
            AppLoadViewUtil.getInstance().showBigLoad(activity);

            // The task is kept in taskEventInfo so finishAll can close it when the fragment is
            // destroyed.
            taskEventInfo = new GetUserEventInfoRequest(EventCenter.getEventId(event), new UICallback<UserEventInfo>() {
                @Override
                public void onSuccess(UserEventInfo response) {
                    userEventInfo = response;

                    populateView();
                }

                @Override
                public void onFailure(AppErrorResponse error) {
                    AppLoadViewUtil.getInstance().hideBigLoad(activity);
                    AppErrorManager.getInstance().errorManager(error);
                }
            }).execute();
        } else {
            // Info cached in a retained instance is reused without a new request.
            populateView();
        }
    }

    private void populateView() {
        addNumberOfShoots();

        AppLoadViewUtil.getInstance().hideBigLoad(activity);
    }

    /**
     * Worked example: maximum 5 and used 3 give 2, so the first two icons are selected and the
     * third is not; maximum 3 and used 3 give 0, which hides the indicator bar and opens the limit
     * dialog.
     */
    private void addNumberOfShoots() {

        if (userEventInfo != null) {
            try {
                int numberOfShoots = userEventInfo.getShots();
                int maxNumberOfShoots = userEventInfo.getMaxShots();

                nrShoots = maxNumberOfShoots - numberOfShoots;

                if (nrShoots == 0) {
                    hideToolbarShoots();
                    shootOne.setImageResource(R.drawable.pic_unselected);
                    shootTwo.setImageResource(R.drawable.pic_unselected);
                    shootThree.setImageResource(R.drawable.pic_unselected);
                    uploadLimitDialog();
                } else {
                    showToolbarShoots();
                    // Three or more remaining shots fill all three icons, since only three are
                    // shown.
                    if (nrShoots >= 3) {
                        shootOne.setImageResource(R.drawable.pic_selected);
                        shootTwo.setImageResource(R.drawable.pic_selected);
                        shootThree.setImageResource(R.drawable.pic_selected);
                    } else {
                        // A negative count matches neither of these branches, so the bar is shown
                        // with its icons left unchanged.
                        if (nrShoots == 2) {
                            shootOne.setImageResource(R.drawable.pic_selected);
                            shootTwo.setImageResource(R.drawable.pic_selected);
                            shootThree.setImageResource(R.drawable.pic_unselected);
                        }
                        if (nrShoots == 1) {
                            shootOne.setImageResource(R.drawable.pic_selected);
                            shootTwo.setImageResource(R.drawable.pic_unselected);
                            shootThree.setImageResource(R.drawable.pic_unselected);
                        }
                    }
                }
            } catch (Exception ex) {
                // An exception while reading counts or setting icons goes to the exception
                // manager, and the capture button is still shown afterwards.
                AppExceptionManager.getInstance().processException(ex);
            }
            showCaptureButton();
        } else {
            // With no event info the capture button stays hidden.
            hideCaptureButton();
        }
    }

    /**
     * The shared dialog cannot be closed by back or an outside touch, so OK is the only exit; it
     * dismisses and navigates back if the activity still exists. While another AppDialogs dialog
     * is showing, nothing new appears.
     */
    public void uploadLimitDialog() {
        AppDialogs.getInstance()
                .general(BFanLabelApplication.getContext().getString(R.string.general_info_title),
                BFanLabelApplication.getContext().getString(R.string.upload_restricted_message))
                .withPositiveButtonListener(BFanLabelApplication.getContext().getString(R.string.button_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                            if(activity != null && !activity.isDestroyed()) {
                                activity.onBackPressed();
                            }
                    }
                }).show();
    }

    private void showCaptureButton() {
        if(actionCapture != null) {
            actionCapture.setVisibility(View.VISIBLE);
        }
    }

    private void hideCaptureButton() {
        if(actionCapture != null) {
            actionCapture.setVisibility(View.GONE);
        }
    }

    private void showRetryButton() {
        if(actionRetry != null) {
            actionRetry.setVisibility(View.VISIBLE);
        }
    }

    private void hideRetryButton() {
        if(actionRetry != null) {
            actionRetry.setVisibility(View.INVISIBLE);
        }
    }

    private void showSubmitButton() {
        if(actionSubmit != null) {
            actionSubmit.setVisibility(View.VISIBLE);
        }
    }

    private void hideSubmitButton() {
        if(actionSubmit != null) {
            actionSubmit.setVisibility(View.INVISIBLE);
        }
    }

    private void showToolbarShoots() {
        if(toolbarContainerShoots != null) {
            toolbarContainerShoots.setVisibility(View.VISIBLE);
        }
    }

    private void hideToolbarShoots() {
        if(toolbarContainerShoots != null) {
            toolbarContainerShoots.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the camera, then closes the event info task and the submit center's upload task.
     */
    private void finishAll() {
        AppCameraControl.getInstance().cameraViewStop(cameraView);
        AppTasksWrapper.getInstance().closeExecutedTask(taskEventInfo);
        AppTasksWrapper.getInstance().closeExecutedTask(appSubmitCenter.getTaskSubmitPicture());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Because the instance is retained, this runs only when the fragment is finally destroyed,
        // not on rotation.
        finishAll();
    }
}
