/*
 * Connects EventNormalHeaderFragment's five view fields to the views with matching ids under the
 * source view, and clears them again on unbind. findRequiredViewAsType fails with an exception
 * naming the field when an id is missing or has the wrong view type. unbind works once: it first
 * drops its own target reference, so a second call throws.
 */
package com.pelnotro.label.gui.fragments.event.headers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class EventNormalHeaderFragment_ViewBinding<T extends EventNormalHeaderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EventNormalHeaderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.eventBrandingImage = Utils.findRequiredViewAsType(source, R.id.event_branding_image, "field 'eventBrandingImage'", AppCompatImageView.class);
    target.normalEventImage = Utils.findRequiredViewAsType(source, R.id.normal_event_image, "field 'normalEventImage'", AppCompatImageView.class);
    target.normalEventTitle = Utils.findRequiredViewAsType(source, R.id.normal_event_title, "field 'normalEventTitle'", AppCompatTextView.class);
    target.normalEventDate = Utils.findRequiredViewAsType(source, R.id.normal_event_date, "field 'normalEventDate'", AppCompatTextView.class);
    target.normalEventAddress = Utils.findRequiredViewAsType(source, R.id.normal_event_address, "field 'normalEventAddress'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeated calls fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer holds the fragment.
    this.target = null;

    target.eventBrandingImage = null;
    target.normalEventImage = null;
    target.normalEventTitle = null;
    target.normalEventDate = null;
    target.normalEventAddress = null;
  }
}
