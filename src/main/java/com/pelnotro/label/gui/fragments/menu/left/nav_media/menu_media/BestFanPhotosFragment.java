/*
 * Shows image assets in a pull-to-refresh grid, loaded page by page with GetAssetsRequest, and
 * opens them in BasePhotoViewActiv when tapped. The first page loads once the view exists and the
 * fragment is visible to the user. Later pages load when the grid is scrolled to its end; each
 * page is appended to the static items list and passed to BestFanPhotosAdapter. An empty page sets
 * noMoreItems, which stops scroll paging until a refresh clears it. The running request is kept in
 * taskPics, which refreshes and teardown close.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_media.menu_media;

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
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.AssetType;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.base.BasePhotoViewActiv;
import com.pelnotro.label.gui.fragments.menu.left.nav_media.menu_media.adapter.BestFanPhotosAdapter;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetAssetsRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.general.AppUtils;
import com.dorlelio.sdk.model.Asset;
import com.dorlelio.sdk.model.AssetList;

import java.util.ArrayList;
import java.util.List;

public class BestFanPhotosFragment extends BaseFragment {

    /**
     * Static, so one list is shared by every instance and by any class reading
     * BestFanPhotosFragment.items. initItems replaces it each time a view is created.
     */
    public static List<Asset> items;

    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.pull_layout)
    SwipeRefreshLayout pullLayout;

    private BestFanPhotosAdapter adapter;
    /**
     * Holds the one tracked page request; startLoadData and the scroll listener check it so a new
     * page is not requested while one is running.
     */
    private AsyncTask taskPics;

    /**
     * Set when a page comes back null or empty, and reset by refreshContent.
     */
    private boolean noMoreItems;



    /**************************************************************************
     ********************************** INIT **********************************
     **************************************************************************/

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.best_fan_photos_fragment,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        initItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(activity != null && isAdded()){
            pullListener();
            startLoadData();
            addOnItemsClick();
            addOnItemsScroll();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before the view exists. In that case the load waits for
        // onActivityCreated, which calls startLoadData itself.
        if(getView()!=null) {
            startLoadData();
        }
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {

    }

    private void initItems(){
        items = new ArrayList<>();
        // adapter is reset together with items, so a newly created view triggers a fresh first
        // load in startLoadData.
        adapter = null;
        pullLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2, R.color.refresh_color_3, R.color.refresh_color_4);
        noMoreItems = false;
    }

    private void startLoadData(){
        // adapter stays null until the first populateGridView. A failed first load is therefore
        // retried on the next visibility change, while a grid that has already loaded is not
        // reloaded.
        if(adapter == null && getUserVisibleHint() && !AppTasksWrapper.getInstance().taskIsRunning(taskPics)){
            getEventAssets(true);
        }
    }



    /**************************************************************************
     ******************************** REQUEST *********************************
     **************************************************************************/

    private void getEventAssets(boolean showLoading){

        if (showLoading) {
            AppLoadViewUtil.getInstance().showBigLoad(getView());
        }

        // The offset is computed from the items already held, so each request continues from the
        // current length of the list.
        taskPics = new GetAssetsRequest(AssetType.IMAGE.getStringType(),"", true,
                AppUtils.getInstance().calculateOffset(items),"", new UICallback<AssetList>() {
            @Override
            public void onSuccess(AssetList response) {

                // A null response, null items or an empty page all count as the end of the data.
                if(response != null && response.getItems()!=null && !response.getItems().isEmpty()){
                    items.addAll(response.getItems());
                } else{
                    noMoreItems = true;
                }
                populateGridView();
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // Both loaders are hidden because either one may be showing, depending on whether
                // the request came from the first load or from scrolling.
                AppLoadViewUtil.getInstance().hideFooterLoad(footerView);
                AppLoadViewUtil.getInstance().hideBigLoad(getView());
                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }



    /**************************************************************************
     ******************************** RESPONSE ********************************
     **************************************************************************/

    private void populateGridView(){

        if(activity != null && isAdded()){

            // Only the first page creates the adapter; later pages and refreshes pass the same
            // items list to updateList.
            if(gridView.getAdapter() == null){
                adapter = new BestFanPhotosAdapter(items);
                gridView.setAdapter(adapter);
            }else{
                adapter.updateList(items);
            }

            checkForResponseData(items);
        }

        // Both loaders are hidden even when the fragment is no longer added.
        AppLoadViewUtil.getInstance().hideFooterLoad(footerView);
        AppLoadViewUtil.getInstance().hideBigLoad(getView());
    }

    private void addOnItemsClick(){
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The photo viewer receives the whole shared list and the tapped position.
                BasePhotoViewActiv.openPhotoView(activity, null, items, position);
            }
        });
    }

    private void addOnItemsScroll(){
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // lastInScreen equals totalItemCount when the last item is on screen, for example
                // 20 + 6 = 26 with 26 items.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                // Paging needs at least 25 loaded items, no running request, possible further data
                // and a connection. With 26 items and the last one visible it fires; with 24 items
                // it never does.
                if((lastInScreen == totalItemCount) && (lastInScreen >= 25) &&  !AppTasksWrapper.getInstance().taskIsRunning(taskPics) && !noMoreItems && AppNetworkCheck.hasInternetConnection(activity,false)){
                    AppLoadViewUtil.getInstance().showFooterLoad(footerView);
                    // Scroll pages show only the footer loader, not the big one.
                    getEventAssets(false);
                }
            }
        });
    }




    /**************************************************************************
     ******************************** LISTENERS *******************************
     **************************************************************************/

    private void pullListener(){
        pullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if(!AppNetworkCheck.hasInternetConnection(activity,false)){
                    pullLayout.setRefreshing(false);
                    return;
                }
                refreshContent();
            }
        });
    }

    private void refreshContent(){

        // The runnable runs after 500 ms on the UI thread's looper. The isAdded check covers a
        // fragment removed during that wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if(isAdded()){
                    // Any running page request is closed before the list is cleaned and the first
                    // page is fetched again.
                    AppTasksWrapper.getInstance().closeExecutedTask(taskPics);
                    AppUtils.getInstance().cleanList(items,adapter);
                    // Cleared so that scroll paging works again after the fresh load.
                    noMoreItems = false;
                    getEventAssets(true);
                    // The spinner stops at once; the big loader shown by getEventAssets(true)
                    // covers the request.
                    pullLayout.setRefreshing(false);
                }

            }
        }, 500);
    }



    /**************************************************************************
     ****************************** FINISH_ALL ********************************
     **************************************************************************/

    private void finishAll(){
        // Called from onDetach, onDestroyView and onDestroy, so the request is closed by whichever
        // teardown step comes first.
        AppTasksWrapper.getInstance().closeExecutedTask(taskPics);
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
