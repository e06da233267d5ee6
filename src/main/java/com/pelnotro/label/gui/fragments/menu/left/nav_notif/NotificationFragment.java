/*
 * Shows the user's notifications in a paged list with pull-to-refresh and a switch that stores
 * whether notifications are enabled. Once the activity exists, listeners are attached and a first
 * page is requested; each successful response appends to the shared items list, which the adapter
 * renders, and an empty response sets noMoreItems to stop further paging. Scrolling to the bottom
 * of a list of at least 25 rows fetches the next page behind a footer loader. A swipe-down clears
 * the list, resets noMoreItems and fetches again after a short delay. The running request is kept
 * in taskGetNotifications so scrolling, refresh and the teardown callbacks can check or close it.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_notif;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_notif.adapter.NotificationAdapter;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetNotificationsRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.general.AppUtils;
import com.dorlelio.sdk.model.Notification;
import com.dorlelio.sdk.model.NotificationsList;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment
{

    /**
     * Views are bound in onViewCreated and read by the listeners that onActivityCreated attaches
     * afterwards.
     */
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.pull_layout)
    SwipeRefreshLayout pullLayout;
    @BindView(R.id.notification_switch)
    SwitchCompat notificationSwitch;
    /**
     * Single list instance shared with the adapter: pages are appended here and the adapter points
     * at it. It must exist before any request, because the request offset is computed from it.
     */
    private List<Notification> items;
    private NotificationAdapter adapter;
    /**
     * Reset to false only by initItems and a pull refresh; a failed request leaves it unchanged,
     * so scrolling can try again.
     */
    private boolean noMoreItems; // if no more items on fetching down set to true

    // connection task
    private AsyncTask taskGetNotifications;

    /********************************************
     SYSTEM   ---   SYSTEM   ---   SYSTEM
     ********************************************/

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.notification_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before initItems, which uses pullLayout; the toolbar is looked up by
        // id here rather than bound.
        ButterKnife.bind(this, view);
        ((BaseAppCompatActivity) activity).setMainToggle((Toolbar) view.findViewById(R.id.toolbar), "");
        // init screen items
        initItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // When the fragment is not attached, no listeners are set and nothing is fetched.
        if(activity != null && isAdded())
        {
            // refresh on swipe down
            addPullListener();
            // get data from server
            addGetNotificationsProcess(true);
            // item click listener
            addOnClickAction();
            // load more items on scroll
            addOnScrollAction();
            // notification switch for enable/disable
            addOnSwitchAction();
        }
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged)
    {
    }

    /********************************************
     INIT   ---   INIT   ---   INIT
     ********************************************/

    private void initItems()
    {
        // refresh color
        pullLayout.setColorSchemeResources(R.color.refresh_color_1,
            R.color.refresh_color_2,
            R.color.refresh_color_3,
            R.color.refresh_color_4);

        // Set in onViewCreated, which runs before onActivityCreated starts the first request.
        noMoreItems = false;
        items = new ArrayList<>(); // construct list
    }

    /**
     * Starts one page request whose offset AppUtils derives from the items already loaded, so
     * later calls continue after them. showLoading selects the full-screen loader; scroll loads
     * pass false because the footer loader is already showing. The task is stored so onScroll can
     * tell whether a request is still running.
     */
    private void addGetNotificationsProcess(final boolean showLoading)
    {
        if(showLoading)
            AppLoadViewUtil.getInstance().
                showBigLoad(getView());

        // get notifications
        taskGetNotifications = new GetNotificationsRequest("",
            String.valueOf(
                AppUtils.getInstance().
                    calculateOffset(items)), // offset calculate by current item size
            "",
            new UICallback<NotificationsList>()
            {
                // A null or empty page marks the end of the data; addPopulateListView still runs,
                // so both loaders are hidden.
                @Override
                public void onSuccess(NotificationsList response)
                {
                    // check if there are more new items
                    if(response != null &&
                        response.getItems() != null &&
                        !response.getItems().isEmpty())
                        items.addAll(response.getItems());
                    else
                        noMoreItems = true;

                    //  Populate the list view data
                    addPopulateListView();
                }

                // Both loaders are hidden because either one may be showing, depending on whether
                // a first load or a scroll load failed.
                @Override
                public void onFailure(AppErrorResponse error)
                {
                    // hide loading animation
                    AppLoadViewUtil.getInstance().
                        hideFooterLoad(listView, footerView);
                    AppLoadViewUtil.getInstance().
                        hideBigLoad(getView());

                    // manage response error
                    AppErrorManager.getInstance().
                        errorManager(error);
                }
            }).execute();
    }

    /**
     * The first successful response creates the adapter over items; later responses only notify
     * it, since it already holds the same list.
     */
    private void addPopulateListView()
    {
        // Loaders are hidden even when the fragment is detached; only the list update and
        // empty-state check are skipped.
        if(activity != null && isAdded())
        {
            // is adapter not set
            if(listView.getAdapter() == null)
            {
                // populate list if not set
                adapter = new NotificationAdapter(activity, items);
                // assign adapter to list
                listView.setAdapter(adapter);
            }
            else
                adapter.updateList(items);

            // check if there are no items
            checkForResponseData(items);
        }
        // hide loading animation
        AppLoadViewUtil.getInstance().
            hideFooterLoad(listView, footerView);
        AppLoadViewUtil.getInstance().
            hideBigLoad(getView());
    }

    /********************************************
     ... UI ...
     ********************************************/

    private void addOnClickAction()
    {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                /*
                Do nothing on click now
                 */
            }
        });
    }

    private void addOnScrollAction()
    {
        // add scroll event listener to list
        listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // Index just past the last visible row; for example, first row 15 with 10 rows
                // visible gives 25.
                int lastInScreen = firstVisibleItem + visibleItemCount;

                // Loads more only when the end of the list is on screen and at least 25 rows
                // exist. With 25 rows and rows 15 to 24 visible this passes, while a 20-row list
                // fully on screen never pages. onScroll fires repeatedly, so the running-task
                // check keeps requests to one at a time.
                if((lastInScreen == totalItemCount) && lastInScreen >= 25)
                {
                    //it is last item
                    if(!AppTasksWrapper.getInstance().taskIsRunning(taskGetNotifications)
                        && !noMoreItems && AppNetworkCheck.hasInternetConnection(activity, false))
                    {
                        // show list footer loading
                        AppLoadViewUtil.getInstance().
                            showFooterLoad(listView, footerView);
                        // start new update
                        addGetNotificationsProcess(false);
                    }
                }
            }
        });
    }

    /**
     * The switch is set from preferences before the listener is attached, so loading the stored
     * value does not write it back.
     */
    private void addOnSwitchAction()
    {
        // get current user setting and set the switch state
        notificationSwitch.setChecked(AppPreferences.getInstance().getEnableNotifications());
        // add switch event listener
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // save user choice in preferences ...
                AppPreferences.getInstance().
                    setEnableNotifications(isChecked);
            }
        });
    }

    private void addPullListener()
    {
        // refresh on swipe down the list layout
        pullLayout.setOnRefreshListener(
            new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override
                public void onRefresh()
                {
                    // Without a connection the spinner stops at once and the current list is kept.
                    if(AppNetworkCheck.hasInternetConnection(activity, false))
                        refreshContent(); // update
                    else
                        // stop refreshing
                        pullLayout.setRefreshing(false);
                }
            });
    }

    private void refreshContent()
    {
        // Runs on the main thread after 500 ms; the isAdded check covers the fragment being
        // detached during that delay.
        new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if(isAdded())
                    {
                        // Any page request still running is closed before the list is cleared and
                        // noMoreItems is reset, then a fresh request starts with the full-screen
                        // loader.
                        AppTasksWrapper.getInstance().closeExecutedTask(taskGetNotifications);
                        // clear the current list
                        AppUtils.getInstance().cleanList(items, adapter);
                        noMoreItems = false;
                        // get notifications
                        addGetNotificationsProcess(true); //the actual refresh process
                        // The swipe spinner stops right after the request starts, and the
                        // full-screen loader covers the wait.
                        pullLayout.setRefreshing(false); // stop animation
                    }
                }
            }, 500L);
    }

    /********************************************
     Cancel all task started
     ********************************************/

    private void finishAll()
    {
        // Called from onDetach, onDestroyView and onDestroy, so it can run more than once during a
        // single teardown.
        AppTasksWrapper.getInstance().
            closeExecutedTask(taskGetNotifications);
    }

    /********************************************
     ACTIVITY LIFE CYCLE
     ********************************************/

    @Override
    public void onDetach()
    {
        super.onDetach();
        // finish all active tasks
        finishAll();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // finish all active tasks
        finishAll();

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // finish all active tasks
        finishAll();
    }
}
