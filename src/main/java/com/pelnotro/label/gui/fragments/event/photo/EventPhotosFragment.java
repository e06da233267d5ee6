/*
 * Shows an event's image assets in a grid that pages as the user scrolls. The event is read from
 * the bundle in onCreate, and onViewCreated resets items, the adapter and the end flag. The first
 * request fires only once the page is visible, from onActivityCreated or setUserVisibleHint. Each
 * GetAssetsRequest starts at an offset computed from the current items; its results are appended,
 * and populateGridView creates or updates the adapter over that same list. Scrolling to the end
 * fetches the next page, pulling to refresh clears the list and reloads it, and taskPics holds the
 * running request so it can be closed on refresh and teardown.
 */
package com.pelnotro.label.gui.fragments.event.photo;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.AssetType;
import com.pelnotro.label.gui.activities.capture.CapturePicActv;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.base.BasePhotoViewActiv;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.fragments.event.photo.adapter.EventPhotosAdapter;
import com.pelnotro.label.gui.help.AppShowCaseUtil;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.permisions.PermissionsCenter;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetAssetsRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.Asset;
import com.dorlelio.sdk.model.AssetList;
import com.dorlelio.sdk.model.Event;

import java.util.ArrayList;
import java.util.List;

import lolodev.permissionslibrary.app.callback.OnRequestPermissionsCallBack;
import lolodev.permissionslibrary.app.compact.PermissionCompat;

public class EventPhotosFragment extends BaseFragment {

  /**
   * This instance's photos, replaced by initItems on each view creation; the photo viewer receives
   * this same list.
   */
  public List<Asset> items;
  /**
   * Read once in onCreate and used for the asset query, the photo button rules and the capture
   * intent.
   */
  private Event event;

  @BindView(R.id.gridView)
  GridView gridView;
  private EventPhotosAdapter adapter;
  /**
   * Set when a response brings no items, which stops scroll paging until a refresh clears it.
   */
  private boolean noMoreItems;
  /**
   * Holds the latest asset request; it is checked to avoid overlapping page loads and closed on
   * refresh and teardown.
   */
  private AsyncTask taskPics;
  @BindView(R.id.pull_layout)
  SwipeRefreshLayout pullLayout;
  @BindView(R.id.add)
  FloatingActionButton addButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    event = getEventFromBundle();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.event_photos_fragment, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    initItems();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (activity != null && isAdded()) {
      pullListener();

      addOnItemsClick();
      addOnItemsScroll();
      // First load and camera button when this page is the visible one.
      startLoadData();
      addPhotoAction();
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Before the view exists the bound views are not usable; onActivityCreated repeats these two
    // calls once they are.
    if (getView() != null) {
      startLoadData();
      addPhotoAction();
    }
  }

  @Override
  public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {

  }

  private void initItems() {
    items = new ArrayList<>();
    // A null adapter is what lets startLoadData fire the first request for the new view.
    adapter = null;
    noMoreItems = false;
    pullLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2,
        R.color.refresh_color_3, R.color.refresh_color_4);
  }

  private void startLoadData() {
    // The adapter is only set after a successful load, so a failed first load is retried the next
    // time the page becomes visible, while later visibility changes do not reload.
    if (adapter == null && getUserVisibleHint()) {
      getEventAssets(true);
    }
  }

  private void getEventAssets(boolean loader) {
    if (loader) {
      AppLoadViewUtil.getInstance().showBigLoad(getView());
    }

    boolean rankingEvent = EventCenter.eventIsDone(event);

    // The offset is computed from the items already held, so each page continues where the list
    // ends; after a refresh empties items, loading starts again from the beginning.
    taskPics = new GetAssetsRequest(AssetType.IMAGE.getStringType(), "", rankingEvent, AppUtils
        .getInstance().calculateOffset(items), EventCenter.getEventId(event),
        new UICallback<AssetList>() {
          @Override
          public void onSuccess(AssetList response) {
            // A null or empty page marks the end of the data and blocks further scroll loads; the
            // grid is still populated so that the loaders get hidden.
            if (response != null && response.getItems() != null && !response.getItems().isEmpty()) {
              items.addAll(response.getItems());
            } else {
              noMoreItems = true;
            }

            populateGridView();
          }

          @Override
          public void onFailure(AppErrorResponse error) {
            // On failure noMoreItems stays false, so the next scroll to the end can retry.
            AppLoadViewUtil.getInstance().hideFooterLoad(footerView);
            AppLoadViewUtil.getInstance().hideBigLoad(getView());
            AppErrorManager.getInstance().errorManager(error);
          }
        }).execute();
  }

  private void populateGridView() {
    if (activity != null && isAdded()) {
      // The grid's own adapter is checked rather than the field, so a freshly created view gets a
      // new adapter; later pages reuse it with the same items list.
      if (gridView.getAdapter() == null) {
        adapter = new EventPhotosAdapter(activity, items);
        gridView.setAdapter(adapter);
      } else {
        adapter.updateList(items);
      }

      checkForResponseData(items);
    }

    // Both loaders are hidden even when the fragment is no longer added, so no spinner is left on
    // screen.
    AppLoadViewUtil.getInstance().hideFooterLoad(footerView);
    AppLoadViewUtil.getInstance().hideBigLoad(getView());
  }

  private void addOnItemsClick() {
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The viewer receives the live items list and the index of the tapped cell.
        BasePhotoViewActiv.openPhotoView(activity, event, items, position);
      }
    });
  }

  private void addOnItemsScroll() {
    gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
          int totalItemCount) {
        // lastInScreen equals totalItemCount only when the last cell is on screen. For example,
        // first 20 plus 5 visible out of 25 gives 25, which meets the 25 minimum, so the next page
        // loads. With only 10 items, no paging happens.
        int lastInScreen = firstVisibleItem + visibleItemCount;
        if (lastInScreen == totalItemCount && lastInScreen >= 25 && !AppTasksWrapper
            .getInstance().taskIsRunning(taskPics) && !noMoreItems && AppNetworkCheck
            .hasInternetConnection(activity, false)) {
          AppLoadViewUtil.getInstance().showFooterLoad(footerView);
          getEventAssets(false);
        }
      }
    });
  }

  private void addPhotoAction() {
    // The button is shown only when eventIsStarted_2hours_Back holds, eventIsDone_2hours_Forward
    // does not, and photos are enabled; in every other case it is hidden.
    if (EventCenter.eventIsStarted_2hours_Back(event) && !EventCenter
        .eventIsDone_2hours_Forward(event)) {
      if (event.isPhotosEnabled()) {
        addButton.setVisibility(View.VISIBLE);

        // The help overlay appears only while this page is the visible one.
        if (getUserVisibleHint()) {
          AppShowCaseUtil.getInstance().showTakePictureHelp(activity, addButton);
        }
      } else {
        addButton.setVisibility(View.GONE);
      }
    } else {
      addButton.setVisibility(View.GONE);
    }

    // The listener is set even when the button is hidden; a click without a connection does
    // nothing, and a user who is not logged in gets the login dialog.
    addButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (AppNetworkCheck.hasInternetConnection(activity, false)) {
          if (UserCenter.getInstance().isUserLogIn()) {
            goToCamera();
          } else {
            AppDialogs.getInstance().login().show();
          }
        }
      }
    });
  }

  private void goToCamera() {
    // Camera and storage permissions must both be granted before capture opens; a denial shows a
    // snackbar for the denied permission.
    new PermissionCompat.Builder(getContext()).addPermissions(new String[] {
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
    }).addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
      @Override
      public void onGrant() {
        Intent ccmIntent = new Intent(activity, CapturePicActv.class);
        // The event reaches the capture screen as JSON under the EXTRA_EVENT key.
        ccmIntent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
        activity.startActivity(ccmIntent);
      }

      @Override
      public void onDenied(String permission) {
        // The host activity must be a BaseAppCompatActivity, whose coordinator layout anchors the
        // snackbar.
        PermissionsCenter.permissionsSnackBar(activity, ((BaseAppCompatActivity) activity)
            .getCoordinatorLayout(), permission);
      }
    }).build().request();
  }

  private void pullListener() {
    pullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

      @Override
      public void onRefresh() {
        // Without a connection, the spinner stops at once and nothing is cleared.
        if (AppNetworkCheck.hasInternetConnection(activity, false)) {
          refreshContent();
        } else {
          pullLayout.setRefreshing(false);
        }
      }
    });
  }

  private void refreshContent() {
    // The reload runs 500 ms later through a Handler on the thread that received the refresh.
    new Handler().postDelayed(new Runnable() {

      @Override
      public void run() {

        // isAdded guards against the fragment having left during the delay.
        if (isAdded()) {
          // The request in flight is closed before the list is cleared and reloaded from the
          // start.
          AppTasksWrapper.getInstance().closeExecutedTask(taskPics);
          // Clean adapter
          AppUtils.getInstance().cleanList(items, adapter);
          // Clearing the end flag turns scroll paging back on.
          noMoreItems = false;

          pullLayout.setRefreshing(false);

          getEventAssets(true);
        }
      }
    }, 500);
  }

  /**
   * Called from onDestroyView, onDetach and onDestroy; whichever runs first closes the task, and
   * the later calls repeat the close on the same reference.
   */
  private void finishAll() {
    AppTasksWrapper.getInstance().closeExecutedTask(taskPics);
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
