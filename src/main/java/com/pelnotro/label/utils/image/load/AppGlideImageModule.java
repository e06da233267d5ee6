package com.pelnotro.label.utils.image.load;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: registered through com.bumptech.glide.GeneratedAppGlideModuleImpl, it
 * makes Glide hand out GlideRequests, which GlideApp relies on. Glide's defaults are kept.
 */
@GlideModule
public final class AppGlideImageModule extends AppGlideModule {

    /**
     * Everything is registered here, so Glide does not read modules from the manifest.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning true would also load any GlideModule declared in the manifest's meta-data.
        return false;
    }
}
