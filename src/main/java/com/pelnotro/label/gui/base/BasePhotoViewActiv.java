/*
 * Base activity for a photo viewer that pages through a list of assets. openPhotoView puts the
 * list in a static field and starts the photo activity with a start position and an optional event
 * as JSON extras, and onCreate reads those extras back. Share, watch, vote, report and paging
 * actions each send a request, and subclasses react through the abstract callbacks. The request
 * handles are kept in fields so onDestroy can close them.
 */
package com.pelnotro.label.gui.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.AssetType;
import com.pelnotro.label.config.internal.ReportType;
import com.pelnotro.label.gui.activities.photo.PhotosViewActv;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetAssetsRequest;
import com.pelnotro.label.logic.server.request.api.ReportAssetRequest;
import com.pelnotro.label.logic.server.request.api.VoteAssetUpRequest;
import com.pelnotro.label.logic.server.request.api.WatchAssetRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.GlideApp;
import com.pelnotro.label.utils.share.AppShareInfo;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorlelio.sdk.model.Asset;
import com.dorlelio.sdk.model.AssetList;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.Success;
import com.dorlelio.sdk.model.VoteData;
import com.dorlelio.sdk.model.WatchData;

import java.util.List;

public abstract class BasePhotoViewActiv extends BaseAppCompatActivity {

    /**
     * Index into items of the photo in view; it starts at EXTRA_START_POS and is then moved
     * through setCurrentPosition.
     */
    private int currentPosition;
    /**
     * Null when the viewer was opened without an event; that choice picks the unsigned share URL
     * and makes getAssetsData send an empty event id with isDone true.
     */
    private Event event;
    /**
     * Static, so openPhotoView can hand the list to the new activity without putting it in the
     * intent; every instance shares it, and getAssetsData appends new pages to it in place.
     */
    public static List<Asset> items;
    /**
     * Handles of started requests, kept only so onDestroy can close them.
     */
    private AsyncTask assetsTask, voteTask, reportTask;
    /**
     * Set once a page request comes back empty and read through isNoMoreItems; only setNoMoreItems
     * clears it again.
     */
    private boolean noMoreItems;
    private AsyncTask taskWatchAsset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the intent is ready to be read.
        getBundleExtra();
    }


    /**
     * get Bundle Extra
     */

    private void getBundleExtra() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all, event stays null and currentPosition stays 0.
        if (extras != null) {
            String jsonEventItem = extras.getString("EXTRA_EVENT");
            // When EXTRA_EVENT is missing the string is null, and Gson returns null for it, so
            // event stays null.
            this.event = AppGson.getInstance().getGson().fromJson(jsonEventItem, Event.class);
            // getInt gives 0 when the key is absent, so the viewer opens on the first photo.
            this.currentPosition = extras.getInt("EXTRA_START_POS");
        }
    }


    /**
     * Starts the photo activity at startPos over the given list, but only when a connection is
     * available; otherwise neither the list nor the activity is touched.
     */
    public static void openPhotoView(Activity activ, Event event, List<Asset> items,
                                     int startPos) {
        if (AppNetworkCheck.hasInternetConnection(activ, false)) {
            // Set before startActivity so the new activity finds the list already in place.
            BasePhotoViewActiv.items = items;
            Intent intent = new Intent(activ, PhotosViewActv.class);
            intent.putExtra("EXTRA_START_POS", startPos);
            // The extra is left out for a null event, and the receiving activity then keeps event
            // null.
            if (event != null) {
                intent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
            }

            activ.startActivity(intent);
        }
    }


    /**
     * Current Asset
     */

    public Asset getCurrentAsset() {
        // A null list gives null at once.
        if (items != null) {
            try {
                return items.get(currentPosition);
            } catch (Exception ex) {
                // A position outside the list (for example 3 with three items) makes get throw;
                // the exception is reported and null is returned.
                AppExceptionManager.getInstance().processException(ex);
            }
        }
        return null;
    }

    /**
     * Called after a new page of assets has been appended to items.
     */
    public abstract void onReceiveAssets();


    /**
     * SHARE PHOTO
     */

    public void onPhotoShare(Asset asset) {
        try {
            if (asset != null && AppNetworkCheck.hasInternetConnection(this, false)) {

                String url;
                // Photos from an event use the signed HD URL; those without an event use the
                // unsigned one.
                if (event == null) {
                    url = AppAssets.getInstance().getUnSignedHDImageUrl(asset);
                } else {
                    url = AppAssets.getInstance().getSignedHDImageUrl(asset);
                }

                // Glide decodes the bitmap asynchronously, and the share intent starts only once
                // it is ready; exceptions raised while the request is set up are caught below.
                GlideApp.with(getApplicationContext())
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                AppShareInfo.shareBitmapIntent(BasePhotoViewActiv.this, resource);
                            }
                        });

            }
        } catch (Exception ex) {
            AppExceptionManager.getInstance().processException(ex);
        }
    }


    /**
     * Watch Up Request
     */

    public void watchUpProcess(Asset asset) {
        // Fire-and-forget: there is no connection check and both callbacks ignore the result.
        if (asset != null) {

            WatchData watchData = new WatchData();
            watchData.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
            watchData.setAssetId(asset.getId());

            taskWatchAsset = new WatchAssetRequest(watchData, new UICallback<Success>() {
                @Override
                public void onSuccess(Success response) {
                    //nothing
                }

                @Override
                public void onFailure(AppErrorResponse error) {
                    //nothing
                }
            }).execute();
        }
    }


    /**
     * VOTE PHOTO
     */

    public void onPhotoVote(final Asset asset, Event event) {
        // A null asset or no connection does nothing; a user who is not logged in gets the login
        // dialog instead of a vote.
        if (asset != null && AppNetworkCheck.hasInternetConnection(this, false)) {
            if (UserCenter.getInstance().isUserLogIn()) {
                voteUpProcess(asset, event);
            } else {
                AppDialogs.getInstance().login().show();
            }
        }
    }

    private void voteUpProcess(final Asset asset, Event event) {
        if (asset != null) {

            VoteData voteData = new VoteData();

            voteData.setAssetId(asset.getId());
            voteData.setOrgId(OrganizationCenter.getInstance().getOrganizationId());

            // The event id is sent only when an event is given.
            if (event != null) {
                voteData.setEventId(EventCenter.getEventId(event));
            }

            voteTask = new VoteAssetUpRequest(voteData, new UICallback<Success>() {
                @Override
                public void onSuccess(Success response) {
                    // Success is dropped if the activity is finishing, but failure is always
                    // passed on to onVoteFaild.
                    if (!isFinishing()) {
                        onVoteSucces(asset);
                    }
                }

                @Override
                public void onFailure(AppErrorResponse error) {
                    onVoteFaild(asset, error);
                }
            }).execute();
        }
    }

    public abstract void onVoteSucces(Asset asset);

    public abstract void onVoteFaild(Asset asset, AppErrorResponse error);


    /**
     * REPORT ASSET ABUSE !
     */



    public void reportAssetDialog(final Asset asset) {
        // Asks for confirmation first; the report is sent only from the OK button, and Cancel just
        // closes the dialog.
        if (asset != null) {
            AppDialogs.getInstance()
                    .general(getString(R.string.general_info_title),
                            getString(R.string.photos_option_report_ask))
                    .withPositiveButtonListener(getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            reportProcess(asset);
                        }
                    }).withNegativeButtonListener(getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    private void reportProcess(final Asset asset) {
        if (asset != null) {
            // Always reported as the ABUSE type, and both outcomes go to the subclass with no
            // isFinishing check.
            reportTask = new ReportAssetRequest(asset.getId(), ReportType.ABUSE.getStringType(),
                    new UICallback<Success>() {
                        @Override
                        public void onSuccess(Success response) {
                            onReportSucces(asset);
                        }

                        @Override
                        public void onFailure(AppErrorResponse error) {
                            onReportFaild(asset, error);
                        }
                    }).execute();
        }
    }

    public abstract void onReportSucces(Asset asset);

    public abstract void onReportFaild(Asset asset, AppErrorResponse error);


    /**
     * GET ASSETS LIST
     */

    public void getAssetsData(Event event) {

        // Without an event the id stays empty and isDone is true.
        String eventId = "";
        if (event != null) {
            eventId = EventCenter.getEventId(event);
        }

        boolean isDone;
        // With an event, isDone comes from EventCenter.eventIsDone.
        isDone = event == null || EventCenter.eventIsDone(event);

        // Requests image assets, with the offset computed by AppUtils from the list already
        // loaded.
        assetsTask = new GetAssetsRequest(AssetType.IMAGE.getStringType(), "", isDone,
                AppUtils.getInstance().calculateOffset(items), eventId,
                new UICallback<AssetList>() {
                    @Override
                    public void onSuccess(AssetList response) {
                        // A non-empty page is appended and the subclass is notified; a null or
                        // empty response only sets noMoreItems, and onReceiveAssets is not called.
                        if (response != null && response.getItems() != null && !response.getItems().isEmpty()) {
                            items.addAll(response.getItems());
                            onReceiveAssets();
                        } else {
                            noMoreItems = true;
                        }
                    }

                    @Override
                    public void onFailure(AppErrorResponse error) {
                        // Failures go to the app error manager; noMoreItems stays unchanged, so a
                        // later call can try again.
                        AppErrorManager.getInstance().errorManager(error);
                    }
                }).execute();
    }


    /**
     * GET && SET
     */

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * These static accessors act on the one list shared by every instance.
     */
    public static List<Asset> getItems() {
        return items;
    }

    public static void setItems(List<Asset> items) {
        BasePhotoViewActiv.items = items;
    }

    public AsyncTask getVoteTask() {
        return voteTask;
    }

    public void setVoteTask(AsyncTask voteTask) {
        this.voteTask = voteTask;
    }

    public AsyncTask getAssetsTask() {
        return assetsTask;
    }

    public void setAssetsTask(AsyncTask assetsTask) {
        this.assetsTask = assetsTask;
    }

    public boolean isNoMoreItems() {
        return noMoreItems;
    }

    public void setNoMoreItems(boolean noMoreItems) {
        this.noMoreItems = noMoreItems;
    }


    /**
     * Close executed tasks
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // All four handles are passed on, including any whose request was never started and is
        // therefore still null.
        AppTasksWrapper.getInstance().closeExecutedTask(voteTask);
        AppTasksWrapper.getInstance().closeExecutedTask(assetsTask);
        AppTasksWrapper.getInstance().closeExecutedTask(reportTask);
        AppTasksWrapper.getInstance().closeExecutedTask(taskWatchAsset);

    }
}
