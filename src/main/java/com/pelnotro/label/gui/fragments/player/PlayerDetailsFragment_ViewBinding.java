/*
 * Connects PlayerDetailsFragment's annotated view fields to the inflated layout and later releases
 * them. ButterKnife.bind in the fragment finds this class by its name and calls the constructor.
 * The constructor looks up each required view by id, checks its type and assigns it. unbind nulls
 * the same fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.pelnotro.label.gui.fragments.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

/**
 * The type parameter lets a subclass of the fragment reuse these bindings for the inherited
 * fields.
 */
public class PlayerDetailsFragment_ViewBinding<T extends PlayerDetailsFragment> implements Unbinder {

    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public PlayerDetailsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the quoted field if the id is absent
        // from the layout or the view is of another type. A layout change therefore surfaces at
        // bind time, not at first use.
        target.playerBody = Utils.findRequiredViewAsType(source, R.id.player_body, "field 'playerBody'", AppCompatImageView.class);
        target.teamLogo = Utils.findRequiredViewAsType(source, R.id.team_logo, "field 'teamLogo'", AppCompatImageView.class);

        target.socialFacebook = Utils.findRequiredViewAsType(source, R.id.social_facebook, "field 'socialFacebook'", AppCompatImageView.class);
        target.socialTwitter = Utils.findRequiredViewAsType(source, R.id.social_twitter, "field 'socialTwitter'", AppCompatImageView.class);
        target.socialInstagram = Utils.findRequiredViewAsType(source, R.id.social_instagram, "field 'socialInstagram'", AppCompatImageView.class);
        target.playerNameTxt = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerNameTxt'", AppCompatTextView.class);
        target.playerTeamsPastTxt = Utils.findRequiredViewAsType(source, R.id.player_teams_past, "field 'playerTeamsPastTxt'", AppCompatTextView.class);
        target.containerPosition = Utils.findRequiredViewAsType(source, R.id.container_position, "field 'containerPosition'", LinearLayout.class);
        target.containerNumber = Utils.findRequiredViewAsType(source, R.id.container_number, "field 'containerNumber'", LinearLayout.class);
        target.containerAge = Utils.findRequiredViewAsType(source, R.id.container_age, "field 'containerAge'", LinearLayout.class);
        target.containerWeight = Utils.findRequiredViewAsType(source, R.id.container_weight, "field 'containerWeight'", LinearLayout.class);
        target.containerHeight = Utils.findRequiredViewAsType(source, R.id.container_height, "field 'containerHeight'", LinearLayout.class);
        target.containerAnniversary = Utils.findRequiredViewAsType(source, R.id.container_anniversary, "field 'containerAnniversary'", LinearLayout.class);
        target.parentTeamsPast = Utils.findRequiredViewAsType(source, R.id.parent_past_teams, "field 'parentTeamsPast'", LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.playerBody = null;
        target.teamLogo = null;

        target.socialFacebook = null;
        target.socialTwitter = null;
        target.socialInstagram = null;
        target.playerNameTxt = null;
        target.playerTeamsPastTxt = null;
        target.containerPosition = null;
        target.containerNumber = null;
        target.containerAge = null;
        target.containerWeight = null;
        target.containerHeight = null;
        target.containerAnniversary = null;
        target.parentTeamsPast = null;

        // Clearing the target last means a repeated call fails the check above instead of nulling
        // the fields twice.
        this.target = null;
    }
}
