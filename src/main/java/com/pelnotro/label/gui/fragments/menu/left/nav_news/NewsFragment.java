/*
 * Shows a paged list of news posts: each page comes from GetNewsRequest and is appended to items,
 * a list that NewsAdapter holds by reference. onViewCreated binds the views and creates the empty
 * list. onActivityCreated then wires pull-to-refresh, item clicks and scroll paging, and fetches
 * the first page. After each response, sponsor rows are spliced in at indices that are multiples
 * of five, and the adapter is created once and updated after that. Scrolling to the bottom fetches
 * the next page, pull-to-refresh clears the list and starts over, and the teardown callbacks hand
 * the running request to closeExecutedTask.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_news;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.pelnotro.label.config.internal.NewsType;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_news.adapter.NewsAdapter;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetNewsRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.logic.services.fabric.FabricTrackerService;
import com.pelnotro.label.utils.general.AppUtils;
import com.dorlelio.sdk.model.NewsPost;
import com.dorlelio.sdk.model.NewsPostsList;
import com.dorlelio.sdk.model.Sponsor;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {

    // widgets

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pull_layout)
    SwipeRefreshLayout pullLayout;

    // data

    private List<NewsPost> items;
    /**
     * Created on the first populate; every later page goes through updateList with the same items
     * list.
     */
    private NewsAdapter adapter;
    /**
     * Sponsor from the latest non-empty response; a page that comes back empty leaves it
     * unchanged.
     */
    private Sponsor mainSponsor;
    /**
     * Count of sponsor rows this fragment inserted into items. getNews subtracts it from the
     * offset computed from items so these local rows are not counted as fetched posts, and refresh
     * resets it to 0.
     */
    private int sponsorRows;

    // flags

    private boolean noMoreItems;

    // tasks

    private AsyncTask taskNews;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // butter knife
        ButterKnife.bind(this, view);

        // set toolbar
        ((BaseAppCompatActivity)activity).setMainToggle(toolbar, "");

        // Runs after ButterKnife.bind, so pullLayout is bound here; items must exist before
        // onActivityCreated calls getNews, which both reads and appends to it.
        initItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated comes after onViewCreated, so the bound views and the list are ready;
        // the guard skips all setup when the fragment has no activity or is no longer added.
        if(activity != null && isAdded()) {
            pullListener();
            itemClick();
            listViewScrollAction();
            // true shows the full-screen loader for the first page; scroll paging passes false and
            // shows a footer loader instead.
            getNews(true);
        }
    }


    /**
     * No action is taken when login status changes.
     */
    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {

    }

    // ----- INITIALIZE

    private void initItems() {
        // set styles
        this.pullLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2, R.color.refresh_color_3, R.color.refresh_color_4);
        // reset flags
        noMoreItems = false;
        // init items
        this.items = new ArrayList<>();
    }

    // ----- GET NEWS

    private void getNews(boolean showLoading) {
        // check if need it show load
        if(showLoading) AppLoadViewUtil.getInstance().showBigLoad(getView());
        // get news
        taskNews = new GetNewsRequest(NewsType.NEWS.getType(), "", AppUtils.getInstance().calculateOffset(items) - sponsorRows, "", new UICallback<NewsPostsList>() {
            // A null response or an empty item list ends paging by setting noMoreItems; the list
            // is populated either way, which also hides the loaders.
            @Override
            public void onSuccess(NewsPostsList response) {
                if(response != null && response.getItems() != null && !response.getItems().isEmpty()) {
                    // get main sponsor
                    mainSponsor = response.getSponsor();
                    // get items
                    items.addAll(response.getItems());
                } else {
                    // Only refreshContent clears this, so scroll paging stays off after one empty
                    // page until the user refreshes.
                    noMoreItems = true;
                }
                // populate list
                populateListView();
            }

            // items and noMoreItems are left as they were, so a later scroll to the bottom asks
            // for the same offset again.
            @Override
            public void onFailure(AppErrorResponse error) {
                // hide loads
                AppLoadViewUtil.getInstance().hideFooterLoad(listView, footerView);
                AppLoadViewUtil.getInstance().hideBigLoad(getView());
                // throw error
                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }

    /**
     * Scans the whole list on each populate and collects the indices that are multiples of 5 and
     * hold a post without a sponsor. Nothing happens without a mainSponsor or with an empty list.
     */
    private void addSponsorIfIsNecessary() {
        if(mainSponsor != null && items != null && !items.isEmpty()) {
            List<Integer> insertPositions = new ArrayList<>();

            for(int i = 0; i < items.size(); i++) {
                NewsPost post = items.get(i);

                if(i % 5 == 0 && post.getSponsor() == null) {
                    insertPositions.add(i);
                }
            }

            // Positions were all gathered before any insert, so each insert shifts the later rows
            // by one. Ten plain posts give positions 0 and 5, and the result is
            // S,p0,p1,p2,p3,S,p4..p9, twelve rows.
            for(Integer pos : insertPositions) {
                NewsPost post = new NewsPost();
                // set sponsor in the post
                post.setSponsor(mainSponsor);
                // add item in list
                items.add(pos, post);
                // Each inserted row is counted so getNews can take it out of the paging offset.
                sponsorRows++;
            }
        }
    }

    /**
     * Called after every response, empty or not. The guard skips list work when the fragment is
     * detached, but the loaders are hidden in either case.
     */
    private void populateListView() {
        if(activity != null && isAdded()) {
            // add sponsor in array
            addSponsorIfIsNecessary();
            // populate news list
            if(listView != null && listView.getAdapter() == null) {
                // The adapter receives the items list itself, so later appends become visible once
                // updateList notifies it.
                adapter = new NewsAdapter(activity, items);
                listView.setAdapter(adapter);
            } else {
                // Passes the same list again; the point is the redraw that updateList triggers.
                adapter.updateList(items);
            }
            // check for response data
            checkForResponseData(items);
        }
        // hide loads
        AppLoadViewUtil.getInstance().hideFooterLoad(listView, footerView);
        AppLoadViewUtil.getInstance().hideBigLoad(getView());
    }

    // ----- ITEM CLICK

    private void itemClick() {
        // The click position indexes items directly. This matches the rows because the adapter
        // shows the same list, sponsor rows included.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // open details
                NewsPost post = items.get(position);

                if(post != null) {
                    // A non-null sponsor marks a sponsor row; it decides both the URL opened and
                    // whether the click is tracked.
                    Sponsor sponsor = post.getSponsor();
                    // check sponsor
                    if(sponsor == null) {
                        // Plain post: GeneralWebviewActv opens the post's original URL with its
                        // title; the sponsor branch below does the same with the sponsor's site
                        // and name after tracking.
                        Intent intent = new Intent(activity, GeneralWebviewActv.class);
                        // put url
                        intent.putExtra("EXTRA_URL", post.getOriginalUrl());
                        // put title
                        intent.putExtra("EXTRA_TITLE", post.getTitle());
                        // open new activity
                        activity.startActivity(intent);
                    } else {
                        // track sponsor banner click
                        FabricTrackerService.getInstance().trackSponsor(sponsor);

                        Intent intent = new Intent(activity, GeneralWebviewActv.class);
                        // put url
                        intent.putExtra("EXTRA_URL", sponsor.getDetails().getSite());
                        // put title
                        intent.putExtra("EXTRA_TITLE", sponsor.getDetails().getName());
                        // open new activity
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }

    // ----- LIST VIEW SCROLL

    private void listViewScrollAction() {
        // Loads the next page when the last row comes into view.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // calculate if it is possible to load the next items
                int count = firstVisibleItem + visibleItemCount;

                // All must hold: the last row is visible, at least 25 rows are loaded, no request
                // is running, more pages are expected, and there is a connection. For example,
                // firstVisibleItem 20 and visibleItemCount 5 give 25; with 25 rows loaded the next
                // page is requested, with 30 it is not yet.
                if (count == totalItemCount && count >= 25 && !AppTasksWrapper.getInstance().taskIsRunning(taskNews) && !noMoreItems && AppNetworkCheck.hasInternetConnection(activity, false)) {
                    // show footer loading
                    AppLoadViewUtil.getInstance().showFooterLoad(listView, footerView);
                    // get news
                    getNews(false);
                }
            }
        });
    }

    // ----- PULL TO REFRESH

    private void pullListener() {
        pullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Without a connection the spinner stops at once and the current list is kept.
                if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                    refreshContent();
                } else pullLayout.setRefreshing(false);
            }
        });
    }

    private void refreshContent() {
        // new Handler() posts to the looper of the UI thread, where onRefresh runs; the reset
        // happens 500 ms later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // The fragment may have been removed during the delay, so nothing is touched
                // unless it is still added.
                if(isAdded()) {
                    // The previous request goes to closeExecutedTask before the list it appends to
                    // is cleared.
                    AppTasksWrapper.getInstance().closeExecutedTask(taskNews);
                    // clean list
                    AppUtils.getInstance().cleanList(items, adapter);
                    // Must be reset before getNews, which subtracts sponsorRows when it computes
                    // the offset of the first page.
                    sponsorRows = 0;
                    // reset no more items
                    noMoreItems = false;
                    // update content
                    getNews(true);
                    // hide refreshing
                    pullLayout.setRefreshing(false);
                }
            }

        }, 500);
    }

    // ACTIVITY METHODS

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onDetach()
     */
    @Override
    public void onDetach() {
        super.onDetach();

        // finishAll runs from onDestroyView, onDestroy and onDetach, so the same task can reach
        // closeExecutedTask up to three times.
        finishAll();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onDestroyView()
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        finishAll();
    }

    /*
	 * (non-Javadoc)
	 *
	 * @see android.support.v4.app.Fragment#onDestroy()
	 */
    @Override
    public void onDestroy() {
        super.onDestroy();

        finishAll();
    }


    private void finishAll() {
        AppTasksWrapper.getInstance().closeExecutedTask(taskNews);
    }
}
