package com.pelnotro.label.gui.fragments.leaderboard.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

/**
 * Wires the bound fields of FanRankingsFragment to the rankings list and its pull-to-refresh
 * layout, and clears them again on unbind.
 */
public class FanRankingsFragment_ViewBinding<T extends FanRankingsFragment> implements Unbinder {
  /**
   * Null once unbind has run, which is what makes a second unbind throw.
   */
  protected T target;

  @UiThread
  public FanRankingsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails straight away if the id is missing or the view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulled so the fragment no longer holds views of a layout that was torn down.
    target.listView = null;
    target.pullLayout = null;

    // Cleared last, after the fields, so the binding counts as spent only once it has finished.
    this.target = null;
  }
}
