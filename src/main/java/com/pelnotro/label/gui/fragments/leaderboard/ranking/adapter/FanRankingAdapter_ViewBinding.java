/*
 * Binds the adapter's six view fields to the matching child views of one row by id, going through
 * the ButterKnife utility, which fails when a view is missing or of another type. unbind clears
 * those fields and the target reference.
 */
package com.pelnotro.label.gui.fragments.leaderboard.ranking.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class FanRankingAdapter_ViewBinding<T extends FanRankingAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public FanRankingAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the declared field type, so the row layout must hold these ids with
    // these view classes.
    target.fanImage = Utils.findRequiredViewAsType(source, R.id.fan_image, "field 'fanImage'", AppCompatImageView.class);
    target.fanName = Utils.findRequiredViewAsType(source, R.id.fan_name, "field 'fanName'", AppCompatTextView.class);
    target.fanPoints = Utils.findRequiredViewAsType(source, R.id.fan_points, "field 'fanPoints'", AppCompatTextView.class);
    target.fanPos = Utils.findRequiredViewAsType(source, R.id.fan_pos, "field 'fanPos'", AppCompatTextView.class);
    target.fanLevel = Utils.findRequiredViewAsType(source, R.id.fan_level, "field 'fanLevel'", AppCompatTextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fanImage = null;
    target.fanName = null;
    target.fanPoints = null;
    target.fanPos = null;
    target.fanLevel = null;
    target.layout = null;

    // Dropping the target marks this binding as used up.
    this.target = null;
  }
}
