/*
 * Shows a scrollable list of games fetched page by page through GetGamesRequest, with
 * pull-to-refresh and a reload when the login status changes. onViewCreated binds the views and
 * resets the list state, then onActivityCreated sets up the pull and scroll listeners and starts
 * the first load behind the big loader. Each successful page is appended to the shared items list,
 * which populateListView hands to a single GamesAdapter. An empty page sets noMoreItems so
 * scrolling stops asking. refreshContent closes the running task, empties the list, clears the
 * flag and loads from the start, and the task is also closed when the view, the fragment or its
 * attachment ends.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_games;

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
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.adapter.GamesAdapter;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetGamesRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.general.AppUtils;
import com.dorlelio.sdk.model.Game;
import com.dorlelio.sdk.model.GameList;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that handle the games part of the footer menu: a paged list of questions, polls,
 * predictions and MVP votes of every type.
 */
public class TeamGamesFragment extends BaseFragment {

    /**
     * These views are filled only once ButterKnife.bind has run in onViewCreated, so the listeners
     * set up in onActivityCreated depend on that order.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.pull_layout) SwipeRefreshLayout pullLayout;
    @BindView(R.id.listview) ListView listView;

    /**
     * Every game received so far, in load order. Its contents feed the offset of the next request,
     * and this same list object is what the adapter is given.
     */
    private List<Game> items;
    private GamesAdapter adapter;

    /**
     * Set once a page comes back empty; it stops scroll paging until a refresh clears it.
     */
    private boolean noMoreItems;

    /**
     * The request in flight or the last one run. It is kept so scroll paging can skip while it
     * runs, and so refresh and teardown can close it.
     */
    private AsyncTask taskGames;

    @Override @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.team_games_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ((BaseAppCompatActivity) activity).setMainToggle(toolbar, "");
        initItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the fragment is not attached, no listeners are set and no first load starts.
        if (activity != null && isAdded()) {
            pullListener();
            listViewScrollAction();
            getGames(true);
        }
    }

    /**
     * Whether a game was answered depends on who is logged in, so the list is loaded again.
     */
    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
        if (AppNetworkCheck.hasInternetConnection(getActivity(), false))
            refreshContent();
    }

    /**
     * Runs for every new view, so a recreated view starts with an empty list and with paging
     * enabled.
     */
    private void initItems() {
        pullLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2, R.color.refresh_color_3, R.color.refresh_color_4);
        items = new ArrayList<>();
        noMoreItems = false;
    }

    //----------------------------------------
    // GET GAMES
    //----------------------------------------

    private void getGames(boolean showLoading) {
        // showLoading is true for the first load and for refreshes, and false for scroll paging,
        // which shows the footer loader instead.
        if (showLoading)
            AppLoadViewUtil.getInstance().showBigLoad(getView());

        // An empty type asks for games of every type.
        taskGames = new GetGamesRequest("", AppUtils.getInstance().calculateOffset(items), new UICallback<GameList>() {
            @Override
            public void onSuccess(GameList response) {
                // A null or empty page ends paging; the list is still populated so the loaders
                // are hidden.
                if (response != null && response.getItems() != null && !response.getItems().isEmpty())
                    items.addAll(response.getItems());
                else
                    noMoreItems = true;

                populateListView();
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // On failure the items and noMoreItems are left as they were, so a later scroll or
                // refresh can request the same page again.
                AppLoadViewUtil.getInstance().hideFooterLoad(listView, footerView);
                AppLoadViewUtil.getInstance().hideBigLoad(getView());
                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }

    private void populateListView() {
        // A response that arrives after the fragment has left does not touch the adapter, but the
        // loaders below are still hidden.
        if (activity != null && isAdded()) {
            // The adapter is made once; later pages hand it the whole list.
            if (listView != null && listView.getAdapter() == null) {
                adapter = new GamesAdapter(activity, items);
                listView.setAdapter(adapter);
            } else
                adapter.updateList(items);

            checkForResponseData(items);
        }

        AppLoadViewUtil.getInstance().hideFooterLoad(listView, footerView);
        AppLoadViewUtil.getInstance().hideBigLoad(getView());
    }

    /**
     * Loads the next page once the last row is on screen and at least a full page of 25 is held.
     */
    private void listViewScrollAction() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: firstVisibleItem 20 plus 5 visible rows gives 25, which equals a total
                // of 25, so the end is reached and the next page is requested. With 12 rows all on
                // screen, 0 + 12 = 12 fails the 25 floor, so a short first page never asks for
                // more.
                int lastInScreen = firstVisibleItem + visibleItemCount;

                // onScroll fires many times while the end stays in view, so the running-task check
                // is what keeps one offset from being requested twice.
                if (lastInScreen == totalItemCount && lastInScreen >= 25 &&
                        !AppTasksWrapper.getInstance().taskIsRunning(taskGames) && !noMoreItems &&
                        AppNetworkCheck.hasInternetConnection(activity, false)) {
                    AppLoadViewUtil.getInstance().showFooterLoad(listView, footerView);
                    getGames(false);
                }
            }
        });
    }

    private void pullListener() {
        pullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a connection the spinner is stopped at once, because no refresh would
                // run to stop it.
                if (AppNetworkCheck.hasInternetConnection(activity, false))
                    refreshContent();
                else
                    pullLayout.setRefreshing(false);
            }
        });
    }

    private void refreshContent() {
        // Delayed like the other lists; the fragment may be gone by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The running task is closed first. The list is then emptied and noMoreItems
                // cleared, so the new request starts from offset zero of an empty list and scroll
                // paging works again.
                if (isAdded()) {
                    AppTasksWrapper.getInstance().closeExecutedTask(taskGames);
                    AppUtils.getInstance().cleanList(items, adapter);
                    noMoreItems = false;
                    // The pull spinner is hidden here because getGames(true) shows the big loader
                    // instead.
                    pullLayout.setRefreshing(false);
                    getGames(true);
                }
            }
        }, 500);
    }

    //----------------------------------------
    // FINISH ALL THREADS/ASYNC/PROCESS
    //----------------------------------------

    private void finishAll() {
        // Called from onDetach, onDestroyView and onDestroy alike, so whichever runs first closes
        // the request, and the later calls pass the same task again.
        AppTasksWrapper.getInstance().closeExecutedTask(taskGames);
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
