/*
 * Shows a paged, pull-to-refresh list of past events, with the page's sponsor mixed in as extra
 * rows, and opens an event or sponsor page on tap; unlike the current-events list it has no bus
 * listener, so scores are never updated live. startLoadData fetches the first page once the view
 * exists and the fragment is marked visible. getEvents appends each page to items, and
 * populateList inserts sponsor rows before binding or updating the adapter. Reaching the bottom of
 * a list of at least 25 rows fetches more until an empty page arrives, and a pull or a login
 * change empties the list and restarts paging.
 */
package com.pelnotro.label.gui.fragments.events;

import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.EventType;
import com.pelnotro.label.gui.activities.event.EventActv;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.events.adapter.EventsAdapter;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetEventsRequest;
import com.pelnotro.label.logic.server.request.api.GetOrganizationRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.logic.services.fabric.FabricTrackerService;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventList;
import com.dorlelio.sdk.model.Organization;
import com.dorlelio.sdk.model.Sponsor;

import java.util.ArrayList;
import java.util.List;

public class PastEventsFragment extends BaseFragment {
    /**
     * Each row is an Event; one carrying a sponsor is a sponsor row, and the click handler and
     * adapter tell the two kinds apart that way.
     */
    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.pull_layout)
    SwipeRefreshLayout pullLayout;

    /**
     * Server events plus inserted sponsor rows, handed by reference to the adapter; appended per
     * page and emptied on refresh.
     */
    private List<Event> items;
    /**
     * Taken from the latest non-empty page and may be null, in which case no sponsor rows are
     * inserted.
     */
    private Sponsor mainSponsor;
    /**
     * Sponsor rows added since the last reset; getEvents subtracts it from the offset so paging
     * counts only server events.
     */
    private int sponsorRows;
    /**
     * A null adapter tells startLoadData that the first page hasn't been shown yet.
     */
    private EventsAdapter adapter;

    /**
     * Kept so a second page load isn't started while this one runs, and so refresh and teardown
     * can close it.
     */
    private AsyncTask taskEvents;
    private AsyncTask taskOrganization;

    /**
     * Becomes true on an empty or null page and blocks further scroll loads until refreshContent
     * resets it.
     */
    private boolean noMoreItems;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.events_fragment, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first because initItems configures pullLayout.
        ButterKnife.bind(this, view);
        initItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Wires listeners only while attached; the first load still waits for the fragment to be
        // marked visible.
        if (activity != null && isAdded()) {
            pullListener();
            itemClick();
            listViewScrollAction();
            startLoadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When the hint arrives before the view exists, onActivityCreated makes the first load
        // instead.
        if (getView() == null) {
            return;
        }

        startLoadData();
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
        // A login change reloads the list from scratch, but only when online.
        if (AppNetworkCheck.hasInternetConnection(getActivity(), false)) {
            refreshContent();
        }
    }

    /**
     * Init Items
     */
    private void initItems() {
        // Every new view starts with an empty list, no adapter and zeroed paging state, so loading
        // begins again from the first page.
        items = new ArrayList<>();
        pullLayout.setColorSchemeResources(R.color.refresh_color_1,
                R.color.refresh_color_2, R.color.refresh_color_3, R.color.refresh_color_4);
        noMoreItems = false;
        adapter = null;
        sponsorRows = 0;
    }

    /**
     * Load data
     */
    private void startLoadData() {
        if (adapter == null && getUserVisibleHint() && !AppTasksWrapper.getInstance().taskIsRunning(taskEvents)) {
            getEvents(true);
        }
    }

    /**
     * Loads one page of past events from the offset that calculateOffset gives for items minus
     * sponsorRows; true adds the full-screen loader, false (scroll paging) relies on the footer
     * loader already shown.
     */
    private void getEvents(boolean loadMore) {
        if (loadMore) {
            AppLoadViewUtil.getInstance().showBigLoad(getView());
        }

        taskEvents = new GetEventsRequest(EventType.PAST_EVENT.getType(),
                AppUtils.getInstance().calculateOffset(items) - sponsorRows,
                new UICallback<EventList>() {
                    @Override
                    public void onSuccess(EventList response) {
                        // Anything but a non-empty page ends paging; populateList runs in both
                        // cases to hide the loaders.
                        if (response != null && response.getItems() != null && !response.getItems().isEmpty()) {
                            mainSponsor = response.getSponsor();
                            items.addAll(response.getItems());
                        } else {
                            noMoreItems = true;
                        }

                        populateList();
                    }

                    @Override
                    public void onFailure(AppErrorResponse error) {
                        // Either loader may be showing, depending on whether this was a first load
                        // or a scroll load, so both are hidden.
                        AppLoadViewUtil.getInstance().hideFooterLoad(listView, footerView);
                        AppLoadViewUtil.getInstance().hideBigLoad(getView());
                        AppErrorManager.getInstance().errorManager(error);
                    }
                }).execute();
    }

    /**
     * Add sponsor if is necessary
     */
    private void addSponsorIfIsNecessary() {
        // Unlike the current-events list, index 0 also qualifies, so the list opens with a sponsor
        // row. Positions are gathered before any insert and inserted in ascending order. Example:
        // 12 events give positions 0, 5 and 10; after the insert at 0, index 5 holds the event
        // that was at 4 and, after that insert, index 10 holds the one that was at 8; sponsorRows
        // ends at 3.
        if (mainSponsor == null || items == null || items.isEmpty()) {
            return;
        }

        List<Integer> insertPositions = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            Event event = items.get(i);
            // Skipping positions that already hold a sponsor row keeps later pages from inserting
            // a duplicate where one stands.
            if (i % 5 == 0 && event.getSponsor() == null) {
                insertPositions.add(i);
            }
        }


        for (Integer pos : insertPositions) {
            Event event = new Event();
            event.setSponsor(mainSponsor);
            items.add(pos, event);
            sponsorRows++;
        }
    }

    /**
     * Called after each successful page; list changes happen only while attached, but both loaders
     * are hidden regardless.
     */
    private void populateList() {
        if (activity != null && isAdded()) {
            addSponsorIfIsNecessary();

            // Only the first populated load creates the adapter; after that the same items list is
            // passed to updateList.
            if (listView != null && listView.getAdapter() == null) {
                adapter = new EventsAdapter(this, items);
                listView.setAdapter(adapter);
            } else {
                adapter.updateList(items);
            }

            checkForResponseData(items);
        }

        AppLoadViewUtil.getInstance().hideFooterLoad(listView, footerView);
        AppLoadViewUtil.getInstance().hideBigLoad(getView());
    }

    /**
     * Item click
     */
    private void itemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sponsor rows come through here as well. They are told apart by having a sponsor,
                // as in the adapter.
                Event event = (Event) parent.getAdapter().getItem(position);
                if (event == null) {
                    return;
                }

                if (event.getSponsor() == null) {
                    // Event rows open nothing while offline.
                    if (!AppNetworkCheck.hasInternetConnection(activity, false)) {
                        return;
                    }

                    // A cached organization lets the event screen open at once, both passed as
                    // JSON extras.
                    if (OrganizationCenter.getInstance().getOrganization() != null) {
                        Intent intent = new Intent(activity, EventActv.class);
                        intent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
                        intent.putExtra("EXTRA_ORGANIZATION", AppGson.getInstance().
                                objectToJson(OrganizationCenter.getInstance().getOrganization()));
                        activity.startActivity(intent);
                    } else {
                        // Otherwise the organization is fetched first and the screen opens from
                        // its callback.
                        getOrganization(event);
                    }
                } else {
                    // Open sponsor
                    Sponsor sponsor = event.getSponsor();

                    // Fabric
                    FabricTrackerService.getInstance().trackSponsor(sponsor);

                    Intent intent = new Intent(activity, GeneralWebviewActv.class);
                    // Sponsor rows open the sponsor's site in a web view titled with its name.
                    intent.putExtra("EXTRA_URL", sponsor.getDetails().getSite());
                    intent.putExtra("EXTRA_TITLE", sponsor.getDetails().getName());
                    activity.startActivity(intent);
                }

            }
        });
    }

    /**
     * Get more events if you scroll down.
     * 25 values and over are allowed to get more events
     */
    private void listViewScrollAction() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // When this equals totalItemCount the last row is on screen. Example: first 18, 7
                // visible, 25 rows gives 25, which meets both the end and the 25-row floor, so one
                // more page is requested if online.
                int lastInScreen = firstVisibleItem + visibleItemCount;

                if (lastInScreen == totalItemCount && lastInScreen >= 25 &&
                        !AppTasksWrapper.getInstance().taskIsRunning(taskEvents)
                        && !noMoreItems) {
                    if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                        // The footer loader stands in for the full-screen one that
                        // getEvents(false) does not show.
                        AppLoadViewUtil.getInstance().showFooterLoad(listView, footerView);
                        getEvents(false);
                    }
                }
            }
        });
    }

    /**
     * Get organization
     */
    private void getOrganization(final Event event) {
        // The organization is fetched for the tapped event under a progress dialog and cached even
        // when null; only a non-null result opens EventActv.
        AppLoadViewUtil.getInstance().showProgressDialog(getString(R.string.general_load_message));

        taskOrganization = new GetOrganizationRequest(EventCenter.getOrganizationId(event),
                new UICallback<Organization>() {
                    @Override
                    public void onSuccess(Organization response) {
                        OrganizationCenter.getInstance().setOrganization(response);

                        if (response != null) {
                            Intent intent = new Intent(activity, EventActv.class);
                            intent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
                            intent.putExtra("EXTRA_ORGANIZATION", AppGson.getInstance().objectToJson(response));
                            activity.startActivity(intent);
                        }

                        AppLoadViewUtil.getInstance().hideProgressDialog();
                    }

                    @Override
                    public void onFailure(AppErrorResponse error) {
                        AppLoadViewUtil.getInstance().hideProgressDialog();
                        AppErrorManager.getInstance().errorManager(error);
                    }
                }).execute();
    }

    /**
     * Pull-to-refresh action.
     */
    private void pullListener() {
        pullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                    refreshContent();
                } else {
                    // Offline pulls only stop the spinner.
                    pullLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * refreshContent
     */
    private void refreshContent() {
        // After 500 ms, and only if still attached, the running load is closed, items emptied and
        // sponsorRows and noMoreItems reset, then the first page is fetched again; the adapter
        // stays set, so results go through updateList.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }

                AppTasksWrapper.getInstance().closeExecutedTask(taskEvents);
                AppUtils.getInstance().cleanList(items, adapter);
                sponsorRows = 0;
                noMoreItems = false;
                getEvents(true);
                pullLayout.setRefreshing(false);
            }
        }, 500L);
    }

    /**
     * Runs from three lifecycle callbacks, so closing the tasks can happen more than once;
     * whichever callback comes first stops pending requests.
     */
    private void finishAll() {
        AppTasksWrapper.getInstance().closeExecutedTask(taskEvents);
        AppTasksWrapper.getInstance().closeExecutedTask(taskOrganization);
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
