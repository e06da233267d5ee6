/*
 * Binds the four view fields of a NewNothingFragment to the views with matching ids inside a
 * source view, and clears them on unbind. Utils.findRequiredViewAsType fails with an exception
 * when a view is missing or has the wrong type, so the layout must contain all four ids.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class NewNothingFragment_ViewBinding<T extends NewNothingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewNothingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.postTitle = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'postTitle'", AppCompatTextView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'postDate'", AppCompatTextView.class);
    target.postThumb = Utils.findRequiredViewAsType(source, R.id.post_thumb, "field 'postThumb'", AppCompatImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.postTitle = null;
    target.postDate = null;
    target.postThumb = null;
    target.viewPager = null;

    this.target = null;
  }
}
