/*
 * Stand-in for GStreamer's Android Java class. The real init prepares the GStreamer runtime for
 * the app (its plugins, fonts and certificates); the renderer stand-in (stubs/native) decodes
 * nothing, so there is nothing to prepare.
 */
package org.freedesktop.gstreamer;

import android.content.Context;

public class GStreamer {

    public static void init(Context context) throws Exception {
    }
}
