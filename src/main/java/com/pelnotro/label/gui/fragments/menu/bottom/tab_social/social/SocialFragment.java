/*
 * Shows a paged list of posts for one social filter, fetched with GetPostsRequest, with sponsor
 * rows inserted among them. The first batch loads only when the page is visible, has no adapter
 * and has no request running; onActivityCreated and setUserVisibleHint both read the filter
 * argument and then call startLoadData. Later batches are requested when the list is scrolled to
 * its end. Pull-to-refresh clears the list and the paging counters before loading again. Each
 * reply appends posts, adds sponsor rows and creates or updates the adapter, and the current
 * request is closed on detach, view teardown and destroy.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_social.social;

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
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_social.social.adapter.SocialsAdapter;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetPostsRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.logic.services.fabric.FabricTrackerService;
import com.pelnotro.label.utils.general.AppUtils;
import com.dorlelio.sdk.model.Post;
import com.dorlelio.sdk.model.PostsList;
import com.dorlelio.sdk.model.Sponsor;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that handle social news.
 */
public class SocialFragment extends BaseFragment {

    /**
     * Bound in onViewCreated; the listeners attached in onActivityCreated rely on these views
     * already being set.
     */
    @BindView(R.id.listview) ListView listView;
    @BindView(R.id.pull_layout) SwipeRefreshLayout pullLayout;

    /**
     * Backing list given to SocialsAdapter, holding fetched posts plus inserted sponsor posts;
     * click positions index straight into it.
     */
    private List<Post> items;
    private SocialsAdapter adapter;
    /**
     * Current request, checked before starting another so loads do not overlap, and closed on
     * refresh and on teardown.
     */
    private AsyncTask taskSocial;
    
    /**
     * Sponsor from the latest non-empty response; each such response replaces it.
     */
    private Sponsor mainSponsor;
    /**
     * Number of sponsor posts inserted into items, subtracted when computing the request offset so
     * that only fetched posts are counted.
     */
    private int sponsorRows;
    /**
     * Set when a response brings no posts, which stops scroll loading until a refresh clears it.
     */
    private boolean noMoreItems;

    /**
     * Filter sent with each request. It stays "" until the arguments are read in
     * onActivityCreated or setUserVisibleHint.
     */
    private String socialFilter;

    /**
     * Key under which TeamSocialFragment passes the filter string.
     */
    public static final String EXTRA_FILTER = "EXTRA_FILTER";

    @Override @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.social_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ((BaseAppCompatActivity) activity).setMainToggle((Toolbar) view.findViewById(R.id.toolbar), "");
        // Resets the list, the counters and the filter each time the view is created.
        initItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity != null && isAdded()) {
            pullListener();
            listViewScrollAction();
            itemClick();
            // The arguments are read before loading because the request sends socialFilter.
            getBundleArguments();
            startLoadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before the view exists, so loading waits for the view. After
        // that, a page swiped into view loads once; startLoadData ignores later calls while an
        // adapter exists.
        if (getView() != null) {
            getBundleArguments();
            startLoadData();
        }
    }

    @Override public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatus) {}

    //===============================================================
    //DO SOME NECESSARY PREPARE
    //===============================================================

    private void getBundleArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields "", which leaves the filter empty.
            socialFilter = arguments.getString(EXTRA_FILTER, "");
        }
    }

    private void initItems() {
        pullLayout.setColorSchemeResources(R.color.refresh_color_1,
                                           R.color.refresh_color_2,
                                           R.color.refresh_color_3,
                                           R.color.refresh_color_4);
        items = new ArrayList<>();
        sponsorRows = 0;
        noMoreItems = false;
        socialFilter = "";
    }

    //===============================================================
    //CONTROL TO GET SOCIALS
    //===============================================================

    private void startLoadData() {
        // Adapter null means nothing has been loaded for this view yet, the visible hint limits
        // loading to the shown page, and the running-task check prevents a second request.
        if (adapter == null && getUserVisibleHint() && !AppTasksWrapper.getInstance().taskIsRunning(taskSocial)) {
            getSocials(true);
        }
    }

    //===============================================================
    //GET SOCIAL DATA
    //===============================================================

    private void getSocials(boolean showLoading) {
        if (showLoading) {
            AppLoadViewUtil.getInstance().showBigLoad(getView());
        }
        // The offset counts the posts already held, sponsor rows left out, so paging continues
        // after what is loaded.
        // An empty list starts from the beginning.
        taskSocial = new GetPostsRequest(AppUtils.getInstance().calculateOffset(items) - sponsorRows,
                                         socialFilter,
                                         "",
                                         new UICallback<PostsList>() {
                                             @Override
                                             public void onSuccess(PostsList response) {
                                                 // A missing or empty reply ends paging, but
                                                 // populateListView still runs so the loaders are
                                                 // hidden.
                                                 if (response != null && response.getItems() != null &&
                                                     !response.getItems().isEmpty()) {
                                                     mainSponsor = response.getSponsor();
                                                     items.addAll(response.getItems());

                                                 } else {
                                                     noMoreItems = true;
                                                 }
                                                 populateListView();
                                             }

                                             @Override
                                             public void onFailure(AppErrorResponse error) {
                                                 // On failure the loaders are hidden and the error is
                                                 // passed on; noMoreItems is left unchanged, so a
                                                 // later scroll can try again.
                                                 AppLoadViewUtil.getInstance()
                                                                .hideFooterLoad(listView, footerView);
                                                 AppLoadViewUtil.getInstance().hideBigLoad(getView());
                                                 AppErrorManager.getInstance().errorManager(error);
                                             }
                                         }).execute();
    }

    /**
     * Inserts a post holding the main sponsor at every fifth position that has no sponsor yet.
     */
    private void addSponsorIfIsNecessary() {
        if (mainSponsor != null && items != null && !items.isEmpty()) {
            List<Integer> insertPositions = new ArrayList<>();
            // Positions are collected first and inserted afterwards in ascending order, and each
            // insertion shifts later rows down by one. Example: 7 posts without sponsors give
            // positions 0 and 5. Inserting at 0 makes the list 8 long, then a sponsor post goes in
            // at 5, and sponsorRows rises by 2.
            for (int i = 0; i < items.size(); i++) {
                Post post = items.get(i);

                // Rows that already carry a sponsor are skipped, so a sponsor post left at an
                // index by an earlier load is not doubled there.
                if (i % 5 == 0 && post.getSponsor() == null) {
                    insertPositions.add(i);
                }
            }

            for (Integer pos : insertPositions) {
                Post post = new Post();
                post.setSponsor(mainSponsor);
                items.add(pos, post);
                // Keeps the offset used by getSocials aligned with the posts actually fetched.
                sponsorRows++;
            }
        }
    }

    //===============================================================
    //POPULATE VIEW
    //===============================================================

    private void populateListView() {
        if (activity != null && isAdded()) {
            addSponsorIfIsNecessary();
            // The first load creates the adapter over items; later loads pass the same list to
            // updateList.
            if (listView != null && listView.getAdapter() == null) {
                adapter = new SocialsAdapter(activity, items);
                listView.setAdapter(adapter);
            } else {
                adapter.updateList(items);
            }
            checkForResponseData(items);
        }
        // Runs even when the fragment is detached, so the loaders never stay on screen after a
        // reply.
        AppLoadViewUtil.getInstance().hideFooterLoad(listView, footerView);
        AppLoadViewUtil.getInstance().hideBigLoad(getView());
    }

    //===============================================================
    //LISTVIEW ACTIONS
    //===============================================================

    /**
     * Opens the sponsor site when a sponsor post is clicked.
     */
    private void itemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built from items, so the position maps directly into it;
                // clicking a post without a sponsor does nothing.
                Post post = items.get(position);
                if (post != null) {
                    Sponsor sponsor = post.getSponsor();
                    if (sponsor != null) {
                        FabricTrackerService.getInstance().trackSponsor(sponsor);
                        Intent goToSite = new Intent(activity, GeneralWebviewActv.class);
                        // The sponsor's site and name go to the web view as its URL and title
                        // extras.
                        goToSite.putExtra("EXTRA_URL", sponsor.getDetails().getSite());
                        goToSite.putExtra("EXTRA_TITLE", sponsor.getDetails().getName());
                        activity.startActivity(goToSite);
                    }
                }
            }
        });
    }

    private void listViewScrollAction() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem,
                                 int visibleItemCount,
                                 int totalItemCount) {
                // The last row is on screen when first visible plus visible count equals the
                // total. Example: first 20, visible 5, total 25 gives 25, which equals the total
                // and reaches the 25 floor, so the next batch loads if no request is running, more
                // posts remain and the network is available. The floor keeps short lists from
                // triggering a load.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                if ((lastInScreen == totalItemCount) &&
                    (lastInScreen >= 25) &&
                    (!AppTasksWrapper.getInstance().taskIsRunning(taskSocial) && !noMoreItems) &&
                    (AppNetworkCheck.hasInternetConnection(activity, false))) {
                    AppLoadViewUtil.getInstance().showFooterLoad(listView, footerView);
                    getSocials(false);
                }
            }
        });
    }

    //===============================================================
    //CALL GET SOCIAL ON PULL
    //===============================================================

    private void pullListener() {
        pullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no connection the spinner is stopped at once and the list is kept.
                if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                    refreshContent();
                } else {
                    pullLayout.setRefreshing(false);
                }
            }
        });
    }

    private void refreshContent() {
        // The refresh runs 500 ms later on a Handler; the isAdded check drops it if the fragment
        // left in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    // The running request is closed, then the list and both counters are reset, so
                    // the new load starts from offset zero.
                    AppTasksWrapper.getInstance().closeExecutedTask(taskSocial);
                    AppUtils.getInstance().cleanList(items, adapter);
                    sponsorRows = 0;
                    noMoreItems = false;
                    getSocials(true);
                    pullLayout.setRefreshing(false);
                }
            }
        }, 500L);
    }

    //===============================================================
    //CLOSE ALL EXECUTED TASK
    //===============================================================

    private void finishAll() {
        // Shared by onDetach, onDestroyView and onDestroy, each of which closes the current
        // request.
        AppTasksWrapper.getInstance().closeExecutedTask(taskSocial);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        finishAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapter lets startLoadData load again when the view is recreated, since
        // initItems also empties the list.
        adapter = null;
        finishAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finishAll();
    }
}
