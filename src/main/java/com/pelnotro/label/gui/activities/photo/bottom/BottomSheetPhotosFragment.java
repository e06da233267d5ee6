/*
 * Presents a bottom sheet of actions for the photo currently shown by a BasePhotoViewActiv:
 * download, share, and report when the asset has an insert time. setupDialog inflates one row per
 * option into a container and stores the dialog, which each row's click handler dismisses once its
 * action has started. Download checks connectivity first, then requests storage write permission,
 * and only on grant hands an HD image URL to the system DownloadManager; share and report delegate
 * to the host activity.
 */
package com.pelnotro.label.gui.activities.photo.bottom;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BasePhotoViewActiv;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.permisions.PermissionsCenter;
import com.pelnotro.label.utils.assets.AppAssets;
import com.dorlelio.sdk.model.Asset;

import lolodev.permissionslibrary.app.callback.OnRequestPermissionsCallBack;
import lolodev.permissionslibrary.app.compact.PermissionCompat;

public class BottomSheetPhotosFragment extends BottomSheetDialogFragment {

  /**
   * Assigned in setupDialog before the content view is shown, so it is already set when any row's
   * click handler dismisses it.
   */
  private Dialog dialog;
  private BasePhotoViewActiv basePhotoViewActiv;

  public BottomSheetPhotosFragment() {
    // Required for the system to recreate the fragment from saved state.
  }

  /**
   * The host supplies the current asset and performs share and report; a null argument is ignored
   * and the field stays null.
   */
  public BottomSheetPhotosFragment(BasePhotoViewActiv basePhotoViewActiv) {
    if (basePhotoViewActiv != null) {
      this.basePhotoViewActiv = basePhotoViewActiv;
    }
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Keeps this fragment instance, and the host reference set by its constructor, across activity
    // recreation instead of rebuilding it through the no-argument constructor.
    setRetainInstance(true);
    return super.onCreateDialog(savedInstanceState);
  }

  @Override public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);

    View contentView = View.inflate(getContext(), R.layout.photos_more_options_content, null);

    LinearLayout parentContainer = contentView.findViewById(R.id.parent_container);

    // ADD DOWNLOAD
    parentContainer.addView(addDownloadOption());
    // ADD SHARE
    parentContainer.addView(addShareOption());

    // ADD REPORT
    try {
      // A missing current asset makes the next line throw; the exception goes to the exception
      // manager, and only the report row is skipped because download and share are already added.
      Asset asset = this.basePhotoViewActiv.getCurrentAsset();
      if (asset.getInsertTime() != null) {
        parentContainer.addView(addReportOption());
      }
    } catch (Exception ex) {
      AppExceptionManager.getInstance().processException(ex);
    }

    this.dialog = dialog;

    dialog.setContentView(contentView);
  }

  private View addDownloadOption() {
    View view = View.inflate(getContext(), R.layout.photos_more_options_row, null);

    ImageView optionImage = view.findViewById(R.id.option_image);
    TextView optionLabel = view.findViewById(R.id.option_label);

    optionImage.setImageResource(R.drawable.download_icon);
    optionLabel.setText(getString(R.string.photos_option_download));

    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // With no connection the click does nothing, and permission is requested only when online.
        if (AppNetworkCheck.hasInternetConnection(getActivity(), false)) {
          new PermissionCompat.Builder(getContext()).addPermissions(new String[] {
              Manifest.permission.WRITE_EXTERNAL_STORAGE
          }).addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
            @Override public void onGrant() {
              String image;
              // Photos viewed outside an event use the unsigned HD URL, and photos with an event
              // use the signed one.
              if (basePhotoViewActiv.getEvent() == null) {
                image = AppAssets.getInstance().getUnSignedHDImageUrl(basePhotoViewActiv.getCurrentAsset());
              } else {
                image = AppAssets.getInstance().getSignedHDImageUrl(basePhotoViewActiv.getCurrentAsset());
              }

              DownloadManager manager = (DownloadManager) BFanLabelApplication.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
              Uri uri = Uri.parse(image);

              DownloadManager.Request request = new DownloadManager.Request(uri);
              // Saves into the shared public Pictures directory under the asset's own filename.
              request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                  basePhotoViewActiv.getCurrentAsset().getFilename());
              request.setVisibleInDownloadsUi(true);
              request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
              request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

              // Enqueuing returns at once and the transfer runs in the system download service, so
              // the sheet closes without waiting for it.
              manager.enqueue(request);

              dialog.dismiss();
            }

            // Shows the denial in a snackbar anchored in the host's coordinator layout, which
            // requires the host to be a BaseAppCompatActivity; nothing is shown once the fragment
            // is detached.
            @Override public void onDenied(String permission){
              if(getActivity() != null){
                PermissionsCenter.permissionsSnackBar(getActivity(),((BaseAppCompatActivity)getActivity()).getCoordinatorLayout(),permission);
              }
            }
          }).build().request();
        }
      }
    });

    return view;
  }

  private View addShareOption() {
    View view = View.inflate(getContext(), R.layout.photos_more_options_row, null);

    ImageView optionImage = view.findViewById(R.id.option_image);
    TextView optionLabel = view.findViewById(R.id.option_label);

    optionImage.setImageResource(R.drawable.share_icon);
    optionLabel.setText(getString(R.string.photos_option_share));

    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        try {
          // If sharing throws, the error is reported and the dismiss is skipped, so the sheet
          // stays open.
          basePhotoViewActiv.onPhotoShare(basePhotoViewActiv.getCurrentAsset());
          dialog.dismiss();
        } catch (Exception ex) {
          AppExceptionManager.getInstance().processException(ex);
        }
      }
    });

    return view;
  }

  private View addReportOption() {
    View view = View.inflate(getContext(), R.layout.photos_more_options_row, null);

    ImageView optionImage = view.findViewById(R.id.option_image);
    TextView optionLabel = view.findViewById(R.id.option_label);

    optionImage.setImageResource(R.drawable.report_icon);
    optionLabel.setText(getString(R.string.photos_option_report));

    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        try {
          // Works like share: the sheet closes only if opening the report dialog did not throw.
          basePhotoViewActiv.reportAssetDialog(basePhotoViewActiv.getCurrentAsset());
          dialog.dismiss();
        } catch (Exception ex) {
          AppExceptionManager.getInstance().processException(ex);
        }
      }
    });

    return view;
  }
}
