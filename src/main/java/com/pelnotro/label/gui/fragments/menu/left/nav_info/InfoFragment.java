/*
 * Shows the organization's custom links as a list and opens a tapped link's URL in
 * GeneralWebviewActv. Links are read from the OrganizationCenter singleton, sorted by their index
 * and handed to InfoAdapter. populateListView passes the same items reference to the adapter that
 * the click handler indexes into. Pull-to-refresh waits 500 ms, cleans the list, fetches the
 * organization again with GetOrganizationRequest and stores it in OrganizationCenter. It then
 * reruns the same read, sort and populate path. The fetch task is kept in a field so that
 * detaching or destroying the fragment can close it.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_info;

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
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.left.nav_info.adapter.InfoAdapter;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetOrganizationRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.general.AppUtils;
import com.dorlelio.sdk.model.Organization;
import com.dorlelio.sdk.model.OrganizationCustomLinksItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InfoFragment extends BaseFragment {


    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.pull_layout)
    SwipeRefreshLayout pullLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Rows shown by the adapter. It starts as an empty list and is replaced by the stored links
     * when they exist; every load passes this reference to the adapter, so click positions match
     * the rows.
     */
    private List<OrganizationCustomLinksItem> items;
    private InfoAdapter adapter;
    /**
     * Pending organization request, null until the first pull-to-refresh, and closed by finishAll.
     */
    private AsyncTask taskOrganization;



    /**************************************************************************
     ********************************** INIT **********************************
     **************************************************************************/

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initItems, which uses pullLayout.
        ButterKnife.bind(this,view);
        ((BaseAppCompatActivity)activity).setMainToggle(toolbar,"");
        initItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the views are bound and items exists before the listeners
        // and the first load use them; it is skipped when the fragment is no longer attached.
        if(activity != null && isAdded()){
            pullListener();
            itemClick();
            getLinks();
        }
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {

    }

    private void initItems(){
        pullLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2, R.color.refresh_color_3, R.color.refresh_color_4);
        // Empty starting list, kept when OrganizationCenter has no links, so the adapter always
        // gets a non-null list.
        items = new ArrayList<>();
    }



    /**************************************************************************
     ******************************** DATA LOAD *******************************
     **************************************************************************/

    private void getLinks(){
        // The big loader shown here is hidden at the end of populateListView, which every call of
        // this method reaches.
        AppLoadViewUtil.getInstance().showBigLoad(getView());

        List<OrganizationCustomLinksItem> organizationCustomLinksItem =
                OrganizationCenter.getInstance().getOrganizationCustomLinks();

        // With no stored links, items keeps its previous contents and is not sorted.
        if(organizationCustomLinksItem != null) {
            items = organizationCustomLinksItem;
            sortLinksByIndex();
        }

        populateListView();
    }

    private void sortLinksByIndex(){
        // Sorts in place the list that items now refers to.
        Collections.sort(items, new Comparator<OrganizationCustomLinksItem>() {
            @Override
            public int compare(OrganizationCustomLinksItem o1, OrganizationCustomLinksItem o2) {
                // Null indexes sort first and count as equal to each other. Otherwise the indexes
                // are parsed and compared as integers: "3" against "10" gives 3 - 10 = -7, so "3"
                // comes first, where string order would put "10" first.
                return o1.getIndex()==null ? (o2.getIndex()==null ? 0 : -1) : (o2.getIndex()==null ? 1 : Integer.parseInt(o1.getIndex()) - Integer.parseInt(o2.getIndex()));
            }
        });
    }

    private void populateListView(){
        if(activity != null && isAdded()){
            // The first load creates the adapter. Later loads, such as those after a refresh, hand
            // the list to the existing adapter instead.
            if(listView != null && listView.getAdapter() == null){
                adapter = new InfoAdapter(activity,items);
                listView.setAdapter(adapter);
            } else{
                adapter.updateList(items);
            }

            checkForResponseData(items);
        }
        // Runs even when the fragment is no longer added, so the loader shown in getLinks is
        // hidden on every path through it.
        AppLoadViewUtil.getInstance().hideBigLoad(getView());
    }




    /**************************************************************************
     ******************************** LISTENERS *******************************
     **************************************************************************/

    private void itemClick(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is looked up in items, the list last given to the adapter.
                OrganizationCustomLinksItem item = items.get(position);
                // Does nothing when offline, when the item is null or when it has no URL. The
                // title extra may still be null.
                if(!AppNetworkCheck.hasInternetConnection(activity,false) || item == null || item.getUrl() == null){return;}

                Intent i = new Intent(activity, GeneralWebviewActv.class);
                i.putExtra("EXTRA_URL",item.getUrl());
                i.putExtra("EXTRA_TITLE",item.getName());
                activity.startActivity(i);
            }
        });
    }

    private void getOrganization(){
        AppLoadViewUtil.getInstance().showBigLoad(getView());
        // The request uses the id already held by OrganizationCenter. On success, the new
        // organization replaces the stored one before getLinks reads its links again.
        taskOrganization = new GetOrganizationRequest(OrganizationCenter.getInstance().getOrganizationId(), new UICallback<Organization>() {
            @Override
            public void onSuccess(Organization response) {
                OrganizationCenter.getInstance().setOrganization(response);
                // getLinks shows the loader again and populateListView hides it, so the loader
                // stays up until the list is rebuilt.
                getLinks();
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // A failed refresh hides the big loader shown by this method here, because
                // populateListView is not reached on this path.
                AppLoadViewUtil.getInstance().hideBigLoad(getView());
                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }

    private void pullListener(){
        pullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // An offline refresh only stops the spinner and leaves the current rows as they
                // are.
                if(!AppNetworkCheck.hasInternetConnection(activity,false)){
                    pullLayout.setRefreshing(false);
                    return;
                }

                refreshContent();
            }
        });
    }

    private void refreshContent() {
        // A Handler created without a looper posts to the current thread's looper, which is the UI
        // thread that called onRefresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The fragment may be removed during the 500 ms wait, so nothing runs unless it is
                // still added.
                if(isAdded()){
                    AppUtils.getInstance().cleanList(items,adapter);
                    getOrganization();
                    // The swipe spinner stops right after the request starts; the big loader shown
                    // by getOrganization covers the wait.
                    pullLayout.setRefreshing(false);
                }

            }
        },500);
    }



    /**************************************************************************
     ******************************** FINISH ALL ******************************
     **************************************************************************/

    private void finishAll(){
        // Called from onDetach, onDestroyView and onDestroy, so the request is closed by whichever
        // teardown step comes first.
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
