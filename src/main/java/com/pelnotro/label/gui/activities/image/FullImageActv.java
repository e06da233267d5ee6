/*
 * Parses the attachment JSON from the intent and asks AppAssets for its unsigned HD image URL. The
 * image is loaded into a full screen view with an error placeholder, under a toolbar that has only
 * a close icon and an empty title.
 */
package com.pelnotro.label.gui.activities.image;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.PostAttachment;

/**
 * Shows the image of a post attachment, passed as JSON under "EXTRA_POST_ATTACHMENT", on the whole
 * screen.
 */
public class FullImageActv extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentForActivity(R.layout.full_image_actv);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            actionBar.setTitle("");
        }

        // With no such extra the string is null and Gson returns null, so the check below leaves
        // the image view empty.
        PostAttachment postAttachment = AppGson.getInstance().getGson()
                .fromJson(getIntent().getStringExtra("EXTRA_POST_ATTACHMENT"), PostAttachment.class);
        if (postAttachment != null) {
            AppLoadImage.getInstance().imageLoaderErrorPlaceHolder(AppAssets.getInstance().getUnSignedHDImageUrl(postAttachment),
                    (AppCompatImageView) findViewById(R.id.image_full), false);
        }
    }

    /**
     * Nothing here depends on the user, so login changes are ignored.
     */
    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
    }
}
