/*
 * Builds a YouTube embed URL from the video id extra and opens it in the web view screen.
 */
package com.pelnotro.label.gui.activities.youtube;

import android.os.Bundle;

import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;

/**
 * Plays the YouTube video "EXTRA_YOUTUBE_VIDEO_ID" through its embed page.
 */
public class FullYoutubeScreen extends GeneralWebviewActv {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are written before super.onCreate, which reads them.
        getIntent().putExtra("EXTRA_URL", "https://www.youtube.com/embed/" + getIntent().getStringExtra("EXTRA_YOUTUBE_VIDEO_ID"));
        getIntent().putExtra("EXTRA_TITLE", "");
        super.onCreate(savedInstanceState);
    }
}
