package com.pelnotro.label.gui.activities.yppa;

import android.os.Bundle;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;

/**
 * YPPA integration, opened from the drawer without extras: the web page of the service.
 */
public class YppaActv extends GeneralWebviewActv {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Written before super.onCreate reads them, replacing any extras the caller passed.
        getIntent().putExtra("EXTRA_URL", getString(R.string.yppa_url));
        getIntent().putExtra("EXTRA_TITLE", getString(R.string.nav_yppa));
        super.onCreate(savedInstanceState);
    }
}
