package com.pelnotro.label.gui.fragments.leaderboard.ranking.details;

import android.app.Dialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.view.level.AppLevelView;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.User;

/**
 * Bottom sheet with the details of one ranked user: avatar, name, level and points. The user
 * arrives as JSON in the "EXTRA_USER" argument.
 */
public class BottomSheetUserFragment extends BottomSheetDialogFragment {

  @Override public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);

    View contentView = View.inflate(getContext(), R.layout.bottom_sheet_user_content, null);

    User user = getUserFromBundle();
    // With no arguments, an empty extra or a null parse result, the sheet opens with the bare
    // layout.
    if (user != null) {
      AppCompatImageView userImage = contentView.findViewById(R.id.standing_profile_image);
      AppCompatTextView userName = contentView.findViewById(R.id.standing_user_name);
      AppCompatTextView userLevel = contentView.findViewById(R.id.standing_current_lvl);

      AppLoadImage.getInstance().imageUserLoader(UserCenter.getInstance().getUserIconUrl(user), userImage, true);

      // Username first, display name when there is none, as in the ranking row.
      if (!TextUtils.isEmpty(user.getUsername())) {
        userName.setText(user.getUsername());
      } else if (!TextUtils.isEmpty(user.getDisplayName())) {
        userName.setText(user.getDisplayName());
      }

      // Without points the level text keeps whatever the layout sets.
      if (user.getPoints() != null) {
        // The level is passed as a string, so the placeholder in user_details_level must take a
        // string argument.
        userLevel.setText(String.format(getString(R.string.user_details_level), String.valueOf(user.getPoints().getCurrentLevel())));
      }

      // Level icon, progress bar and "points/next level" text.
      AppLevelView.getInstance().addLevelView(contentView, user);
    }

    // Set even when no user was read, so the dialog always gets a content view.
    dialog.setContentView(contentView);
  }

  /**
   * Returns null when there are no arguments or the EXTRA_USER string is missing or empty.
   */
  private User getUserFromBundle() {
    User user = null;
    if (getArguments() != null) {
      String userJson = getArguments().getString("EXTRA_USER");
      if (!TextUtils.isEmpty(userJson)) {
        user = AppGson.getInstance().getGson().fromJson(userJson, User.class);
      }
    }
    return user;
  }
}
