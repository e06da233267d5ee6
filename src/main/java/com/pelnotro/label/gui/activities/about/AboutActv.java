/*
 * Shows the organization's logo and an about text with its name under a toolbar with a close icon,
 * and closes with a slide down animation. It reads the current organization data from
 * OrganizationCenter once, in onCreate.
 */
package com.pelnotro.label.gui.activities.about;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.OrganizationBranding;

/**
 * About page, opened from the drawer sliding up; it slides down again when closed.
 */
public class AboutActv extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentForActivity(R.layout.about_actv);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            actionBar.setTitle(getString(R.string.nav_about));
        }

        // Without branding data the logo view keeps what the layout gives it, and the text below
        // is still set.
        OrganizationBranding organizationBranding = OrganizationCenter.getInstance().getOrganizationBranding();
        if (organizationBranding != null) {
            AppLoadImage.getInstance().imageLoaderNoPlaceHolder(organizationBranding.getLogo(),
                    (AppCompatImageView) findViewById(R.id.about_logo), false);
        }

        AppCompatTextView aboutInfo = findViewById(R.id.about_info);
        aboutInfo.setText(getString(R.string.about_info, OrganizationCenter.getInstance().getOrganizationName()));
    }

    /**
     * The page shows nothing tied to the user, so a login change needs no update.
     */
    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so this closing transition replaces the default one: this
        // screen slides down while the one below stays still. Every finish call gets it, including
        // the one the default back handling makes.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_slide_down);
    }
}
