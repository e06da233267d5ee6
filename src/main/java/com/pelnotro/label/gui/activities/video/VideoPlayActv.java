/*
 * Plays one video and reports the view to the server. onCreate reads the video source from the
 * intent extras, binds the toolbar and VideoView, sets the title, starts playback, and sends a
 * watch request when an Asset was passed. The source comes from an Asset, a PostAttachment or a
 * raw URL, tried in that order. A big loading view is shown while the player prepares and hidden
 * once the video size is known. onDestroy stops playback and closes the watch task.
 */
package com.pelnotro.label.gui.activities.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.WatchAssetRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.Asset;
import com.dorlelio.sdk.model.PostAttachment;
import com.dorlelio.sdk.model.Success;
import com.dorlelio.sdk.model.WatchData;

public class VideoPlayActv extends BaseAppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null until then.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.videoView)
    VideoView videoView;

    // obj
    private Asset asset;
    /**
     * Parsed from JSON in the extras; used only when no Asset was passed.
     */
    private PostAttachment postAttachment;

    // task
    private AsyncTask taskWatchAsset;
    /**
     * Raw URL from the extras and the last fallback in playVideo.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentForActivity(R.layout.video_play_actv);
        // Must follow setContentForActivity so the bound views exist, and precede setupActionbar
        // and playVideo, which use them.
        ButterKnife.bind(this);
        // Runs before the other steps because each of them reads asset, postAttachment or url.
        getBundleExtra();
        setupActionbar();
        playVideo();
        watchAssetProcess();
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
        // nothing to do here
    }

    /*
    * INTENT EXTRAS METHODS
    * */
    private void getBundleExtra() {
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String jsonAssetObject = extras.getString("EXTRA_ASSET");
            String jsonPostAttachmentObject = extras.getString("EXTRA_POST_ATTACHMENT");
            // Empty or missing JSON is not parsed and leaves the field null.
            if (!TextUtils.isEmpty(jsonAssetObject)) {
                asset = AppGson.getInstance().getGson().fromJson(jsonAssetObject, Asset.class);
            }
            if (!TextUtils.isEmpty(jsonPostAttachmentObject)) {
                postAttachment = AppGson.getInstance().getGson().fromJson(jsonPostAttachmentObject, PostAttachment.class);
            }
            url = extras.getString("EXTRA_URL");
        }
    }


    /*
    * SETUP ACTIONBAR METHODS
    * */
    private void setupActionbar() {
        setActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(getResources().getDimension(R.dimen.general_elevation));
            // The title is set only for an Asset with a non-empty title; otherwise the toolbar
            // keeps its default.
            if (asset != null && !TextUtils.isEmpty(asset.getTitle())) {
                actionBar.setTitle(AppUtils.getInstance().decodeString(asset.getTitle()));
            }
        }
    }

    /*
    * SETUP & PLAY VIDEO METHODS
    * */
    private void playVideo() {
        AppLoadViewUtil.getInstance().showBigLoad(this);
        String videoUrl;
        // Example: with both EXTRA_ASSET and EXTRA_URL set, the signed asset URL is used and the
        // raw URL is ignored.
        if (asset != null) {
            videoUrl = AppAssets.getInstance().getSignedVideoUrl(asset);
        } else if (postAttachment != null) {
            videoUrl = AppAssets.getInstance().getUnSignedVideoUrl(postAttachment);
        } else {
            videoUrl = url;
        }

        // With no source at all, no URI or listener is set on the VideoView.
        if (videoUrl != null) {
            final MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.requestFocus();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    // Playback starts as soon as the player is prepared, while the loader stays
                    // visible until the first size report.
                    mp.start();
                    mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                            // A size report means the video's dimensions are known, so the loader
                            // is hidden here and start is called again on the reporting player.
                            AppLoadViewUtil.getInstance().hideBigLoad(VideoPlayActv.this);
                            mp.start();
                        }
                    });
                }
            });
        }
    }

    /*
    * ASSET (VIDEO) METHODS
    * */
    private void watchAssetProcess() {
        // The watch request is sent only for Assets, and both callbacks ignore the outcome.
        if (asset != null) {
            WatchData watchData = new WatchData();
            watchData.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
            watchData.setAssetId(asset.getId());

            taskWatchAsset = new WatchAssetRequest(watchData, new UICallback<Success>() {
                @Override
                public void onSuccess(Success response) {
                    // nothing to do here
                }

                @Override
                public void onFailure(AppErrorResponse error) {
                    // nothing to do here
                }
            }).execute();
        }
    }

    /*
    * FINISH TASKS & VIEW METHODS
    * */
    private void finishAll() {
        if (videoView != null) {
            // Stops the player when the activity is destroyed so playback does not continue.
            videoView.stopPlayback();
        }
        // taskWatchAsset is still null here when no Asset was passed.
        AppTasksWrapper.getInstance().closeExecutedTask(taskWatchAsset);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishAll();
    }
}
