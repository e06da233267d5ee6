package com.pelnotro.label.utils.image.load;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's RequestOptions type; GlideRequests stores every default option set as one.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
