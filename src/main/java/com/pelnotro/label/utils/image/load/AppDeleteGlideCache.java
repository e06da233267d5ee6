/*
 * Clears Glide's disk cache on an AsyncTask worker thread, since Glide refuses this call on the
 * main thread.
 */
package com.pelnotro.label.utils.image.load;

import android.os.AsyncTask;

import com.pelnotro.label.BFanLabelApplication;

public class AppDeleteGlideCache extends AsyncTask {

    @Override
    protected Object doInBackground(Object[] objects) {

        GlideApp.get(BFanLabelApplication.getContext()).clearDiskCache();

        return null;
    }
}
