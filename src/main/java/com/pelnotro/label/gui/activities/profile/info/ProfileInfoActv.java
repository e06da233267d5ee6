/*
 * Edits the signed-in user's profile. onCreate reads the user once from UserCenter into
 * currentUser and fills the form, and onResume refreshes the avatar and a completion bar. Gender,
 * birth date and country are picked through dialogs that only write into their text fields.
 * Nothing is sent until back is pressed: onBackPressed compares the form with currentUser through
 * existChanges, then either checks a changed username with the server before SaveProfileRequest or
 * saves directly. A successful save stores the user in UserCenter, posts a menu reload event and
 * finishes with RESULT_OK; a failed save keeps the screen open and sets saveFailed, so the next
 * back press saves again.
 */
package com.pelnotro.label.gui.activities.profile.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.GenderType;
import com.pelnotro.label.gui.activities.profile.avatars.ProfileAvatarActv;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.SaveProfileRequest;
import com.pelnotro.label.logic.server.request.api.ValidateUsernameRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.blankj.utilcode.util.LogUtils;
import com.dorlelio.sdk.model.Success;
import com.dorlelio.sdk.model.User;
import com.dorlelio.sdk.model.Username;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ProfileInfoActv extends BaseAppCompatActivity {

	// Profile status
	@BindView(R.id.profile_image) AppCompatImageView profileImage;
	@BindView(R.id.profile_edit_image) AppCompatImageView profileEditImage;
	@BindView(R.id.profile_container_completed_status) LinearLayout profileContainerCompletedStatus;
	@BindView(R.id.profile_progress) ContentLoadingProgressBar profileProgress;
	@BindView(R.id.profile_progress_percent) AppCompatTextView profileProgressPercent;
	// Params info Profile
	@BindView(R.id.profile_message) TextInputEditText profileMessage;
	@BindView(R.id.profile_username) TextInputEditText profileUsername;
	@BindView(R.id.profile_email) TextInputEditText profileEmail;
	@BindView(R.id.profile_gender) TextInputEditText profileGender;
	@BindView(R.id.profile_date_of_birth) TextInputEditText profileDateOfBirth;
	@BindView(R.id.profile_first_name) TextInputEditText profileFirstName;
	@BindView(R.id.profile_last_name) TextInputEditText profileLastName;
	@BindView(R.id.profile_address) TextInputEditText profileAddress;
	@BindView(R.id.profile_city) TextInputEditText profileCity;
	@BindView(R.id.profile_zip_code) TextInputEditText profileZipCoode;
	@BindView(R.id.profile_country) TextInputEditText profileCountry;
	// Objects
	private AsyncTask taskUsername;
	/**
	 * Both running requests are kept in fields so that finishAll can close them from onDestroy.
	 */
	private AsyncTask taskSave;
	/**
	 * Read once in initItems. addSaveProfileProcess writes the form values into this object before
	 * it sends the request, so after a failed save it holds edits that did not reach the server.
	 */
	private User currentUser;
	/**
	 * Set only by the save failure callback and never cleared in this class. After one failure,
	 * existChanges returns true on every later back press while currentUser is non-null.
	 */
	private boolean saveFailed;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters here: ButterKnife.bind must run before any method that touches the bound
		// views, and initItems must run before addUserInfo because it sets currentUser.
		setContentForActivity(R.layout.profile_info_actv);

		// Pans the window so the focused field stays visible above the keyboard instead of
		// resizing the layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		ButterKnife.bind(this);

		initActionBar();
		// Initialise component
		initItems();
		addUserInfo();
		addGenderAction();
		addDateOfBirdhAction();
		addCountryAction();
	}

	@Override public void onResume() {
		super.onResume();
		// These run in onResume so the avatar and completion status refresh after
		// returning from the avatar screen. currentUser itself is only read once, in onCreate.
		addUserImageProfile();
		addProfileCompletedStatus();
	}


	/*
		ACTION BAR
	 */

	@SuppressLint("PrivateResource") private void initActionBar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setActionBar(toolbar);

		ActionBar ab = getSupportActionBar();
		// The toolbar shows no title text.
		if (ab != null) ab.setTitle("");
	}


	private void initItems() {
		// May be null. Every method that reads currentUser checks for null first and does nothing
		// in that case.
		currentUser = UserCenter.getInstance().getUser();
	}


	/**
	 * Login status events are ignored on this screen.
	 */
	@Override public void onLoginStatusChanged(@Nullable LoginStatusChanged event) {}


	/*
		PROFILE IMAGE
	 */

	private void addUserImageProfile() {
		// With no user, null is passed instead of an icon URL and the loader decides what to show.
		if (currentUser != null) {
			AppLoadImage.getInstance().imageUserLoader(
				UserCenter.getInstance().getUserIconUrl(),
				profileImage,
				true);
		}
		else
			AppLoadImage.getInstance().imageUserLoader(
				null,
				profileImage,
				true);

		// Add listener for click
		profileEditImage.setOnClickListener(new View.OnClickListener() {
			// The listener is set again on every onResume and replaces the previous one, so only
			// one listener is ever active.
			@Override public void onClick(View v) {
				// Opens the avatar screen only when the connection check passes. When the user
				// comes back, onResume reloads the image.
				if (AppNetworkCheck.hasInternetConnection(ProfileInfoActv.this, false)) {
					Intent intent = new Intent(ProfileInfoActv.this, ProfileAvatarActv.class);
					startActivity(intent);
				}
			}
		});
	}

	/*
		INFO PROFILE
     */

	private void addUserInfo() {
		// Fills only the fields whose stored value is non-empty. The remaining fields keep their
		// layout defaults, which are blank unless the layout sets text.
		if (currentUser != null) {
			if (!TextUtils.isEmpty(currentUser.getMessage())) {
				// The message field is shown only when the user already has a message.
				profileMessage.setVisibility(View.VISIBLE);
				profileMessage.setText(currentUser.getMessage());
			} else {
				profileMessage.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(currentUser.getUsername())) {
				profileUsername.setText(currentUser.getUsername());
				profileUsername.setSelection(profileUsername.getText().length()); // Put cursor at the end of the text
			}
			if (!TextUtils.isEmpty(currentUser.getEmail())) {
				profileEmail.setText(currentUser.getEmail());
				// An email that is already stored is shown read-only. The field can be edited only
				// when the stored email is empty.
				profileEmail.setEnabled(false);
			} else {
				profileEmail.setEnabled(true);
			}
			if (!TextUtils.isEmpty(currentUser.getGender())) {
				// Maps the stored gender type to its localized label. Any other stored value
				// leaves the field blank.
				if (TextUtils.equals(currentUser.getGender(), GenderType.MALE.getType())) {
					profileGender.setText(getResources().getString(R.string.gender_male));
				} else if (TextUtils.equals(currentUser.getGender(), GenderType.FEMALE.getType())) {
					profileGender.setText(getResources().getString(R.string.gender_female));
				}
			}
			if (!TextUtils.isEmpty(currentUser.getBirthdate())) {
				// Converts the stored "yyyy/MM/dd" form into the display form "dd MMM yyy". The
				// date picker writes this same display form, and addSaveProfileProcess converts it
				// back.
				profileDateOfBirth.setText(AppDateUtils.formatDateFromString(
					"yyyy/MM/dd",
					"dd MMM yyy",
					currentUser.getBirthdate()));
			}
			if (!TextUtils.isEmpty(currentUser.getFirstname())) {
				profileFirstName.setText(currentUser.getFirstname());
			}
			if (!TextUtils.isEmpty(currentUser.getLastname())) {
				profileLastName.setText(currentUser.getLastname());
			}
			if (!TextUtils.isEmpty(currentUser.getAddress1())) {
				profileAddress.setText(currentUser.getAddress1());
			}
			if (!TextUtils.isEmpty(currentUser.getCity())) {
				profileCity.setText(currentUser.getCity());
			}
			if (!TextUtils.isEmpty(currentUser.getZip())) {
				profileZipCoode.setText(currentUser.getZip());
			}
			if (!TextUtils.isEmpty(currentUser.getCountry())) {
				profileCountry.setText(currentUser.getCountry());
			}
		}
	}


	/*
		GENDER
	 */

	private void addGenderAction() {
		// Makes a tap on the field open the picker dialog.
		profileGender.setClickable(true);
		profileGender.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addGenderDialog();
			}
		});
	}

	private void addGenderDialog() {
		// The array order (male, female) gives the indexes that the OK handler reads back.
		final String[] items = new String[] {getString(R.string.gender_male), getString(R.string.gender_female)};

		// Preselects the entry that matches the current text. It falls back to index 0, so a blank
		// field opens with male checked.
		int pos = 0;
		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(profileGender.getText().toString())) {
				pos = i;
				break;
			}
		}

		ListAdapter adapter;
		// API 19 and below use a separate row layout.
		if (Build.VERSION.SDK_INT <= 19) {
			adapter = new ArrayAdapter<String>(this, R.layout.select_dialog_singlechoice_kitkat, android.R.id.text1, items);
		} else {
			adapter = new ArrayAdapter<String>(this, R.layout.select_dialog_singlechoice, android.R.id.text1, items);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.profile_gender);
		// A null listener means tapping a row only moves the check mark; the value is applied on
		// OK.
		builder.setSingleChoiceItems(adapter, pos, null);
		builder.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				// Because an item is always preselected, the checked position is a valid index
				// into items.
				int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
				profileGender.setText(items[selectedPosition]);
			}
		});

		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		// The dialog closes only through OK, which always writes the checked label. Opening it on
		// a blank field and pressing OK therefore stores the male label.
		dialog.setCancelable(false);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		dialog.show();
	}


    /*
        DATE OF BIRDH
     */

	private void addDateOfBirdhAction() {
		profileDateOfBirth.setClickable(true);
		profileDateOfBirth.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Get Current Date
				Calendar calendar = Calendar.getInstance();
				// An empty field opens the picker on today's date. Otherwise the field text is
				// parsed with the same "dd MMM yyy" pattern that the dialog writes.
				if (TextUtils.isEmpty(profileDateOfBirth.getText().toString().trim())) {
					new DatePickerDialog(ProfileInfoActv.this, dateListener, calendar
						.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)).show();
				} else {
					calendar.setTimeInMillis(
						AppDateUtils.dateStringToMilliseconds(
							profileDateOfBirth.getText().toString().trim(),
							"dd MMM yyy"));
					new DatePickerDialog(ProfileInfoActv.this, dateListener, calendar
						.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)).show();
				}
			}
		});
	}

	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// Starts from the current time and overwrites year, month and day, so only the picked
			// date reaches the text. monthOfYear is zero-based like Calendar.MONTH and is passed
			// through unchanged.
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, monthOfYear);
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

			// Uses the default locale and the same pattern as addUserInfo and the picker's parse
			// step, so the text can be parsed again on the next tap.
			SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyy", Locale.getDefault());
			String dateString = formatter.format(new Date(calendar.getTimeInMillis()));

			profileDateOfBirth.setText(dateString);
		}
	};


    /*
        COUNTRY
     */

	private void addCountryAction() {
		profileCountry.setClickable(true);
		profileCountry.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				addCountryDialog();
			}
		});
	}

	private void addCountryDialog() {
		// The saved country is the displayed array entry itself, because addSaveProfileProcess
		// copies the field text as it is.
		final String[] items = getResources().getStringArray(R.array.countries_array);

		int pos = 0;
		for (int i = 0; i < items.length; i++) {
			// Same preselection rule as the gender dialog: an exact text match, otherwise the
			// first country.
			if (items[i].equals(profileCountry.getText().toString())) {
				pos = i;
				break;
			}
		}

		ListAdapter adapter;
		if (Build.VERSION.SDK_INT <= 19) {
			adapter = new ArrayAdapter<String>(this, R.layout.select_dialog_singlechoice_kitkat, android.R.id.text1, items);
		} else {
			adapter = new ArrayAdapter<String>(this, R.layout.select_dialog_singlechoice, android.R.id.text1, items);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.profile_country);
		builder.setSingleChoiceItems(adapter, pos, null);
		builder.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
				profileCountry.setText(items[selectedPosition]);
			}
		});

		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		dialog.show();
	}


    /*
        PROFILE STATUS COMPLETED
     */

	private void addProfileCompletedStatus() {
		if (currentUser != null) {
			int numberMissingParam = 0;
			// The message and username checks count nothing, so only the other nine fields affect
			// the percentage.
			if (TextUtils.isEmpty(currentUser.getMessage())) {
			}
			if (TextUtils.isEmpty(currentUser.getUsername())) {
			}
			if (TextUtils.isEmpty(currentUser.getEmail())) {
				numberMissingParam++;
			}
			if (TextUtils.isEmpty(currentUser.getGender())) {
				numberMissingParam++;
			}
			if (TextUtils.isEmpty(currentUser.getBirthdate())) {
				numberMissingParam++;
			}
			if (TextUtils.isEmpty(currentUser.getFirstname())) {
				numberMissingParam++;
			}
			if (TextUtils.isEmpty(currentUser.getLastname())) {
				numberMissingParam++;
			}
			if (TextUtils.isEmpty(currentUser.getAddress1())) {
				numberMissingParam++;
			}
			if (TextUtils.isEmpty(currentUser.getCity())) {
				numberMissingParam++;
			}
			if (TextUtils.isEmpty(currentUser.getZip())) {
				numberMissingParam++;
			}
			if (TextUtils.isEmpty(currentUser.getCountry())) {
				numberMissingParam++;
			}

			// 9 counted profile properties
			int numberParamExist = 9 - numberMissingParam;
			// Integer division truncates. Six present fields give 600 / 9 = 66, shown as "66%",
			// and eight give 88.
			int percentProgress = (numberParamExist * 100) / 9;

			// The bar is shown only while at least one counted field is missing, so it ranges from
			// 0% to 88%. When all nine are present the bar is hidden.
			if (numberParamExist < 9) {
				profileContainerCompletedStatus.setVisibility(View.VISIBLE);
				// Update status completed
				profileProgress.setMax(100);
				profileProgress.setProgress(percentProgress);
				profileProgressPercent.setText(String.valueOf(percentProgress + "%"));
			} else {
				profileContainerCompletedStatus.setVisibility(View.GONE);
			}
		}
	}

	/*
		SAVE PROFILE
     */

	private boolean existChanges() {
		// With no user this returns false, so onBackPressed just leaves the screen.
		if (currentUser != null) {
			// A failed save leaves its edits in currentUser, so they still count as changes.
			if (saveFailed) return true;
			// Fields are checked in a fixed order. The first one that differs logs its name and
			// returns true.
			if (existChange(profileMessage, currentUser.getMessage())) {
				LogUtils.i("profileMessage");
				return true;
			} else if (existChange(profileUsername, currentUser.getUsername())) {
				LogUtils.i("profileUsername");
				return true;
			} else if (existChange(profileEmail, currentUser.getEmail())) {
				LogUtils.i("profileEmail");
				return true;
			} else if (existChange(profileFirstName, currentUser.getFirstname())) {
				LogUtils.i("profileFirstName");
				return true;
			} else if (existChange(profileLastName, currentUser.getLastname())) {
				LogUtils.i("profileLastName");
				return true;
			} else if (existChange(profileAddress, currentUser.getAddress1())) {
				LogUtils.i("profileAddress");
				return true;
			} else if (existChange(profileCity, currentUser.getCity())) {
				LogUtils.i("profileCity");
				return true;
			} else if (existChange(profileCountry, currentUser.getCountry())) {
				LogUtils.i("profileCountry");
				return true;
			} else if (existChange(profileZipCoode, currentUser.getZip())) {
				LogUtils.i("profileZipCoode");
				return true;
			}
			// check current birth date different than profile date
			else if (!TextUtils.isEmpty(currentUser.getBirthdate())) {
				if (existChange(
					profileDateOfBirth,
					AppDateUtils.formatDateFromString(
						"yyyy/MM/dd",
						"dd MMM yyy",
						currentUser.getBirthdate()))) {
					LogUtils.i("profileDateOfBirth");
					return true;
				}
			} else {
				if (!TextUtils.isEmpty(profileDateOfBirth.getText().toString().trim())) {
					return true;
				}
			}
			// compare the selected gender text with the stored gender type
			if (!TextUtils.isEmpty(currentUser.getGender())) {
				if (profileGender.getText().toString().trim().equals(getString(R.string.gender_male))) {
					if (!GenderType.MALE.getType().equals(currentUser.getGender())) {
						LogUtils.i("gender");
						return true;
					}
				} else if (profileGender.getText().toString().trim().equals(getString(R.string.gender_female))) {
					if (!GenderType.FEMALE.getType().equals(currentUser.getGender())) {
						LogUtils.i("gender");
						return true;
					}
				}
			} else {
				if (!TextUtils.isEmpty(profileGender.getText().toString().trim())) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean existChange(TextInputEditText profile, String value) {
		// Compares the trimmed text with the stored value, which is not trimmed. Blank text with a
		// null value is unchanged; blank text with "" is unchanged; "a" with null is changed; "a"
		// with " a" is changed.
		if ((!TextUtils.isEmpty(profile.getText().toString().trim()) || (value != null)) &&
			!profile.getText().toString().trim().equals(value)) {
			return true;
		}
		return false;
	}

	private boolean isUserNameValid(String username) {
		// Checks the trimmed length, allowing 3 to 31 characters. "ab" fails, 31 characters pass,
		// 32 fail.
		return !TextUtils.isEmpty(username) && username.length() >= 3 && username.length() < 32;
	}


		/*
		VALIDATE USERNAME
     */

	private void addValidateUserProcess() {
		// When the name is too short or too long, the field is reset to the stored username and a
		// limit dialog is shown. No request is sent and the screen stays open.
		if (currentUser != null) {
			// Check username valid
			if (isUserNameValid(profileUsername.getText().toString().trim())) {
				// Show dialog of load
				AppLoadViewUtil.getInstance().showProgressDialog(
					BFanLabelApplication.getContext().getString(R.string.general_load_message));
				// Set data username for request
				Username userNameSend = new Username();
				// The trimmed name is sent together with the current organization id.
				userNameSend.setUsername(profileUsername.getText().toString().trim());
				userNameSend.setOrgId(OrganizationCenter.getInstance().getOrganizationId());

				taskUsername = new ValidateUsernameRequest(userNameSend, new UICallback<Success>() {
					// The name counts as available only when the response message is exactly
					// "success". A null response or any other message is handled as a name that is
					// already taken.
					@Override public void onSuccess(Success response) {
						// username is available
						if (response != null && response.getMessage() != null
							&& response.getMessage().equals("success")) {
							// Update current user
							currentUser.setUsername(profileUsername.getText().toString().trim());
							// Save whole profile to server
							addSaveProfileProcess();
						} else {
							// Close load dialog
							AppLoadViewUtil.getInstance().hideProgressDialog();
							// Revert to the stored username; a null one leaves the field empty.
							profileUsername.setText(currentUser.getUsername());
							// Show dialog
							AppDialogs.getInstance().error(getString(R.string.username_exists)).show();
						}
					}

					// On failure, the dialog is closed, the error is handled by AppErrorManager
					// and the field is reset. The screen stays open.
					@Override public void onFailure(AppErrorResponse error) {
						// Close load dialog
						AppLoadViewUtil.getInstance().hideProgressDialog();
						// Show error
						AppErrorManager.getInstance().errorManager(error);
						// Set as default
						profileUsername.setText(currentUser.getUsername());
					}
				}).execute();
			} else {
				// Set as default
				profileUsername.setText(currentUser.getUsername());
				// warning with the number of symbols
				AppDialogs.getInstance().general(
					BFanLabelApplication.getContext().getString(R.string.validate_username_dialog_title),
					BFanLabelApplication.getContext().getString(R.string.validate_username_limit_info))
					.withPositiveButtonListener(
						BFanLabelApplication.getContext().getString(R.string.button_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogInterface, int i) {
								// just close the dialog box and do nothing
								dialogInterface.dismiss();
							}
						}).show();
			}
		}
	}

	/*
		SAVE PROFILE
     */

	private void addSaveProfileProcess() {
		// Copies the form into currentUser first, so these values remain in it even if the request
		// fails.
		if (currentUser != null) {
			// Show dialog of load
			AppLoadViewUtil.getInstance().showProgressDialog(
				BFanLabelApplication.getContext().getString(R.string.general_load_message));
			// set data from Ui
			if (!TextUtils.isEmpty(profileMessage.getText().toString().trim())) {
				currentUser.setMessage(profileMessage.getText().toString().trim());
			} else {
				// Blank fields become null for message, gender, birth date, names, address, city,
				// zip and country.
				currentUser.setMessage(null);
			}
			if (!TextUtils.isEmpty(profileUsername.getText().toString().trim())) {
				// A blank username or email keeps the stored value instead of clearing it.
				currentUser.setUsername(profileUsername.getText().toString().trim());
			}
			if (!TextUtils.isEmpty(profileEmail.getText().toString().trim())) {
				currentUser.setEmail(profileEmail.getText().toString().trim());
			}
			if (!TextUtils.isEmpty(profileGender.getText().toString().trim())) {
				// Any non-empty text other than the male label is saved as FEMALE.
				if (TextUtils.equals(profileGender.getText().toString().trim(), getString(R.string.gender_male))) {
					currentUser.setGender(GenderType.MALE.getType());
				} else {
					currentUser.setGender(GenderType.FEMALE.getType());
				}
			} else {
				currentUser.setGender(null);
			}
			if (!TextUtils.isEmpty(profileDateOfBirth.getText().toString().trim())) {
				// Converts the display form back to the stored "yyyy/MM/dd" form used by
				// addUserInfo.
				currentUser.setBirthdate(AppDateUtils.formatDateFromString(
					"dd MMM yyy",
					"yyyy/MM/dd",
					profileDateOfBirth.getText().toString().trim()));
			} else {
				currentUser.setBirthdate(null);
			}
			if (!TextUtils.isEmpty(profileFirstName.getText().toString().trim())) {
				currentUser.setFirstname(profileFirstName.getText().toString().trim());
			} else {
				currentUser.setFirstname(null);
			}
			if (!TextUtils.isEmpty(profileLastName.getText().toString().trim())) {
				currentUser.setLastname(profileLastName.getText().toString().trim());
			} else {
				currentUser.setLastname(null);
			}
			if (!TextUtils.isEmpty(profileAddress.getText().toString().trim())) {
				currentUser.setAddress1(profileAddress.getText().toString().trim());
			} else {
				currentUser.setAddress1(null);
			}
			if (!TextUtils.isEmpty(profileCity.getText().toString().trim())) {
				currentUser.setCity(profileCity.getText().toString().trim());
			} else {
				currentUser.setCity(null);
			}
			if (!TextUtils.isEmpty(profileZipCoode.getText().toString().trim())) {
				currentUser.setZip(profileZipCoode.getText().toString().trim());
			} else {
				currentUser.setZip(null);
			}
			if (!TextUtils.isEmpty(profileCountry.getText().toString().trim())) {
				currentUser.setCountry(profileCountry.getText().toString().trim());
			} else {
				currentUser.setCountry(null);
			}
			// The organization id is set on the user before it is sent.
			currentUser.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
			taskSave = new SaveProfileRequest(currentUser, new UICallback<Success>() {
				@Override public void onSuccess(Success response) {
					// Stores the updated user, then posts the string event that the left menu
					// listens for.
					UserCenter.getInstance().setUser(currentUser);
					AppBusProvider.getInstance().postObject("RELOAD_LEFT_MENU");
					// Dialog of Load close and go back to User Screen
					AppLoadViewUtil.getInstance().hideProgressDialog();
					// go back
					Intent returnIntent = new Intent();
					// The result intent carries no extras; only RESULT_OK signals the caller.
					setResult(Activity.RESULT_OK, returnIntent);
					finish();
				}

				@Override public void onFailure(AppErrorResponse error) {
					// Close load dialog
					AppLoadViewUtil.getInstance().hideProgressDialog();
					// show error
					AppErrorManager.getInstance().errorManager(error);
					// Keeps existChanges true, so the next back press retries the save even though
					// the form now matches currentUser.
					saveFailed = true;
				}
			}).execute();
		}
	}

    /*
        AUXILLARY METHODS
     */

	private void finishAll() {
		// Close background tasks
		AppTasksWrapper.getInstance().closeExecutedTask(taskUsername);
		// Both request tasks are passed to the wrapper, including one that was never started and
		// is still null.
		AppTasksWrapper.getInstance().closeExecutedTask(taskSave);
	}


	@Override public void onBackPressed() {
		// existChanges returns false when currentUser is null, so the currentUser read below is
		// reached only with a user. Without a connection, edits are discarded and the screen
		// closes.
		if (existChanges() && AppNetworkCheck.isConnection(this)) {
			// if username changed
			if (existChange(profileUsername, currentUser.getUsername())) {
				// A changed username goes through server validation first, which saves the profile
				// when the name is available. In both branches the screen closes only after a
				// successful save.
				addValidateUserProcess();
			} else {
				addSaveProfileProcess();
			}
		} else {
			super.onBackPressed();
		}
	}


	@Override public void onDestroy() {
		super.onDestroy();
		// Called after super.onDestroy so that any request still running is closed when the
		// activity goes away.
		finishAll();
	}
}
