/*
 * Binds the game header fragment's eight views for ButterKnife. The constructor finds each view by
 * id in the inflated layout and assigns it to the matching field. If any view is missing or has
 * the wrong type, it fails straight away rather than later. unbind sets the same eight fields to
 * null and then drops the target, so a second call throws.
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

public class EventGameHeaderFragment_ViewBinding<T extends EventGameHeaderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EventGameHeaderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the stated type; the quoted
    // name only appears in the error message.
    target.gameAddress = Utils.findRequiredViewAsType(source, R.id.game_address, "field 'gameAddress'", AppCompatTextView.class);
    target.gameDescription = Utils.findRequiredViewAsType(source, R.id.game_description, "field 'gameDescription'", AppCompatTextView.class);
    target.gameEventInfo = Utils.findRequiredViewAsType(source, R.id.game_event_info, "field 'gameEventInfo'", AppCompatTextView.class);
    target.gameEventImageTeam1 = Utils.findRequiredViewAsType(source, R.id.game_event_image_team_1, "field 'gameEventImageTeam1'", AppCompatImageView.class);
    target.gameEventImageTeam2 = Utils.findRequiredViewAsType(source, R.id.game_event_image_team_2, "field 'gameEventImageTeam2'", AppCompatImageView.class);
    target.gameEventNameTeam1 = Utils.findRequiredViewAsType(source, R.id.game_event_name_team_1, "field 'gameEventNameTeam1'", AppCompatTextView.class);
    target.gameEventNameTeam2 = Utils.findRequiredViewAsType(source, R.id.game_event_name_team_2, "field 'gameEventNameTeam2'", AppCompatTextView.class);
    target.eventBrandingImage = Utils.findRequiredViewAsType(source, R.id.event_branding_image, "field 'eventBrandingImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameAddress = null;
    target.gameDescription = null;
    target.gameEventInfo = null;
    target.gameEventImageTeam1 = null;
    target.gameEventImageTeam2 = null;
    target.gameEventNameTeam1 = null;
    target.gameEventNameTeam2 = null;
    target.eventBrandingImage = null;

    // Dropping the target marks the binding as cleared for the check above.
    this.target = null;
  }
}
