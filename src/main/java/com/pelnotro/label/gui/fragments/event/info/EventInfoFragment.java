/*
 * Shows an event's custom links as a list sorted by their index, with an optional map footer for
 * the event's coordinates that opens a location screen. Loading starts from onActivityCreated and
 * from visibility hint changes, but only while no adapter exists and the fragment is visible, so
 * the first display happens once. Pull to refresh waits briefly, fetches the event again by id and
 * rebuilds the list from the result. Tapping a link opens a web view with its URL and name when a
 * connection is available. The pending request is closed on detach, view destruction and destroy.
 */
package com.pelnotro.label.gui.fragments.event.info;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.event.location.EventLocationActv;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.event.info.adapter.EventInfoAdapter;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetEventByIdRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.valtetra.maps.StaticMap;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventLink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EventInfoFragment extends BaseFragment {

    // OBJECT
    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.pull_layout)
    SwipeRefreshLayout pullLayout;

    // ITEMS
    private EventInfoAdapter adapter;
    /**
     * Starts as an empty list and is replaced by the event's custom links whenever the event has
     * them; otherwise the previous contents stay.
     */
    private List<EventLink> items;

    // CLASS
    private Event event;

    // TASK
    private AsyncTask taskEvent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = getEventFromBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.event_info_fragment, container, false);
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

        // All setup here touches the activity and bound views, so it is skipped when the fragment
        // is no longer attached.
        if (activity != null && isAdded()) {
            pullListener();
            itemClick();
            // The footer is added before startLoadData, and its presence later stops
            // populateListView from running the empty-list check.
            setupFooterList();
            startLoadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before the view exists; without a view there is nowhere to load
        // into, and onActivityCreated covers that case.
        if (getView() != null) {
            startLoadData();
        }
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
        // ignore
    }

    private void initItems() {
        items = new ArrayList<>();
        // A null adapter is what lets startLoadData run the first load.
        adapter = null;
        pullLayout.setColorSchemeResources(R.color.refresh_color_1,
                R.color.refresh_color_2,
                R.color.refresh_color_3,
                R.color.refresh_color_4);
    }

    private void setupFooterList() {
        // The coordinates are compared as strings, so only a literal "0" skips the footer; for
        // example lat "0" with lng "12.5" adds no footer, while "0.0" would pass this check.
        if (event == null || event.getCoordinates() == null || event.getCoordinates().getLat().equals("0") ||
                event.getCoordinates().getLng().equals("0")) {
            return;
        }

        // A coordinate that Double.parseDouble cannot read throws here, before addFooterView, so
        // no footer is added and the exception is passed to AppExceptionManager.
        try {
            View listViewFooter = activity.getLayoutInflater().inflate(R.layout.event_info_location_footer, listView, false);
            AppCompatTextView title = listViewFooter.findViewById(R.id.title);
            AppCompatImageView mapImage = listViewFooter.findViewById(R.id.map);

            double latitude = Double.parseDouble(event.getCoordinates().getLat());
            double longitude = Double.parseDouble(event.getCoordinates().getLng());

            if (event != null && !TextUtils.isEmpty(event.getLocation())) {
                title.setText(event.getLocation());
            }

            // Builds a 640 by 400 static map at zoom 17 with a red marker on the event's position;
            // its URL is handed to the image loader.
            StaticMap map = new StaticMap()
                    .size(640, 400)
                    .zoom(17)
                    .marker(StaticMap.Marker.Style.RED, new StaticMap.GeoPoint(latitude, longitude));

            AppLoadImage.getInstance().imageLoader(map.toURL().toString(), mapImage, false);

            listView.addFooterView(listViewFooter);
            listViewFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, EventLocationActv.class);
                    // The whole event is passed to the location screen as JSON under
                    // "EXTRA_EVENT".
                    intent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
                    activity.startActivity(intent);
                }
            });
        } catch (Exception ex) {
            AppExceptionManager.getInstance().processException(ex);
        }
    }

    private void startLoadData() {
        // Both conditions must hold: the adapter is still null and the fragment is visible to the
        // user.
        if (adapter == null && getUserVisibleHint()) {
            getLinks(true);
        }
    }

    /**
     * Uses the event already in memory and makes no network call; getEvent reaches this after
     * replacing the event.
     */
    private void getLinks(boolean showLoading) {
        if (showLoading) {
            AppLoadViewUtil.getInstance().showBigLoad(getView());
        }

        if (event != null && event.getLinks() != null && event.getLinks().getCustomLinks() != null) {
            items = event.getLinks().getCustomLinks();
            sortLinksByIndex();
        }

        populateListView();
    }

    private void sortLinksByIndex() {
        Collections.sort(items, new Comparator<EventLink>() {
            @Override
            public int compare(EventLink o1, EventLink o2) {
                // Links whose details have no index sort first; the rest sort by the numeric value
                // of their index. For example indexes "3", null and "1" end up in the order null,
                // "1", "3".
                return o1.getDetails().getIndex() == null ? (o2.getDetails().getIndex() == null ? 0 : -1) : (o2.getDetails().getIndex() == null ? 1 : Integer.parseInt(o1.getDetails().getIndex()) - Integer.parseInt(o2.getDetails().getIndex()));
            }
        });
    }

    private void populateListView() {
        if (activity != null && isAdded()) {
            listView.setVisibility(View.VISIBLE);

            // The first call creates and sets the adapter, which also stops later startLoadData
            // calls; later calls only push the new list into it.
            if (listView.getAdapter() == null) {
                adapter = new EventInfoAdapter(activity, items);
                listView.setAdapter(adapter);
            } else {
                adapter.updateList(items);
            }

            // With a map footer present the list is never checked as empty, so
            // checkForResponseData runs only when no footer was added.
            if (listView == null || listView.getFooterViewsCount() == 0) {
                checkForResponseData(items);
            }
        }

        // The loader is hidden even when the fragment is no longer added, so it is not left on
        // screen.
        AppLoadViewUtil.getInstance().hideBigLoad(getView());
    }

    private void itemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the parent's adapter, whose positions include any footer;
                // the null checks skip a position with no link or no details.
                EventLink item = (EventLink) parent.getAdapter().getItem(position);

                if (AppNetworkCheck.hasInternetConnection(activity, false) && item != null && item.getDetails() != null) {
                    Intent intent = new Intent(activity, GeneralWebviewActv.class);
                    intent.putExtra("EXTRA_URL", item.getDetails().getUrl());
                    intent.putExtra("EXTRA_TITLE", item.getDetails().getName());
                    activity.startActivity(intent);
                }
            }
        });
    }

    private void getEvent(boolean showLoading) {
        if (showLoading) {
            AppLoadViewUtil.getInstance().showBigLoad(getView());
        }

        // Fetches the event by the current id and keeps the task in taskEvent so finishAll can
        // close it.
        taskEvent = new GetEventByIdRequest(event.getId(),
                new UICallback<Event>() {

                    @Override
                    public void onSuccess(Event response) {
                        if (response != null) {
                            // The id is kept from the old event and set on the response before it
                            // replaces the current event.
                            String id = event.getId();
                            event = response;
                            event.setId(id);
                        }

                        getLinks(true);
                    }

                    @Override
                    public void onFailure(AppErrorResponse error) {
                        // The list was hidden by refreshContent, so it is shown again before the
                        // error is reported.
                        if (listView != null) {
                            listView.setVisibility(View.VISIBLE);
                        }
                        AppLoadViewUtil.getInstance().hideBigLoad(getView());
                        AppErrorManager.getInstance().errorManager(error);
                    }
                }).execute();
    }

    private void pullListener() {
        pullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a connection the spinner is stopped at once and nothing is fetched.
                if (AppNetworkCheck.hasInternetConnection(activity, false)) {
                    refreshContent();
                } else {
                    pullLayout.setRefreshing(false);
                }
            }
        });
    }

    private void refreshContent() {
        // The reload runs after 500 ms; isAdded is checked because the fragment may have been
        // detached during the wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    listView.setVisibility(View.GONE);
                    getEvent(true);
                    // The refresh spinner stops as soon as the request starts; progress from then
                    // on is shown by the big loader.
                    pullLayout.setRefreshing(false);
                }
            }
        }, 500);
    }

    private void finishAll() {
        // Called from onDetach, onDestroyView and onDestroy, so it may run several times for the
        // same task.
        AppTasksWrapper.getInstance().closeExecutedTask(taskEvent);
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
