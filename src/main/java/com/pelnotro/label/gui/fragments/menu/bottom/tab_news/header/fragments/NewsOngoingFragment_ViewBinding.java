package com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

/**
 * Assigns the view fields of a NewsOngoingFragment and clears them again. The constructor finds
 * each view by id under source and casts it to the field's type. Utils.findRequiredViewAsType
 * fails with a message naming the field when a view is absent or of another type. unbind sets
 * every one of those fields to null and drops the target.
 */
public class NewsOngoingFragment_ViewBinding<T extends NewsOngoingFragment> implements Unbinder {
  /**
   * A null target marks bindings as already cleared.
   */
  protected T target;

  @UiThread
  public NewsOngoingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every one of the eleven views is required, so the layout must contain each id with a
    // matching view class.
    target.gameCenter = Utils.findRequiredViewAsType(source, R.id.match_center, "field 'gameCenter'", Button.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", FrameLayout.class);
    target.eventThumb = Utils.findRequiredViewAsType(source, R.id.event_thumb, "field 'eventThumb'", AppCompatImageView.class);
    target.imageTeam1 = Utils.findRequiredViewAsType(source, R.id.image_team_1, "field 'imageTeam1'", AppCompatImageView.class);
    target.imageTeam2 = Utils.findRequiredViewAsType(source, R.id.image_team_2, "field 'imageTeam2'", AppCompatImageView.class);
    target.gameAddress = Utils.findRequiredViewAsType(source, R.id.game_address, "field 'gameAddress'", AppCompatTextView.class);
    target.gameTime = Utils.findRequiredViewAsType(source, R.id.game_time, "field 'gameTime'", AppCompatTextView.class);
    target.containerCheckIn = Utils.findRequiredViewAsType(source, R.id.check_in_feature, "field 'containerCheckIn'", LinearLayout.class);
    target.containerTakePicture = Utils.findRequiredViewAsType(source, R.id.take_pic_feature, "field 'containerTakePicture'", LinearLayout.class);
    target.containerProno = Utils.findRequiredViewAsType(source, R.id.prono_feature, "field 'containerProno'", LinearLayout.class);
    target.imageCheckin = Utils.findRequiredViewAsType(source, R.id.is_checked_in, "field 'imageCheckin'", AppCompatImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameCenter = null;
    target.parentView = null;
    target.eventThumb = null;
    target.imageTeam1 = null;
    target.imageTeam2 = null;
    target.gameAddress = null;
    target.gameTime = null;
    target.containerCheckIn = null;
    target.containerTakePicture = null;
    target.containerProno = null;
    target.imageCheckin = null;

    // Dropping the target releases the fragment and makes any later unbind fail.
    this.target = null;
  }
}
