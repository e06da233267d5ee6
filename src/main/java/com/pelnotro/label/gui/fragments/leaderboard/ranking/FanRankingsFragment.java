package com.pelnotro.label.gui.fragments.leaderboard.ranking;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.leaderboard.ranking.adapter.FanRankingAdapter;
import com.pelnotro.label.gui.fragments.leaderboard.ranking.details.BottomSheetUserFragment;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.FanRankingsRequest;
import com.pelnotro.label.logic.server.request.api.GetLadderRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.Ladder;
import com.dorlelio.sdk.model.User;
import com.dorlelio.sdk.model.UserList;

import java.util.ArrayList;
import java.util.List;

/***
 * this class represents the fan ranking screen, it allows the user to navigate and view other ranked user, when the user click on
 * one of them it loads a bottom sheet for details.
 */
public class FanRankingsFragment extends BaseFragment {

    // list used for load all the items.
    private List<User> items;
    /**
     * Set once the server answers with an empty or missing page; it blocks further paging on
     * scroll until a pull to refresh resets it to false.
     */
    private boolean noMoreItems;

    // ladder with the levels, passed to the adapter.
    private Ladder ladder;

    // adapter of the list.
    private FanRankingAdapter adapter;

    // data request tasks
    private AsyncTask taskGetLadder;
    /**
     * Checked before starting a new page so only one rankings request runs at a time, whether it
     * comes from first load or from scrolling.
     */
    private AsyncTask taskRankings;

    // UI
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.pull_layout)
    SwipeRefreshLayout pullLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fan_rankings_fragment, container, false);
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
            addPullListener();
            addOnScrollAction();
            addOnItemClick();
            startLoadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            startLoadData();
        }
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {

    }

    /**
     * initialize fragment content, colors and some parameters.
     */
    private void initItems() {
        pullLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2, R.color.refresh_color_3, R.color.refresh_color_4);
        items = new ArrayList<>();
        noMoreItems = false;
    }

    /**
     * start to load data from server, do this only if the fragment is active.
     */
    private void startLoadData() {
        // A non-null adapter means the first page has already been shown, so later visibility
        // changes do not reload; the visible-hint check keeps hidden pages from fetching.
        if (adapter == null && getUserVisibleHint() && !AppTasksWrapper.getInstance().taskIsRunning(taskRankings)) {
            // The ladder and rankings requests run side by side with no ordering; a ladder that
            // arrives after the first page is handed to the adapter when it comes.
            getLadder();
            getFanRankings(true);
        }
    }

    /**
     * this method load the ladder struct, used to show the titles of the levels.
     */
    private void getLadder() {
        taskGetLadder = new GetLadderRequest(new UICallback<Ladder>() {
            @Override
            public void onSuccess(Ladder response) {
                ladder = response;
                if (adapter != null) adapter.updateList(items, ladder);
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // don't handle this error.
            }
        }).execute();
    }

    /**
     * this method load the FAN user from base in a paginated way.
     * @param showLoading used to show the loading center view.
     */
    private void getFanRankings(boolean showLoading) {
        // show load center view.
        if (showLoading)
            AppLoadViewUtil.getInstance().showBigLoad(getView());
        // execute request.
        taskRankings = new FanRankingsRequest(AppUtils.getInstance().calculateOffset(items), new UICallback<UserList>() {
            @Override
            public void onSuccess(UserList response) {
                // An empty or null page ends the pagination but still goes through
                // addPopulateList, so the loading views are hidden and the adapter is created even
                // when nothing came back.
                if (response != null && response.getItems() != null && !response.getItems().isEmpty()) {
                    List<User> receiveItems = response.getItems();
                    items.addAll(receiveItems);
                } else {
                    // no more items to load from base.
                    noMoreItems = true;
                }
                addPopulateList();
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // The footer and the big loader are both hidden because a failure can come from
                // either the scroll load or the first load.
                AppLoadViewUtil.getInstance().hideFooterLoad(listView, footerView);
                AppLoadViewUtil.getInstance().hideBigLoad(getView());
                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }

    /**
     * create or update list.
     */
    private void addPopulateList() {
        if (activity != null && isAdded()) {
            // The adapter is created only when the list has none; every later page passes the same
            // items list to updateList, which then refreshes the views.
            if (listView != null && listView.getAdapter() == null) {
                adapter = new FanRankingAdapter(items, ladder);
                listView.setAdapter(adapter);
            } else
                adapter.updateList(items, ladder);
            checkForResponseData(items);
        }
        // Loaders are hidden even when the fragment is no longer added, so a late response never
        // leaves a spinner showing.
        AppLoadViewUtil.getInstance().hideFooterLoad(listView, footerView);
        AppLoadViewUtil.getInstance().hideBigLoad(getView());
    }

    /**
     * add onItemClick action to the single item of the list, when the user click a bottom sheet with details will appear.
     */
    private void addOnItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks do nothing while offline, so no details sheet opens without a connection.
                if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                    User user = (User) parent.getItemAtPosition(position);
                    addShowBottomSheet(user);
                }
            }
        });
    }

    /**
     * add onScroll action to the list, used for bring all the items from base calling many round pages.
     */
    private void addOnScrollAction() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // not used
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastInScreen = firstVisibleItem + visibleItemCount;
                // Paging starts only when the last row is on screen and at least 25 rows are
                // loaded, so a short first page never triggers another request. For example, with
                // 25 rows, first visible 20 and 5 visible, 20 + 5 = 25 equals the total and a new
                // page is requested.
                if (lastInScreen == totalItemCount && lastInScreen >= 25
                        && !AppTasksWrapper.getInstance().taskIsRunning(taskRankings) && !noMoreItems
                        && AppNetworkCheck.hasInternetConnection(activity, false))
                {
                    // check list items and update it, if noMoreItems is false new data will be load from base.
                    AppLoadViewUtil.getInstance().showFooterLoad(listView, footerView);
                    // The offset is computed from the current size of items, so each page
                    // continues after the rows already held.
                    getFanRankings(false);
                }
            }
        });
    }

    /**
     * shows bottom sheet with details.
     * @param user the user to show in the bottom sheet.
     */
    private void addShowBottomSheet(User user) {
        BottomSheetDialogFragment bottomSheetDialogFragment = new BottomSheetUserFragment();
        Bundle args = new Bundle();
        // The user goes to the sheet as a JSON string under the "EXTRA_USER" key; the sheet must
        // read the same key.
        args.putString("EXTRA_USER", AppGson.getInstance().objectToJson(user));
        bottomSheetDialogFragment.setArguments(args);
        bottomSheetDialogFragment.show(getFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    /**
     * add pull to refresh listener.
     */
    private void addPullListener() {
        pullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the refresh indicator is stopped at once so it does not keep
                // spinning.
                if (AppNetworkCheck.hasInternetConnection(activity, false))
                    addRefreshContent();
                else
                    pullLayout.setRefreshing(false);
            }
        });
    }

    private void addRefreshContent() {
        // The reload runs 500 ms after the pull. The isAdded check skips it if the fragment was
        // detached during the wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    // clear list and load the content from base.
                    AppUtils.getInstance().cleanList(items, adapter);
                    // Clearing the list resets the offset to the first page, and the end-of-data
                    // flag is reset so scroll paging works again.
                    noMoreItems = false;
                    getFanRankings(true);
                    pullLayout.setRefreshing(false);
                }
            }
        }, 500L);
    }

    // stop all the tasks.
    private void finishAll() {
        // This is called from onDestroyView, onDetach and onDestroy, so the same tasks may be
        // closed up to three times and closing must tolerate that.
        AppTasksWrapper.getInstance().closeExecutedTask(taskGetLadder);
        AppTasksWrapper.getInstance().closeExecutedTask(taskRankings);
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
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finishAll();
    }

}
