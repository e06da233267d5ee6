/*
 * Shows a paged, pull-to-refresh list of current events, with rows for the response's sponsor
 * mixed in, and opens an event or sponsor page when a row is tapped. Loading starts once the view
 * exists and the fragment is marked visible. getEvents requests a page from an offset that leaves
 * out sponsor rows and appends the results to items; populateList then inserts sponsor rows and
 * binds or updates the adapter. Scrolling to the bottom of a list of at least 25 rows fetches the
 * next page until an empty page sets noMoreItems, while a pull or a login change clears the list
 * and starts again. Score notifications from the app bus update the matching game row in place,
 * and finishAll stops requests and bus delivery when the view or fragment goes away.
 */
package com.pelnotro.label.gui.fragments.events;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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
import com.pelnotro.label.logic.bus.AppBusListener;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.models.NotificationBody;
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
import com.dorlelio.sdk.model.EventGameInfo;
import com.dorlelio.sdk.model.EventList;
import com.dorlelio.sdk.model.Organization;
import com.dorlelio.sdk.model.Sponsor;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CurrentEventsFragment extends BaseFragment {
    /**
     * Bound by ButterKnife in onViewCreated; each row is an Event, and a row whose sponsor is set
     * is shown and handled as a sponsor row.
     */
    @BindView(R.id.listview)
    ListView listView;

    /**
     * Wraps the list; refreshContent turns its spinner off once the reload has been started.
     */
    @BindView(R.id.pull_layout)
    SwipeRefreshLayout pullLayout;

    /**
     * Backing list shared with the adapter: server events in arrival order plus inserted sponsor
     * rows. getEvents appends to it, addSponsorIfIsNecessary inserts into it, and refreshContent
     * empties it.
     */
    private List<Event> items;
    /**
     * Sponsor of the latest non-empty page; while it is null no sponsor rows are added.
     */
    private Sponsor mainSponsor;
    /**
     * Count of sponsor rows inserted into items since the last reset, subtracted from the paging
     * offset so the server only counts real events.
     */
    private int sponsorRows;
    /**
     * Stays null until the first populateList that finds the list without an adapter;
     * startLoadData reads a null adapter as nothing loaded yet.
     */
    private EventsAdapter adapter;

    /**
     * Latest events request; startLoadData and the scroll listener check it so no new page load
     * starts while one is running, and refresh and teardown close it.
     */
    private AsyncTask taskEvents;
    private AsyncTask taskOrganization;

    /**
     * Created in initItems, which runs before onActivityCreated registers it; finishAll
     * unregisters it.
     */
    private BusListener busListener;
    /**
     * Set when a page comes back null or empty, which stops scroll paging; refreshContent clears
     * it.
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
        // Views must be bound before initItems, which sets the refresh colours on pullLayout.
        ButterKnife.bind(this, view);
        initItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listeners and the bus are wired only while attached to a host; startLoadData then loads
        // only if the fragment is also marked visible.
        if (activity != null && isAdded()) {
            pullListener();
            itemClick();
            listViewScrollAction();
            AppBusProvider.getInstance().registerBus(busListener);
            startLoadData();
        }
    }

    /**
     * Visibility can change before the view exists; the getView check leaves the first load to
     * onActivityCreated in that case, and startLoadData ignores later calls once the adapter is
     * set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getView() == null) {
            return;
        }

        startLoadData();
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
        // Reloads from the first page after the login state changes, but only with a connection;
        // offline the current list is kept.
        if (AppNetworkCheck.hasInternetConnection(getActivity(), false)) {
            refreshContent();
        }
    }

    /**
     * Init Items
     */
    private void initItems() {
        // Resets all paging state each time the view is created, so a recreated view loads from
        // the start instead of reusing an old adapter or offset.
        busListener = new BusListener();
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
        // Only start loading data if it's not already started(adapter not null)  or running
        if (adapter == null && getUserVisibleHint() &&
                !AppTasksWrapper.getInstance().taskIsRunning(taskEvents)) {
            // true shows the full-screen loader, used for first loads and refreshes; scroll paging
            // passes false and shows the footer loader instead.
            getEvents(true);
        }
    }

    /**
     * Requests one page of current events, taking the offset that calculateOffset derives from
     * items minus sponsorRows so inserted sponsor rows don't shift the server position; the task
     * is kept in taskEvents so callers can tell whether a load is running.
     */
    private void getEvents(boolean loadMore) {
        if (loadMore) {
            AppLoadViewUtil.getInstance().showBigLoad(getView());
        }

        taskEvents = new GetEventsRequest(EventType.CURRENT_EVENT.getType(),
                AppUtils.getInstance().calculateOffset(items) - sponsorRows,
                new UICallback<EventList>() {
                    @Override
                    public void onSuccess(EventList response) {
                        // A null or empty page marks the end of the data, and populateList still
                        // runs so both loaders are hidden. A non-empty page replaces mainSponsor,
                        // which may set it to null.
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
                        // Both loaders are hidden because the call may have come from the first
                        // load or from scroll paging.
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
        // Positions are collected first and then inserted in ascending order, each insert shifting
        // the rows after it. Example: 12 events and no sponsor rows give positions 5 and 10; a
        // sponsor goes in at 5, then another at 10, which now holds the event that was at 9, and
        // sponsorRows becomes 2. Index 0 is skipped, so this list never starts with a sponsor row.
        if (mainSponsor == null || items == null || items.isEmpty()) {
            return;
        }

        List<Integer> insertPositions = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            Event event = items.get(i);
            // A position already holding a sponsor row is passed over, so running again after a
            // later page doesn't stack a second sponsor there.
            if (i != 0 && i % 5 == 0
                    && event.getSponsor() == null) {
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
     * Runs after every successful page. Sponsor rows and the adapter are touched only while the
     * fragment is attached, but the loaders are hidden either way.
     */
    private void populateList() {
        if (activity != null && isAdded()) {
            addSponsorIfIsNecessary();

            // The first populated load creates the adapter over items itself; later pages and
            // refreshes hand the same list to updateList.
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
                // Sponsor rows come through here too. They are told apart by having a sponsor,
                // as in the adapter.
                Event event = (Event) parent.getAdapter().getItem(position);
                if (event == null) {
                    return;
                }

                if (event.getSponsor() == null) {
                    // Event rows need a connection; without one the tap does nothing.
                    if (!AppNetworkCheck.hasInternetConnection(activity, false)) {
                        return;
                    }

                    // Open current event (Game)
                    if (OrganizationCenter.getInstance().getOrganization() != null) {
                        Intent intent = new Intent(activity, EventActv.class);
                        // The event and the cached organization go to EventActv as JSON strings
                        // under EXTRA_EVENT and EXTRA_ORGANIZATION.
                        intent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
                        intent.putExtra("EXTRA_ORGANIZATION", AppGson.getInstance().
                                objectToJson(OrganizationCenter.getInstance().getOrganization()));
                        activity.startActivity(intent);
                    } else {
                        // No organization is cached yet, so it is fetched first and
                        // getOrganization opens the event screen when it arrives.
                        getOrganization(event);
                    }
                } else {
                    // Open sponsor
                    Sponsor sponsor = event.getSponsor();

                    // Fabric
                    FabricTrackerService.getInstance().trackSponsor(sponsor);

                    Intent intent = new Intent(activity, GeneralWebviewActv.class);
                    // The sponsor's site is opened in a web view titled with the sponsor's name.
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
                // One past the index of the last visible row, equal to totalItemCount (sponsor
                // rows included) when the bottom shows. Example: first 20, 8 visible, 28 rows
                // gives 28, which is the end and passes the 25-row floor, so the next page loads.
                int lastInScreen = firstVisibleItem + visibleItemCount;

                if (lastInScreen == totalItemCount && lastInScreen >= 25 &&
                        !AppTasksWrapper.getInstance().taskIsRunning(taskEvents)
                        && !noMoreItems) {
                    if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                        // The footer loader is shown here because getEvents(false) skips the
                        // full-screen one.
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
        // Fetches the tapped event's organization under a progress dialog, caches it in
        // OrganizationCenter and opens EventActv with both as JSON. A null result is still cached,
        // but no screen opens.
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
                    // Without a connection nothing reloads, so the spinner is stopped at once.
                    pullLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * refreshContent
     */
    private void refreshContent() {
        // The reset runs 500 ms later on a Handler of the calling thread and is skipped if the
        // fragment left meanwhile. It closes the running page load, empties items through
        // cleanList and zeroes sponsorRows and noMoreItems, so the offset and scroll paging start
        // over; adapter is kept, so the reloaded page goes through updateList.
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

    private class BusListener extends AppBusListener {
        @Subscribe
        public void getMessage(@NonNull NotificationBody data) {
            // Posts that arrive after the fragment is detached are dropped.
            if (!isAdded() || data == null) {
                return;
            }

            updateEventScore(data);
        }
    }

    /**
     * Update event score
     */
    private void updateEventScore(NotificationBody notificationBody) {
        // Finds the first non-sponsor row whose id matches the notification's event id and, if it
        // is a game with both teams present, writes the two scores into its game info and sets the
        // info back. Only that first match changes, and the adapter is refreshed even when nothing
        // matched.
        if (notificationBody == null) {
            return;
        }

        String eventId = notificationBody.getEvent_id();

        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        Event currentEvent;

        for (Event event : items) {
            if (event.getSponsor() == null && event.getId().equals(eventId)) {
                currentEvent = event;

                // Update team scores
                if (currentEvent != null && currentEvent.isGame()) {
                    EventGameInfo eventGameInfo = EventCenter.getGameInfo(currentEvent);
                    if (eventGameInfo != null && eventGameInfo.getTeam1() != null && eventGameInfo.getTeam2() != null) {
                        eventGameInfo.getTeam1().setScore(notificationBody.getScore_team1());
                        eventGameInfo.getTeam2().setScore(notificationBody.getScore_team2());

                        currentEvent.setGameInfo(eventGameInfo);
                    }
                }
                break;
            }
        }

        if (adapter != null) {
            adapter.updateList(items);
        }
    }

    /**
     * Called from onDetach, onDestroyView and onDestroy, so it can run more than once; whichever
     * comes first stops both requests and bus delivery.
     */
    private void finishAll() {
        AppTasksWrapper.getInstance().closeExecutedTask(taskEvents);
        AppTasksWrapper.getInstance().closeExecutedTask(taskOrganization);
        AppBusProvider.getInstance().unregisterBus(busListener);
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
