/*
 * Callbacks through which a photo page reports watch, vote and share actions on an asset.
 */
package com.pelnotro.label.gui.activities.photo;

import com.dorlelio.sdk.model.Asset;

public interface IPhotoActions {

    void onPhotoWatchAction(Asset asset);

    void onPhotoVoteAction(Asset asset);

    void onPhotoShareAction(Asset asset);

}
