/*
 * Shows a paged two-column grid of video assets, fetched with GetAssetsRequest and opened in
 * VideoPlayActv when tapped. initItems sets up the grid once the views are bound, and
 * startLoadData fetches the first page only when the fragment is visible, has no adapter yet and
 * no request is running. Each response is appended to the shared items list, which populateView
 * hands to a single VideosAdapter. Later pages come from the endless scroll listener, and
 * pull-to-refresh clears the list and starts again. taskVideos holds the one running request, and
 * noMoreItems stops paging; both are shared by these paths.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_media.menu_media;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.AssetType;
import com.pelnotro.label.gui.activities.video.VideoPlayActv;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_media.menu_media.adapter.VideosAdapter;
import com.pelnotro.label.gui.fragments.menu.left.nav_media.menu_media.util.SpacesItemDecoration;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.gui.view.scroll.EndlessRecyclerViewScrollListener;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetAssetsRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.Asset;
import com.dorlelio.sdk.model.AssetList;

import java.util.ArrayList;
import java.util.List;

public class TopVideosFragment extends BaseFragment {

    @BindView(R.id.pull_layout)
    SwipeRefreshLayout pullLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private VideosAdapter adapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * The same list instance is handed to VideosAdapter, so appending here and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<Asset> items;
    /**
     * Set once a response comes back empty or null, which stops onLoadMore from requesting further
     * pages until a refresh resets it.
     */
    private boolean noMoreItems;

    /**
     * The last request started; it is checked with taskIsRunning so no second request overlaps it,
     * and closed on refresh and teardown.
     */
    private AsyncTask taskVideos;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.top_videos_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Runs before onActivityCreated, so the list, layout manager and divider are ready before
        // any load can call populateView.
        initItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without an attached activity the listeners and the load would have no context to work
        // with, so nothing is started.
        if (activity == null || !isAdded()) {
            return;
        }

        pullListener();

        startLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The visibility hint can change before the view exists; loading waits until then, and
        // onActivityCreated covers the first visible load.
        if (getView() != null) {
            startLoadData();
        }
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {

    }

    private void initItems() {
        // Clearing adapter to null here lets startLoadData treat the next visible moment as a
        // first load.
        this.items = new ArrayList<>();
        this.adapter = null;

        this.pullLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2, R.color.refresh_color_3, R.color.refresh_color_4);

        this.noMoreItems = false;

        // Two vertical columns; VideosAdapter makes some rows span both columns.
        this.staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items in the columns they were first laid out in, instead of
        // moving them to fill gaps.
        this.staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        this.recyclerView.setLayoutManager(this.staggeredGridLayoutManager);

        this.recyclerView.addItemDecoration(new SpacesItemDecoration(ContextCompat.getDrawable(activity, R.drawable.video_recycler_view_divider)));
    }

    private void startLoadData() {
        // The first page is fetched only once: after populateView creates the adapter, later
        // visibility changes do nothing, and further pages come from scrolling or refresh.
        if (adapter == null && getUserVisibleHint() && !AppTasksWrapper.getInstance().taskIsRunning(taskVideos)) {
            getTopVideos(true);
        }
    }

    /**
     * needLoading picks the full-screen loader for first and refreshed loads; paging passes false
     * because onLoadMore has already shown the footer loader.
     */
    private void getTopVideos(boolean needLoading) {
        if (needLoading) {
            AppLoadViewUtil.getInstance().showBigLoad(getView());
        }

        taskVideos = new GetAssetsRequest(AssetType.VIDEO.getStringType(), "", true,
                AppUtils.getInstance().calculateOffset(items), "", new UICallback<AssetList>() {
            @Override
            public void onSuccess(AssetList response) {
                // A null response, a null item list or an empty one all count as the end of the
                // data; populateView still runs so the loaders get hidden.
                if (response == null || response.getItems() == null || response.getItems().isEmpty()) {
                    noMoreItems = true;
                } else {
                    items.addAll(response.getItems());
                }

                populateView();
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // Both loaders are hidden on failure, because the caller may have shown either of
                // them.
                AppLoadViewUtil.getInstance().hideFooterLoad(footerView);
                AppLoadViewUtil.getInstance().hideBigLoad(getView());

                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }

    private void populateView() {
        if (activity != null && isAdded()) {
            // Only the first successful response creates the adapter and attaches the click and
            // scroll listeners, so they are added once; later pages only notify.
            if (recyclerView.getAdapter() == null) {
                adapter = new VideosAdapter(activity, items);
                recyclerView.setAdapter(adapter);

                addOnItemClick();
                addOnScrollListener();
            } else {
                adapter.notifyDataSetChanged();
            }
            checkForResponseData(items);
        }

        // The loaders are hidden even when the fragment is no longer added, so a spinner does not
        // stay on screen.
        AppLoadViewUtil.getInstance().hideFooterLoad(footerView);
        AppLoadViewUtil.getInstance().hideBigLoad(getView());
    }

    private void addOnItemClick() {
        adapter.setOnItemClickListener(new VideosAdapter.OnVideoItemClickListener() {
            @Override
            public void onItemClick(Asset asset) {
                // Taps do nothing when offline or when the bound asset was null; the asset goes to
                // the player as a JSON string under EXTRA_ASSET.
                if (AppNetworkCheck.hasInternetConnection(activity, false) && asset != null) {
                    Intent videoPlayerIntent = new Intent(activity, VideoPlayActv.class);
                    videoPlayerIntent.putExtra("EXTRA_ASSET", AppGson.getInstance().objectToJson(asset));
                    activity.startActivity(videoPlayerIntent);
                }
            }
        });
    }

    private void addOnScrollListener() {
        scrollListener = new EndlessRecyclerViewScrollListener(staggeredGridLayoutManager) {
            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                // The footer layout id doubles as the view type of the loading footer row.
                return R.layout.footer_view_load;
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // A page is requested only when no request is running, the end has not been
                // reached and the device is online, so fast scrolling cannot start duplicate
                // requests.
                if (!AppTasksWrapper.getInstance().taskIsRunning(taskVideos) && !noMoreItems &&
                        AppNetworkCheck.hasInternetConnection(activity, false)) {
                    AppLoadViewUtil.getInstance().showFooterLoad(footerView);
                    getTopVideos(false);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void pullListener() {
        pullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                    refreshContent();
                } else {
                    // When offline the spinner is stopped right away, since no reload will end it.
                    pullLayout.setRefreshing(false);
                }
            }
        });
    }

    private void refreshContent() {
        // The refresh work runs 500 ms after the pull, on a Handler made on the thread that called
        // onRefresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    // The running request is closed before the list is cleared, so a late response
                    // cannot append to the emptied list.
                    AppTasksWrapper.getInstance().closeExecutedTask(taskVideos);
                    AppUtils.getInstance().cleanList(items, adapter);

                    if (scrollListener != null) {
                        // Resetting the scroll listener lets paging start again from the first
                        // page after the list was emptied.
                        scrollListener.resetState();
                    }
                    noMoreItems = false;
                    getTopVideos(true);

                    pullLayout.setRefreshing(false);
                }
            }
        }, 500);
    }

    /**
     * Called from onDetach, onDestroyView and onDestroy, so the request is closed at whichever
     * teardown step comes first.
     */
    private void finishAll() {
        AppTasksWrapper.getInstance().closeExecutedTask(taskVideos);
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
