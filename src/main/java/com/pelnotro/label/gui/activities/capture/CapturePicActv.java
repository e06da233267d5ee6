package com.pelnotro.label.gui.activities.capture;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.fragments.camera.CameraFragment;
import com.pelnotro.label.logic.models.LoginStatusChanged;

/**
 * Hosts the camera screen for one event; the event JSON is handed on to the fragment's arguments.
 */
public class CapturePicActv extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentForActivity(R.layout.capture_pic_actv);

        // The fragment is retained, so it is added only on the first creation.
        if (savedInstanceState == null) {
            Bundle bundleData = new Bundle();
            // Handed on unparsed; a missing extra just puts null under the key.
            bundleData.putString("EXTRA_EVENT", getIntent().getStringExtra("EXTRA_EVENT"));
            CameraFragment fragment = CameraFragment.newInstance();
            fragment.setArguments(bundleData);
            getSupportFragmentManager().beginTransaction().replace(R.id.replace_content, fragment).commit();
        }
    }

    /**
     * The camera screen does not react to login changes.
     */
    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
    }
}
