/*
 * Connects the profile-info screen's widgets to the matching fields of a ProfileInfoActv and later
 * clears them. The constructor looks up each layout id under the given source view and stores the
 * widget, cast to its expected type, in the target's field. The widgets include the photo and its
 * edit control, an upload progress bar with a percentage label, the profile text inputs and a
 * completion-status container. unbind() sets every one of those fields back to null and may run
 * only once per binding.
 */
package com.pelnotro.label.gui.activities.profile.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class ProfileInfoActv_ViewBinding<T extends ProfileInfoActv> implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set until unbind() clears it, and that cleared
   * value is how a second unbind() is detected.
   */
  protected T target;

  @UiThread
  public ProfileInfoActv_ViewBinding(T target, View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", AppCompatImageView.class);
    target.profileEditImage = Utils.findRequiredViewAsType(source, R.id.profile_edit_image, "field 'profileEditImage'", AppCompatImageView.class);
    target.profileProgress = Utils.findRequiredViewAsType(source, R.id.profile_progress, "field 'profileProgress'", ContentLoadingProgressBar.class);
    target.profileProgressPercent = Utils.findRequiredViewAsType(source, R.id.profile_progress_percent, "field 'profileProgressPercent'", AppCompatTextView.class);
    target.profileMessage = Utils.findRequiredViewAsType(source, R.id.profile_message, "field 'profileMessage'", TextInputEditText.class);
    target.profileUsername = Utils.findRequiredViewAsType(source, R.id.profile_username, "field 'profileUsername'", TextInputEditText.class);
    target.profileEmail = Utils.findRequiredViewAsType(source, R.id.profile_email, "field 'profileEmail'", TextInputEditText.class);
    target.profileGender = Utils.findRequiredViewAsType(source, R.id.profile_gender, "field 'profileGender'", TextInputEditText.class);
    target.profileDateOfBirth = Utils.findRequiredViewAsType(source, R.id.profile_date_of_birth, "field 'profileDateOfBirth'", TextInputEditText.class);
    target.profileFirstName = Utils.findRequiredViewAsType(source, R.id.profile_first_name, "field 'profileFirstName'", TextInputEditText.class);
    target.profileLastName = Utils.findRequiredViewAsType(source, R.id.profile_last_name, "field 'profileLastName'", TextInputEditText.class);
    // The only container in the list; the other fields are image, progress, label or text-input
    // widgets.
    target.profileContainerCompletedStatus = Utils.findRequiredViewAsType(source, R.id.profile_container_completed_status, "field 'profileContainerCompletedStatus'", LinearLayout.class);
    target.profileAddress = Utils.findRequiredViewAsType(source, R.id.profile_address, "field 'profileAddress'", TextInputEditText.class);
    target.profileCity = Utils.findRequiredViewAsType(source, R.id.profile_city, "field 'profileCity'", TextInputEditText.class);
    target.profileZipCoode = Utils.findRequiredViewAsType(source, R.id.profile_zip_code, "field 'profileZipCoode'", TextInputEditText.class);
    target.profileCountry = Utils.findRequiredViewAsType(source, R.id.profile_country, "field 'profileCountry'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.profileImage = null;
    target.profileEditImage = null;
    target.profileProgress = null;
    target.profileProgressPercent = null;
    target.profileMessage = null;
    target.profileUsername = null;
    target.profileEmail = null;
    target.profileGender = null;
    target.profileDateOfBirth = null;
    target.profileFirstName = null;
    target.profileLastName = null;
    target.profileContainerCompletedStatus = null;
    target.profileAddress = null;
    target.profileCity = null;
    target.profileZipCoode = null;
    target.profileCountry = null;

    // Dropping the reference last lets the null check above catch a repeated call.
    this.target = null;
  }
}
