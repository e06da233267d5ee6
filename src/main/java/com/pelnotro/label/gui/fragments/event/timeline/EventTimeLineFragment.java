/*
 * Fragment that shows an event's timeline commentary in a ListView. It loads pages from the
 * server, appends them to one shared items list and rebinds EventTimeLineAdapter. The first page
 * loads once the view exists and the page is visible to the user, started from either
 * onActivityCreated or setUserVisibleHint. Scrolling to the bottom of at least 25 rows requests
 * the next page, and pull-to-refresh clears the list and starts over. taskTimeLine holds the
 * latest request, so the scroll check can skip duplicates and the lifecycle callbacks can close
 * it, while noMoreItems stops paging once a page comes back empty.
 */
package com.pelnotro.label.gui.fragments.event.timeline;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.event.timeline.adapter.EventTimeLineAdapter;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetTimeLineRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.general.AppUtils;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.TimelineCommentary;
import com.dorlelio.sdk.model.TimelineCommentaryList;

import java.util.ArrayList;
import java.util.List;

public class EventTimeLineFragment extends BaseFragment {
    @BindView(R.id.listview) ListView listView;
    @BindView(R.id.pull_layout) SwipeRefreshLayout pullLayout;

    /**
     * Holds the last request started; each getTimeLine call replaces it, so only the newest task
     * can be checked or closed.
     */
    private AsyncTask taskTimeLine;
    private Event event;
    private List<TimelineCommentary> items;
    private EventTimeLineAdapter adapter;
    /**
     * Set when a response has no items, which blocks scroll paging until refreshContent resets it.
     */
    private boolean noMoreItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // event must be set here before any load, because getTimeLine reads its id.
        this.event = getEventFromBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_timeline_fragment, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initItems, which uses pullLayout.
        ButterKnife.bind(this, view);
        initItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners and the first load wait until the fragment is attached, because the scroll and
        // refresh checks pass activity to the network check.
        if (activity != null && isAdded()) {
            //------ pull listener
            pullListener();
            //------ listView scroll action
            listViewScrollAction();
            //------ first load when this page is the visible one
            startLoadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists; in that case loading waits for
        // onActivityCreated, which calls startLoadData itself.
        if (getView() != null) {
            startLoadData();
        }
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {

    }

    /**
     * Init items data
     */
    private void initItems() {
        // Paging stays on until a page comes back empty.
        noMoreItems = false;

        //pull color scheme resources
        pullLayout.setColorSchemeResources(
                R.color.refresh_color_1,
                R.color.refresh_color_2,
                R.color.refresh_color_3,
                R.color.refresh_color_4);

        // A new empty list and a null adapter on each view creation make startLoadData fetch the
        // first page again after the view is rebuilt.
        items = new ArrayList<>();
        adapter = null;
    }

    /**
     * Start load all data
     */
    private void startLoadData() {
        // The adapter is only created after the first successful load and is reset with the items,
        // so this loads once per view and visible page.
        if (adapter == null && getUserVisibleHint()) {
            getTimeLine(true);
        }
    }

    /**
     * Get timeline data
     * @param show_animation whether to show the big loading view
     */
    private void getTimeLine(boolean show_animation) {
        if (show_animation) {
            AppLoadViewUtil.getInstance().showBigLoad(getView());
        }

        // The offset is computed from the items already held, so paging and refresh both depend on
        // items being the same list the adapter shows.
        taskTimeLine = new GetTimeLineRequest(
                event.getId(),
                AppUtils.getInstance().calculateOffset(items),
                new UICallback<TimelineCommentaryList>() {
            @Override
            public void onSuccess(TimelineCommentaryList response) {
                // A null or empty page counts as the end of the timeline, and populateListView
                // still runs so that the loaders get hidden.
                if (response != null && response.getItems() != null && !response.getItems().isEmpty()) {
                    items.addAll(response.getItems());
                } else {
                    noMoreItems = true;
                }
                populateListView();
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // On failure only the big loader is hidden and the error goes to AppErrorManager;
                // items and noMoreItems are left unchanged, so a later scroll can ask again.
                AppLoadViewUtil.getInstance().hideBigLoad(getView());
                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }

    /**
     * Populate list of comments
     */
    private void populateListView() {
        if (activity != null && isAdded()) {
            // The first successful load creates the adapter; once the list view has one, later
            // pages only refresh it with the same items list.
            if (listView != null && listView.getAdapter() == null) {
                adapter = new EventTimeLineAdapter(activity, items);
                listView.setAdapter(adapter);
            } else {
                adapter.updateList(items);
            }

            checkForResponseData(items);
        }

        // Both loaders are hidden even when the fragment is no longer attached, so a late response
        // still clears them.
        AppLoadViewUtil.getInstance().hideFooterLoad(listView, footerView);
        AppLoadViewUtil.getInstance().hideBigLoad(getView());
    }

    /**
     * Listener for listview scroll action
     */
    private void listViewScrollAction() {
        //scroll listener
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This is the number of rows down to the bottom of the screen. For example, with
                // firstVisibleItem 20, visibleItemCount 5 and 25 rows it is 25, which equals the
                // total and meets the 25-row minimum, so the next page loads if no request is
                // running, paging is not finished and the network is up.
                int firstVisibleRow = firstVisibleItem + visibleItemCount;
                //if the user has scrolled to the last item in the screen - request more data
                if (firstVisibleRow == totalItemCount &&
                        firstVisibleRow >= 25 &&
                        !AppTasksWrapper.getInstance().taskIsRunning(taskTimeLine) &&
                        !noMoreItems && AppNetworkCheck.hasInternetConnection(activity, false)) {
                    //show footer loading progress
                    AppLoadViewUtil.getInstance().showFooterLoad(listView, footerView);
                    //request historical items
                    getTimeLine(false);
                }
            }
        });
    }

    /**
     * Pull listener for refresh content action
     */
    private void pullListener() {
        // Without a connection the spinner stops at once and the current list is kept.
        pullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //check for internet connection
                if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                    refreshContent();
                } else {
                    pullLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Refresh data on pull refresh trigger
     */
    private void refreshContent() {
        // The reload runs 500 ms later through a Handler on the current thread; the isAdded check
        // covers the fragment being removed during that delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //bail if view is destroyed
                if (! isAdded()) {
                    return;
                }
                //try to get latest data possible
                noMoreItems = false;
                // The earlier request is closed first, because getTimeLine below replaces
                // taskTimeLine and the old task could no longer be reached afterwards.
                AppTasksWrapper.getInstance().closeExecutedTask(taskTimeLine);
                //clean list
                AppUtils.getInstance().cleanList(items, adapter);

                // The adapter stays set here, so populateListView takes its updateList branch for
                // the fresh first page.
                getTimeLine(true);

                //hide progress
                pullLayout.setRefreshing(false);
            }
        }, 500);

    }

    /**
     * End all processes
     */
    private void finishAll() {
        // This is called from onDestroyView, onDetach and onDestroy, so it can run more than once
        // for the same task.
        AppTasksWrapper.getInstance().closeExecutedTask(taskTimeLine);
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
