package com.pelnotro.label.gui.activities.profile.avatars;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.profile.avatars.adapter.AvatarsAdapter;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.DeleteAvatarRequest;
import com.pelnotro.label.logic.server.request.api.GetAvatarsRequest;
import com.pelnotro.label.logic.server.request.api.UserPutAvatarRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.dorlelio.sdk.model.Avatar;
import com.dorlelio.sdk.model.AvatarList;
import com.dorlelio.sdk.model.AvatarPut;
import com.dorlelio.sdk.model.Success;
import com.dorlelio.sdk.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Grid of avatars the user can pick or remove, where cell 0 is always a built-in default.
 */
public class ProfileAvatarActv extends BaseAppCompatActivity {
	//INIT UI
	@BindView(R.id.gridView) GridView gridView;
	// INIT SERVICES
	private AsyncTask taskAvatars, taskPutAvatar, taskDeleteAvatar;
	// INIT ITEMS
	private List<Avatar> items;
	private AvatarsAdapter adapter;
	// INIT AVATAR SELECTED
	private Avatar selectedAvatar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentForActivity(R.layout.profile_avatar_actv);
		ButterKnife.bind(this);
		// initialize actionBar
		initActionBar();
		// initialize items of gridView
		initItems();
		// add get Avatars
		addGetAvatars();
		// add item click handler
		addOnItemClick();
	}

	@Override
	public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {

	}

	/**
	 * initialize actionBar
	 */
	@SuppressLint("PrivateResource")
	private void initActionBar() {
		//Find the toolbar view
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		//Set toolbar for this screen
		setActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.avatar_title));
		}
	}

	/**
	 * initialize items of gridView
	 */
	private void initItems() {
		// Five avatars per row.
		gridView.setNumColumns(5);
		items = new ArrayList<>();
	}

	/**
	 * get Avatars
	 */
	private void addGetAvatars() {
		// show bigLoad
		AppLoadViewUtil.getInstance().showBigLoad(this);
		// execute task
		taskAvatars = new GetAvatarsRequest(new UICallback<AvatarList>() {
			@Override
			public void onSuccess(AvatarList response) {
				// With a null response or null items, the grid still shows the default avatar
				// alone.
				if (response != null && response.getItems() != null) {
					items = response.getItems();
				}
				// Runs on every successful load, which inserts the default avatar again at index
				// 0.
				addPopulateView();
			}

			@Override
			public void onFailure(AppErrorResponse error) {
				// hide load
				AppLoadViewUtil.getInstance().hideBigLoad(ProfileAvatarActv.this);
				AppErrorManager.getInstance().errorManager(error);
			}
		}).execute();
	}

	/**
	 * sort Avatars ascending
	 */
	private void addSortAscendAvatars() {
		//order avatars by it level
		Collections.sort(items, new Comparator<Avatar>() {
			public int compare(Avatar item1, Avatar item2) {
				// Subtracting levels orders them ascending, e.g. levels 3 and 1 give 2, so 1 comes
				// first. Very large opposite-signed levels would overflow.
				return item1.getLevel() - item2.getLevel();
			}
		});
	}

	/**
	 * add default Avatar
	 */
	private Avatar addDefaultAvatar() {
		// Level 0 lets any user choose it. It shows the user's social picture.
		Avatar avatar = new Avatar();
		avatar.setLevel(0);
		avatar.setImageUrl(AppPreferences.getInstance().getUserSocialPic());
		return avatar;
	}

	/**
	 * add Populate view
	 */
	private void addPopulateView() {
		// sort avatars ascending
		addSortAscendAvatars();
		// add default avatar
		items.add(0, addDefaultAvatar());

		// The adapter is created on the first load. Later loads hand the same list to updateList.
		if (gridView.getAdapter() == null) {
			adapter = new AvatarsAdapter(this, items);
			gridView.setAdapter(adapter);
		} else {
			adapter.updateList(items);
		}
		// check for response data
		checkForResponseData(items);
		// hide load
		AppLoadViewUtil.getInstance().hideBigLoad(ProfileAvatarActv.this);
	}

	/**
	 * add item click handler
	 */
	private void addOnItemClick() {
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// Offline taps are ignored and give no feedback.
				if (AppNetworkCheck.hasInternetConnection(ProfileAvatarActv.this, false)) {
					// get selected avatar
					selectedAvatar = items.get(position);
					// check if user has required level try to get avatar
					if (UserCenter.getInstance().getUserLvl() < selectedAvatar.getLevel()) {
						// display message to tell: your user does not have required level
						Toast.makeText(ProfileAvatarActv.this, getString(R.string.avatar_lock_info), Toast.LENGTH_SHORT).show();
					} else {
						// avatar dialog put process
						addDialogPutAvatar(selectedAvatar, position);
					}
				}
			}
		});
	}

	/**
	 * add dialog put avatar; position 0 is the default avatar and removes the current one
	 */
	private void addDialogPutAvatar(final Avatar avatar, final int position) {
		// create dialog confirmation to put avatar and show it
		AppDialogs
				.getInstance()
				.general(BFanLabelApplication.getContext().getString(R.string.avatar_put_title), BFanLabelApplication.getContext().getString(R.string.avatar_put_message))
				.withPositiveButtonListener(BFanLabelApplication.getContext().getString(R.string.button_ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Position 0 is the default cell, so confirming it removes the avatar
						// instead of setting one.
						if (position == 0) {
							// add delete avatar process
							addDeleteAvatarProcess();
						} else if (avatar != null) {
							// add put avatar process
							addPutAvatarProcess(avatar.getId());
						}
					}
				})
				.withNegativeButtonListener(BFanLabelApplication.getContext().getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * add put avatar process
	 */
	private void addPutAvatarProcess(String avatarId) {
		// show progress dialog
		AppLoadViewUtil.getInstance().showProgressDialog(getString(R.string.general_load_message));
		// create sendAvatar
		AvatarPut avatarPut = new AvatarPut();
		// The avatar is set within the current organization.
		avatarPut.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
		avatarPut.setAvatarId(avatarId);
		// execute task
		taskPutAvatar = new UserPutAvatarRequest(avatarPut, new UICallback<Success>() {
			@Override
			public void onSuccess(Success response) {
				//update avatar of this user
				User user = UserCenter.getInstance().getUser();
				// Uses the field selectedAvatar, which the latest tap set, not the id argument.
				// Both refer to the same avatar when only one dialog is open.
				user.setAvatar(selectedAvatar);
				// The left menu reloads from the updated user after the bus event.
				UserCenter.getInstance().setUser(user);
				// send object to update left screen
				AppBusProvider.getInstance().postObject("RELOAD_LEFT_MENU");
				// hide progress dialog
				AppLoadViewUtil.getInstance().hideProgressDialog();
				// finish avatar screen
				ProfileAvatarActv.this.finish();
			}

			@Override
			public void onFailure(AppErrorResponse error) {
				// hide progress dialog
				AppLoadViewUtil.getInstance().hideProgressDialog();
				AppErrorManager.getInstance().errorManager(error);
			}
		}).execute();
	}

	/**
	 * remove avatar of user
	 */
	private void addDeleteAvatarProcess() {
		// show progress dialog
		AppLoadViewUtil.getInstance().showProgressDialog(getString(R.string.general_load_message));
		// execute task
		taskDeleteAvatar = new DeleteAvatarRequest(new UICallback<Success>() {
			@Override
			public void onSuccess(Success response) {
				//update avatar of this user
				User user = UserCenter.getInstance().getUser();
				// A null avatar means the user has none, matching the delete on the server.
				user.setAvatar(null);
				UserCenter.getInstance().setUser(user);
				// send object to update left screen
				AppBusProvider.getInstance().postObject("RELOAD_LEFT_MENU");
				// hide progress dialog
				AppLoadViewUtil.getInstance().hideProgressDialog();
				// finish avatar screen
				ProfileAvatarActv.this.finish();
			}

			@Override
			public void onFailure(AppErrorResponse error) {
				// hide progress dialog
				AppLoadViewUtil.getInstance().hideProgressDialog();
				AppErrorManager.getInstance().errorManager(error);
			}
		}).execute();
	}

	/**
	 * finish all task
	 */
	private void finishAll() {
		// finish task in background
		AppTasksWrapper.getInstance().closeExecutedTask(taskAvatars);
		// Fields that were never started are still passed here; they are null when that request
		// never ran.
		AppTasksWrapper.getInstance().closeExecutedTask(taskPutAvatar);
		AppTasksWrapper.getInstance().closeExecutedTask(taskDeleteAvatar);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops any pending requests so their callbacks do not act on a finished screen.
		finishAll();
	}
}
