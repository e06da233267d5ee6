/*
 * Base fragment whose helpers bind event data to header views and wire up click actions. Image
 * helpers load the header, team and logo pictures from AppAssets URLs through AppLoadImage, and
 * text helpers format the start time, the score and the event details. Click helpers open
 * EventActv or CapturePicActv with JSON extras, or post navigation objects on AppBusProvider. They
 * can also start the check-in chain: network and login check, location permission, a location from
 * FusedLocationService, then an EventCheckInRequest. The latest check-in task is kept in
 * checkInTask and closed in onDestroyView, onDestroy and onDetach.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.capture.CapturePicActv;
import com.pelnotro.label.gui.activities.event.EventActv;
import com.pelnotro.label.gui.activities.main.menu.left.model.LeftMenuBusItem;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.BottomNavigationSelect;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.permisions.PermissionsCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.EventCheckInRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.logic.services.gps.FusedLocationReceiver;
import com.pelnotro.label.logic.services.gps.FusedLocationService;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.pelnotro.label.utils.share.AppShareInfo;
import com.blankj.utilcode.util.LogUtils;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventGameInfo;
import com.dorlelio.sdk.model.EventGameInfoTeam1;
import com.dorlelio.sdk.model.EventGameInfoTeam2;
import com.dorlelio.sdk.model.EventHeader;
import com.dorlelio.sdk.model.EventLocation;
import com.dorlelio.sdk.model.OrganizationBranding;
import com.dorlelio.sdk.model.Success;

import lolodev.permissionslibrary.app.callback.OnRequestPermissionsCallBack;
import lolodev.permissionslibrary.app.compact.PermissionCompat;

public class BaseHeaderFragment extends BaseFragment {

    /**
     * Holds the most recent check-in request. Each new check-in overwrites it, and finishAll
     * closes whatever it holds when the fragment is torn down.
     */
    private AsyncTask checkInTask;

/// BASE METHODS

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

/// EVENT THUMB

    public void addEventThumb(Event event, ImageView imageView) {
        // Does nothing when the event or its header is missing.
        if (event != null && event.getEventHeader() != null) {
            EventHeader eventHeader = event.getEventHeader();
            OrganizationBranding branding = OrganizationCenter.getInstance().getOrganizationBranding();
            // A header with a key wins: the URL that AppAssets builds from it is loaded with a
            // placeholder. Otherwise the organisation branding's header URL is used as-is, with no
            // placeholder. If neither is available, imageView is left unchanged.
            if(!TextUtils.isEmpty(eventHeader.getKey())) {
                String url = AppAssets.getInstance().getUnSignedSDImageUrl(eventHeader);
                AppLoadImage.getInstance().imageLoader(url, imageView, false);
            } else {
                if(branding != null && !TextUtils.isEmpty(branding.getEventHeader())) {
                    String url = branding.getEventHeader();
                    AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, imageView, false);
                }
            }
        }
    }
/// TEAM 1 & TEAM 2 ICONS

    public void addTeamIcons(EventGameInfo eventGameInfo, ImageView imageTeam1, ImageView imageTeam2) {
        // Each team image loads only when both that team and its view are non-null, so one side
        // can be filled without the other.
        if (eventGameInfo != null) {
            EventGameInfoTeam1 team1 = eventGameInfo.getTeam1();
            EventGameInfoTeam2 team2 = eventGameInfo.getTeam2();

            if (team1 != null && imageTeam1 != null) {
                String url = AppAssets.getInstance().getUnSignedSDImageUrl(team1);
                AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, imageTeam1, false);
            }

            if (team2 != null && imageTeam2 != null) {
                String url = AppAssets.getInstance().getUnSignedSDImageUrl(team2);
                AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, imageTeam2, false);
            }
        }
    }
/// GAME TIME

    public void addGameTime(Event event, TextView textView) {
        if (event != null && textView != null) {
            // Shows only the start time, using pattern HH:mm (24-hour), e.g. "19:05"; the date
            // part is dropped.
            String hour = AppDateUtils.millisecondsToDate(event.getStartsAt(), "HH:mm");
            textView.setText(hour);
        }
    }

/// GAME SCORE

    public void addGameScore(Event event, TextView textView) {
        if (event != null && event.getGameInfo() != null) {
            EventGameInfo eventGameInfo = event.getGameInfo();
            EventGameInfoTeam1 team1 = eventGameInfo.getTeam1();
            EventGameInfoTeam2 team2 = eventGameInfo.getTeam2();

            // Score text comes from whichever teams exist. With both teams it reads "2 - 1", with
            // only team 1 it reads "2", and with only team 2 it reads " - 1", because it starts
            // from an empty string.
            String teamScore = "";

            if (team1 != null) {
                teamScore = String.valueOf(team1.getScore());
            }
            if (team2 != null) {
                teamScore = teamScore + " - " + team2.getScore();
            }
            if (textView != null) {
                // Adds bold to the view's current typeface. getDimension returns pixels, so the
                // size is set in COMPLEX_UNIT_PX. A grey shadow is added with radius 9 and offset
                // (-3, 3).
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_36));
                textView.setShadowLayer(9, -3, 3, Color.GRAY);
                textView.setText(teamScore);
            }
        }
    }

/// EVENT CENTER GO

    public void addEventCenterGo(final Event event, View textView) {
        // Sets the same click as addEventParentViewGo: it opens EventActv with the event and the
        // current organisation as JSON extras. The organisation is read when the view is tapped,
        // not when it is bound. setOnClickListener replaces any listener the view already had.
        if (event != null && textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, EventActv.class);
                    intent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
                    intent.putExtra("EXTRA_ORGANIZATION", AppGson.getInstance().objectToJson(OrganizationCenter.getInstance().getOrganization()));
                    activity.startActivity(intent);
                }
            });
        }
    }

/// EVENT PARENT LAYOUT GO

    public void addEventParentViewGo(final Event event, View view) {
        // Identical behaviour to addEventCenterGo, offered for a whole parent layout instead of a
        // single label.
        if (event != null && view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, EventActv.class);
                    intent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
                    intent.putExtra("EXTRA_ORGANIZATION", AppGson.getInstance().objectToJson(OrganizationCenter.getInstance().getOrganization()));
                    activity.startActivity(intent);
                }
            });
        }
    }

/// CHECK IN FLOW

    public void addOnCheckIn(final Event event, View view, final ImageView checkedIn) {
        if (view != null && event != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Check-in proceeds only when online. A logged-out user is shown the login
                    // dialog instead.
                    if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                        if (UserCenter.getInstance().isUserLogIn()) {
                            onCheckInAction(event, checkedIn);
                        } else {
                            AppDialogs.getInstance().login().show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Public entry point for check-in. It asks for fine location; a grant continues to
     * getUserLocation, and a denial shows a snackbar. The snackbar casts the host activity to
     * BaseAppCompatActivity, so a host of any other type throws ClassCastException here.
     */
    public void onCheckInAction(final Event event, final ImageView checkedIn) {
        if (event != null) {
            new PermissionCompat.Builder(getContext())
                .addPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // PERMISSION GRANTED, GET USER LOCATION
                        getUserLocation(event, checkedIn);
                    }

                    @Override
                    public void onDenied(String permission) {
                        // PERMISSION DENIED, SHOW SNACKBAR
                        PermissionsCenter.permissionsSnackBar(
                            getActivity(),
                            ((BaseAppCompatActivity) activity).getCoordinatorLayout(),
                            permission
                        );
                    }
                })
                .build()
                .request();
        }
    }

    private void getUserLocation(final Event event, final ImageView checkedIn) {
        // Every location delivered to this receiver builds an EventLocation and sends its own
        // check-in request.
        new FusedLocationService(new FusedLocationReceiver() {
            @Override
            public void onLocationChanged(Location location) {
                LogUtils.i("onCheckIn: " + location.getLatitude() + " " + location.getLongitude());
                // Skips work if the fragment has been detached by the time a location arrives.
                // checkInRequest calls getString, which needs an attached fragment.
                if (event != null && isAdded()) {
                    String eventId = event.getId();
                    EventLocation eventLocation = new EventLocation();
                    // The payload carries the organisation id, the event id, latitude and
                    // longitude, and the device id from AppUtils.
                    eventLocation.setOrgId(OrganizationCenter.getInstance().getOrganizationId());
                    eventLocation.setEventId(eventId);
                    eventLocation.setLat(location.getLatitude());
                    eventLocation.setLon(location.getLongitude());
                    eventLocation.setUuid(AppUtils.getInstance().getUniqDeviceId());

                    checkInRequest(event, eventLocation, checkedIn);
                }
            }
        });

    }

    private void checkInRequest(final Event event, EventLocation eventLocation, final ImageView checkedIn) {
        // The progress dialog is shown before the request starts, and the success and failure
        // callbacks each hide it.
        AppLoadViewUtil.getInstance().showProgressDialog(getString(R.string.general_load_message));
        checkInTask = new EventCheckInRequest(eventLocation, new UICallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                // Runs only while the fragment is attached. It hides the progress dialog, shows
                // the success dialog, reveals the checked-in marker, and flags the Event itself so
                // later reads of this object see it as checked in.
                if (isAdded()) {
                    AppLoadViewUtil.getInstance().hideProgressDialog();
                    successCheckInDialog(event);
                    checkedIn.setVisibility(View.VISIBLE);
                    event.setCheckedIn(true);
                }
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // A failure hides the progress dialog and passes the error to AppErrorManager,
                // whether or not the fragment is still attached.
                AppLoadViewUtil.getInstance().hideProgressDialog();
                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }

    /**
     * Builds a dialog with an OK button that just dismisses it. The negative-slot button, labelled
     * with share_event_location_title, dismisses the dialog and then shares the check-in.
     */
    public void successCheckInDialog(final Event event) {
        if (event != null) {
            AppDialogs.getInstance()
                .general(
                    BFanLabelApplication.getContext().getString(R.string.general_info_title),
                    BFanLabelApplication.getContext().getString(R.string.event_location_check_in_success)
                )
                .withPositiveButtonListener(
                    BFanLabelApplication.getContext().getString(R.string.button_ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }
                )
                .withNegativeButtonListener(
                    BFanLabelApplication.getContext().getString(R.string.share_event_location_title),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Sharing needs a live activity, so it is skipped if the fragment was
                            // detached while the dialog was open.
                            if (activity != null && isAdded()) {
                                AppShareInfo.shareCheckInIntent(activity, event);
                            }
                        }
                    }
                ).show();
        }
    }

/// TAKE PHOTO FLOW

    public void addOnTakePic(final Event event, View view) {
        if (view != null && event != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same gating as check-in: it needs a connection, and a logged-out user gets
                    // the login dialog.
                    if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                        if (UserCenter.getInstance().isUserLogIn()) {
                            goToCamera(event);
                        } else {
                            AppDialogs.getInstance().login().show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Both CAMERA and WRITE_EXTERNAL_STORAGE are requested together. A grant opens CapturePicActv
     * with the event as JSON. A denial shows a snackbar, which also needs a BaseAppCompatActivity
     * host for the cast.
     */
    public void goToCamera(final Event event) {
        if (event != null) {
            new PermissionCompat.Builder(getContext())
                .addPermissions(new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                })
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // PERMISSIONS GRANTED, OPEN CAMERA
                        Intent intent = new Intent(activity, CapturePicActv.class);
                        intent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onDenied(String permission) {
                        // PERMISSION DENIED, SHOW SNACKBAR
                        PermissionsCenter.permissionsSnackBar(
                            activity,
                            ((BaseAppCompatActivity) activity).getCoordinatorLayout(),
                            permission
                        );
                    }
                })
                .build()
                .request();
        }
    }


/// VOGO GO

    public void addOnVogoGo(View view) {
        // Only posts a LeftMenuBusItem carrying nav_vogo on AppBusProvider; this fragment does not
        // navigate by itself. The next two helpers follow the same pattern with their own menu
        // ids.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppBusProvider.getInstance().postObject(new LeftMenuBusItem(R.id.nav_vogo));
                }
            });
        }
    }

/// DIGIFOOD GO

    public void addOnDigiFoodGo(View view) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppBusProvider.getInstance().postObject(new LeftMenuBusItem(R.id.nav_digifood));
                }
            });
        }
    }

/// YPPA GO

    public void addOnYppaGo(View view) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppBusProvider.getInstance().postObject(new LeftMenuBusItem(R.id.nav_yppa));
                }
            });
        }
    }

/// NAVIGATE TO GAMES TAB GO

    public void addOnGoGames(View view) {
        // Posts a BottomNavigationSelect for home_games on the bus so that bottom tab gets
        // selected.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppBusProvider.getInstance().postObject(new BottomNavigationSelect(R.id.home_games));
                }
            });
        }
    }

/// NORMAL EVENT INFO

    public void addNormalEventInfo(Event event, TextView gameAddress, TextView gameTime) {
        // Only the event is checked for null, so both TextViews must be non-null. The title is
        // passed through AppUtils decodeString before it is shown.
        if ( event != null) {
            gameAddress.setText(AppUtils.getInstance().decodeString(event.getTitle()));
            gameAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24));

            // Full date line: weekday name, two-digit day, full month name, four-digit year and
            // 24-hour time.
            String time = AppDateUtils.millisecondsToDate(event.getStartsAt(), "EEEE dd MMMM yyyy HH:mm");
            String location = "";

            if (event.getLocationDetailed() != null) {
                location = event.getLocationDetailed().getName();
            }

            // The place name goes on a second line. With no detailed location the text ends in a
            // bare newline.
            gameTime.setText(time + "\n" + location);
            gameTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14));
            // Resets the view to the default normal typeface, which undoes the bold that
            // addGameScore applies if the same view is reused.
            gameTime.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Login changes are deliberately ignored by this base header.
     */
    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
    }

/// FINISH TASKS

    private void finishAll() {
        // Closes the current check-in task through AppTasksWrapper. It is called from three
        // teardown callbacks, so it can run more than once in the same lifecycle.
        AppTasksWrapper.getInstance().closeExecutedTask(checkInTask);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        finishAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        finishAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finishAll();
    }
}
