/*
 * Shows a scrolling list of home news posts with sponsor rows mixed in, a collapsing app bar whose
 * logo fades in, pull-to-refresh and paging on scroll. The first page comes from a home-data
 * request that fills the post list and sponsor and posts header data on the app bus. Later pages
 * come from a news request whose result or error is posted on the same bus and handled by the
 * inner listener, which appends, dedups and redraws through populateListView. Views must be bound
 * and state built in onViewCreated before onActivityCreated registers the listener and starts the
 * load; refresh resets paging, sponsor and header state before reloading.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.NewsHeaderType;
import com.pelnotro.label.config.internal.NewsType;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.adapter.TeamNewsAdapter;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.center.NewsHeaderCenter;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.bus.AppBusListener;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.HomeNewsData;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.models.SwipeRefreshStatus;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetHomeNewsDataRequest;
import com.pelnotro.label.logic.server.request.api.GetNewsRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.logic.services.fabric.FabricTrackerService;
import com.pelnotro.label.utils.general.AppUtils;
import com.dorlelio.sdk.model.NewsPost;
import com.dorlelio.sdk.model.NewsPostsList;
import com.dorlelio.sdk.model.Sponsor;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class TeamNewsFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.pull_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.toolbar_team_logo)
    AppCompatImageView teamLogoImageView;

    private NewsHeaderCenter newsHeaderCenter;
    private TeamNewsAdapter adapter;
    /**
     * Backing list shared with the adapter; it holds both real posts and the sponsor rows inserted
     * into it, and is replaced by the home-data response.
     */
    private List<NewsPost> items;
    private BusListener busListener;
    /**
     * Sponsor from the home-data response; while null no sponsor rows are inserted.
     */
    private Sponsor mainSponsor;
    /**
     * Count of sponsor rows inserted since the last refresh, subtracted from the paging offset so
     * they are not counted as posts.
     */
    private int sponsorRows;
    /**
     * Running page request, checked on scroll so only one page load is in flight, and cancelled on
     * refresh and teardown.
     */
    private AsyncTask newsTask;
    private AsyncTask getHomeNewsDataRequest;

    /**
     * Set when a page comes back empty; blocks further paging until refreshContent clears it.
     */
    private boolean noMoreItems;
    // Limit to trigger more item load
    private int pageLimit = 25;

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.team_news_fragment, container, false);
    }

    /**
     * Runs before onActivityCreated, so the bus listener and header center exist by the time the
     * listener is registered and data is requested.
     */
    @Override
    public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ((BaseAppCompatActivity) activity).setMainToggle(toolbar, "");
        initItems();
    }

    @Override
    public void onActivityCreated (@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Wiring happens only while attached, since the listeners start activities and the load
        // touches the activity's views.
        if (activity != null && isAdded()) {
            AppBusProvider.getInstance().registerBus(busListener);
            pullListener();
            itemClick();
            getHomeNewsData();
            listViewScrollAction();
        }
    }

    /**
     * Reloads the list when login state changes, skipped with no connection.
     */
    @Override
    public void onLoginStatusChanged (@Nullable LoginStatusChanged loginStatusChanged) {
        if (AppNetworkCheck.hasInternetConnection(getActivity(), false))
            refreshContent();
    }

    @SuppressLint("CutPasteId")
    private void initItems () {
        // A non-null listener means a view built earlier, so the old registration and header
        // center are released before new ones replace them.
        if (busListener != null) {
            AppBusProvider.getInstance().unregisterBus(busListener);
            newsHeaderCenter.finishAll();
        }
        busListener = new BusListener();

        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_color_1,
                R.color.refresh_color_2,
                R.color.refresh_color_3,
                R.color.refresh_color_4);

        // Paging state starts fresh with an empty list for each new view.
        noMoreItems = false;

        items = new ArrayList<>();

        // Header
        newsHeaderCenter = new NewsHeaderCenter(this);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged (AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means the bar is fully expanded, the only state where pull-to-refresh
                // is allowed here; the list scroll listener also toggles it, so the latest call
                // wins.
                if (verticalOffset == 0)
                    togglesSwipeRefreshLayout(true);
                else
                    togglesSwipeRefreshLayout(false);

                // Offset runs from 0 down to minus the scroll range, so the absolute alpha goes
                // from 0 to 1; e.g. range 200 and offset -100 give alpha 0.5, fading the logo in
                // as the bar collapses.
                float alphaRate = (1.0f / appBarLayout.getTotalScrollRange());
                float alpha = verticalOffset * alphaRate;

                teamLogoImageView.setAlpha(Math.abs(alpha));
            }
        });
    }

    public void getHomeNewsData () {
        // Display view progress if needed
        AppLoadViewUtil.getInstance().showBigLoad(getView());

        getHomeNewsDataRequest = new GetHomeNewsDataRequest(new UICallback<HomeNewsData>() {
            @Override
            public void onSuccess (HomeNewsData response) {
                // The big loader stays up here; it is hidden in populateListView or on failure.
                if (response == null)
                    return;

                // Replaces the whole list, so any earlier posts and sponsor rows are dropped.
                if (response.getNewsPostsList() != null) {
                    items = response.getNewsPostsList().getItems();
                    mainSponsor = response.getNewsPostsList().getSponsor();
                }

                // Header data is built from the event list and handed to listeners on the bus.
                AppBusProvider.getInstance().postObject(NewsHeaderType.getNewsHeaderData(response.getEventList()));
            }

            // Failure hides the big loader directly, as no bus message follows.
            @Override
            public void onFailure (AppErrorResponse error) {
                AppLoadViewUtil.getInstance().hideBigLoad(getView());
                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }

    // GET the next page of news, result is posted on the bus
    public void getNewsData () {
        // The offset counts the posts held now, leaving out the sponsor rows put in by this class
        // and counting the post the "nothing today" header took out of the list.
        newsTask = new GetNewsRequest(
                NewsType.HOME.getType(),
                "",
                AppUtils.getInstance().calculateOffset(items) - sponsorRows
                        + (newsHeaderCenter.getNewsHeaderType() == NewsHeaderType.HEADER_NOTHING_TODAY ? 1 : 0),
                "",
                new UICallback<NewsPostsList>() {
                    @Override
                    public void onSuccess (NewsPostsList response) {
                        // Result and error both go through the bus so BusListener handles them
                        // only while the fragment is added.
                        AppBusProvider.getInstance().postObject(response);
                    }

                    @Override
                    public void onFailure (AppErrorResponse error) {
                        AppBusProvider.getInstance().postObject(error);
                    }
                }).execute();
    }

    /**
     * Inserts a sponsor row at each index that is a nonzero multiple of 5 whose post has no
     * sponsor, and counts each insert in sponsorRows.
     */
    private void addSponsorIfIsNecessary () {
        if (mainSponsor != null && items != null && !items.isEmpty()) {
            // Positions are collected first and inserted afterwards in ascending order, as the
            // loop would otherwise see rows it just added; e.g. 12 plain posts give positions 5
            // and 10, and the second insert lands at 10 of the grown list.
            List<Integer> insertPositions = new ArrayList<>();

            // Get information and insert position
            for (int i = 0; i < items.size(); i++) {
                NewsPost item = items.get(i);
                if (i != 0 && i % 5 == 0 && item.getSponsor() == null)
                    insertPositions.add(i);
            }

            // At that point, insert position is ready and insert with Sponsor
            for (Integer pos : insertPositions) {
                NewsPost item = new NewsPost();
                item.setSponsor(mainSponsor);
                // Each insert shifts later items, so the list grows by the number of positions.
                items.add(pos, item);
                sponsorRows++;
            }
        }
    }

    /**
     * Called after each page arrives; also hides both loaders even when the fragment is no longer
     * added.
     */
    public void populateListView () {
        if (activity != null && isAdded()) {
            // First add sponsor if necessary
            addSponsorIfIsNecessary();

            // Adapter
            if (listView != null && listView.getAdapter() == null) {
                // The adapter is made once per list view; later calls push the updated list to it.
                adapter = new TeamNewsAdapter(activity, items);
                listView.setAdapter(adapter);
            } else
                adapter.updateList(items);

            checkForResponseData(items);

            // With the "nothing today" header one post fewer is shown, so the paging threshold
            // drops from 25 to 24.
            if (newsHeaderCenter.getNewsHeaderType() == NewsHeaderType.HEADER_NOTHING_TODAY)
                pageLimit = 24;
        }

        // Hide any displaying progress
        AppLoadViewUtil.getInstance().hideFooterLoad(listView, footerView);
        AppLoadViewUtil.getInstance().hideBigLoad(getView());
    }

    private void itemClick () {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> parent, final View view, int position, long id) {
                // Rows are NewsPost items; a row with a sponsor set is an inserted sponsor row.
                NewsPost selectedItem = (NewsPost) adapter.getItem(position);
                if (selectedItem != null) {
                    Sponsor sponsor = selectedItem.getSponsor();
                    // Plain posts open their original URL in the web view with the post title.
                    if (sponsor == null) {
                        // No sponsor simply open webview with the official URL
                        Intent i = new Intent(activity, GeneralWebviewActv.class);
                        i.putExtra("EXTRA_URL", selectedItem.getOriginalUrl());
                        i.putExtra("EXTRA_TITLE", selectedItem.getTitle());
                        activity.startActivity(i);
                    } else {
                        // Sponsor
                        // Send track request
                        FabricTrackerService.getInstance().trackSponsor(sponsor);

                        // open website
                        Intent i = new Intent(activity, GeneralWebviewActv.class);
                        // Sponsor rows are tracked first, then open the sponsor's site and name.
                        i.putExtra("EXTRA_URL", sponsor.getDetails().getSite());
                        i.putExtra("EXTRA_TITLE", sponsor.getDetails().getName());
                        activity.startActivity(i);
                    }
                }
            }
        });
    }

    private void listViewScrollAction () {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged (AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll (AbsListView view,
                                  int firstVisibleItem,
                                  int visibleItemCount,
                                  int totalItemCount) {

                // Index just past the last visible row; equal to the total when the list bottom is
                // on screen.
                int lastInScreen = firstVisibleItem + visibleItemCount;

                // On last item
                if ((lastInScreen == totalItemCount) &&
                        (lastInScreen >= pageLimit) &&
                        !AppTasksWrapper.getInstance().taskIsRunning(newsTask) &&
                        !noMoreItems &&
                        AppNetworkCheck.hasInternetConnection(activity, false)) {
                    // Next page when the bottom is visible, at least pageLimit rows exist, no page
                    // request is running, more items may exist and the device is online; e.g.
                    // first 20, visible 5, total 25 loads at limit 25.
                    AppLoadViewUtil.getInstance().showFooterLoad(listView, footerView);
                    getNewsData();
                }
                // Top of the first child is 0 or more only when the list is scrolled to its very
                // top, which is when refresh is allowed.
                int topRowVerticalPosition =
                        (listView == null || listView.getChildCount() == 0) ?
                                0 : listView.getChildAt(0).getTop();
                togglesSwipeRefreshLayout(topRowVerticalPosition >= 0);
            }
        });
    }

    private void pullListener () {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh () {
                // Offline pulls just stop the spinner without reloading.
                if (AppNetworkCheck.hasInternetConnection(activity, false))
                    refreshContent();
                else
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void refreshContent () {
        // The reset runs after a 500 ms delay and only if the fragment is still added then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run () {
                if (isAdded()) {
                    noMoreItems = false;
                    swipeRefreshLayout.setRefreshing(false);

                    // Cancels any page request so a late page cannot be appended to the cleared
                    // list.
                    AppTasksWrapper.getInstance().closeExecutedTask(newsTask);
                    // Clean list
                    AppUtils.getInstance().cleanList(items, adapter);
                    // Sponsor rows and header are cleared with the list so the paging offset
                    // starts from zero again.
                    sponsorRows = 0;
                    newsHeaderCenter.removeHeader();

                    // Refresh list
                    getHomeNewsData();
                }
            }
        }, 500);
    }

    /**
     * Null check covers calls from listeners or bus messages after the view is gone.
     */
    public void togglesSwipeRefreshLayout (boolean enable) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(enable);
    }

    public List<NewsPost> getItems () {
        return items;
    }

    /**
     * Cancels both request types; called from detach, view destruction and destroy, so it may run
     * more than once.
     */
    private void stopTasks () {
        AppTasksWrapper.getInstance().closeExecutedTask(getHomeNewsDataRequest);
        AppTasksWrapper.getInstance().closeExecutedTask(newsTask);
    }

    @Override
    public void onDetach () {
        super.onDetach();
        stopTasks();
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        stopTasks();
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // The listener registered in onActivityCreated is released here, or in initItems when a
        // new view replaces it.
        AppBusProvider.getInstance().unregisterBus(busListener);
        // Ends the header center created in initItems, after the bus can no longer reach it.
        newsHeaderCenter.finishAll();
        stopTasks();
    }

    //----------------------------------------------------------------------------------------------
    // BUS LISTENERS CLASS
    //----------------------------------------------------------------------------------------------
    private class BusListener extends AppBusListener {

        @Subscribe
        public void getMessage (@NonNull NewsPostsList data) {

            // Pages arriving after the fragment is removed are ignored.
            if (isAdded()) {
                if (data != null) {
                    // An empty or missing list marks the end of paging.
                    if (data.getItems() != null && !data.getItems().isEmpty()) {
                        List<NewsPost> receiveItems = data.getItems();
                        items.addAll(receiveItems);
                    } else
                        noMoreItems = true;
                }

                // Drops repeated posts using NewsPost equality while the linked set keeps
                // first-seen order, then refills the same list instance the adapter holds.
                LinkedHashSet<NewsPost> newsPostsSet = new LinkedHashSet<>();
                newsPostsSet.addAll(items);

                items.clear();
                items.addAll(newsPostsSet);

                populateListView();
            }
        }

        /**
         * Lets other components enable or disable pull-to-refresh through the bus.
         */
        @Subscribe
        public void getMessage (SwipeRefreshStatus swipeRefreshStatus) {
            togglesSwipeRefreshLayout(swipeRefreshStatus.isEnabled());
        }

        @Subscribe
        public void getMessage (AppErrorResponse error) {
            if (isAdded()) {
                // Page errors clear both loaders so the footer spinner does not stay visible, then
                // go to the error manager.
                AppLoadViewUtil.getInstance().hideFooterLoad(listView, footerView);
                AppLoadViewUtil.getInstance().hideBigLoad(getView());
                AppErrorManager.getInstance().errorManager(error);
            }
        }
    }
}
