/*
 * Shows the user's redeems as titled groups of rows, rebuilt by hand inside one container.
 * onActivityCreated registers the bus listener, sets the swipe handler and starts
 * GetRedeemListRequest. Each successful page is appended to items. Then addPrepareData splits
 * items into a not-active group and a historical group, and addDataToView redraws every row.
 * Swipe-to-refresh, login changes and RewardWasBought or RewardWasActivated events all go through
 * refreshContent, which cancels the task, empties the data and loads again from the start. The
 * teardown callbacks cancel the running task, and onDestroy also unregisters the listener.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_rewards.menu_reward;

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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.ReedemStatusType;
import com.pelnotro.label.gui.activities.reward.details.RewardDetailsActv;
import com.pelnotro.label.gui.activities.reward.use.RewardUseActv;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.base.UserCenter;
import com.pelnotro.label.logic.bus.AppBusListener;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.models.RewardNotActive;
import com.pelnotro.label.logic.models.RewardWasActivated;
import com.pelnotro.label.logic.models.RewardWasBought;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetRedeemListRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppPrettyTime;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.blankj.utilcode.util.ScreenUtils;
import com.dorlelio.sdk.model.Redeem;
import com.dorlelio.sdk.model.RedeemList;
import com.dorlelio.sdk.model.Reward;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Needs the base class to supply the activity field and the checkForResponseData and
 * onLoginStatusChanged hooks used below.
 */
public class RewardRedeemedFragment extends BaseFragment{


    /**
     * Assigned during ButterKnife.bind in onViewCreated, so it is null before that and must not be
     * touched earlier.
     */
    @BindView(R.id.pull_layout)
    SwipeRefreshLayout pullLayout;

    @BindView(R.id.redeem_container)
    LinearLayout containerRedeems;


    // Tracking list
    private List<Redeem> items;
    /**
     * Keys are localized category titles. Insertion order is kept, so the not-active group is
     * drawn above the historical group.
     */
    private LinkedHashMap<String, List<Redeem>> dataWorkMap;

    // Manage background tasks
    private AsyncTask taskRedeemed;

    // Class members
    private BusListener busListener;

    // ************************************************
    //                      CORE
    // ************************************************


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager attaches it.
        return inflater.inflate(R.layout.reward_redeemed_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before initItems, because initItems already uses pullLayout.
        ButterKnife.bind(this, view);
        initItems();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If the fragment is no longer attached, it neither registers for events nor starts a
        // load.
        if(activity == null || !isAdded()) return;

        // Registers for purchase and activation events, so that those events can restart the list.
        AppBusProvider.getInstance().registerBus(busListener);

        pullListener();
        startLoadData();
    }

    /**
     * A login change drops the current list and loads it again.
     */
    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
        refreshContent();
    }

    /**
     * When the view is recreated, the old listener is unregistered first so it stops receiving
     * events; the lists then start empty.
     */
    private void initItems(){
        if (busListener != null) {
            AppBusProvider.getInstance().unregisterBus(busListener);
        }
        busListener = new BusListener();
        items = new ArrayList<>();
        pullLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2,
                R.color.refresh_color_3, R.color.refresh_color_4);
        dataWorkMap = new LinkedHashMap<>();
    }


    private void startLoadData(){
        // Skips the request if the last stored task is still running, so two loads never append
        // into the same list.
        if(!AppTasksWrapper.getInstance().taskIsRunning(taskRedeemed)){
            getRedeemList();
        }
    }

    /**
     * Loads one page at the offset derived from the items already held. taskRedeemed is replaced
     * on every page, so cancelling it always stops the newest request. The big loader shows for
     * each page and is hidden in populateView or onFailure.
     */
    private void getRedeemList(){
        AppLoadViewUtil.getInstance().showBigLoad(getView());
        taskRedeemed = new GetRedeemListRequest(AppUtils.getInstance().calculateOffset(items),
                new UICallback<RedeemList>() {
            @Override
            public void onSuccess(RedeemList response) {
                // Each page is added to the items; a full page asks for the next one.
                if(response != null){
                    items.addAll(response.getItems());
                }
                populateView();
                // A page of exactly 25 counts as full. With 60 redeems, pages of 25, 25 and 10
                // arrive, and the page of 10 ends the chain. With exactly 50, a third page comes
                // back empty and stops it.
                if(response != null && response.getItems().size() == 25) getRedeemList();
            }

            @Override
            public void onFailure(AppErrorResponse error) {
                // The items already loaded stay on screen; only the loader is removed.
                AppLoadViewUtil.getInstance().hideBigLoad(getView());
                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }

    private void populateView(){
        // Important check as it could come from callbacks that are still running after the
        // fragment is detached and the fragment life cycle
        if (!isAdded()) return;
        // The map has to be rebuilt before it is drawn, and the loader is hidden only after both
        // steps.
        addPrepareData();
        addDataToView();
        checkForResponseData(items);
        AppLoadViewUtil.getInstance().hideBigLoad(getView());
    }



    /**
     * Rebuilds both groups from the whole items list on every page, so earlier pages are never
     * counted twice. For example, 3 not-active and 5 other redeems post a count of 3 and give map
     * entries of 3 and 5.
     */
    private void addPrepareData(){
        if(dataWorkMap != null) dataWorkMap.clear();
        List<Redeem> isNotRedeemsActive = new ArrayList<>();
        List<Redeem> othersRedeems = new ArrayList<>();
        for(Redeem itemRow : items){
            // ReedemStatusType decides the group; anything not classed as not-active goes to the
            // historical group, whatever its status.
            if(ReedemStatusType.isNotRedeemActive(itemRow)){
                isNotRedeemsActive.add(itemRow);
            }else {
                othersRedeems.add(itemRow);
            }
        }
        // A null map also skips posting the count.
        if(dataWorkMap == null) return;
        // Tells bus subscribers how many redeems are not yet active, recomputed after each page.
        AppBusProvider.getInstance().postObject(new RewardNotActive(isNotRedeemsActive.size()));

        // The map was cleared above, so each group is put fresh from all the items loaded.
        if(dataWorkMap.containsKey(BFanLabelApplication.getContext()
                .getString(R.string.redeem_category_no_active))){
            List<Redeem> stor = dataWorkMap.get(BFanLabelApplication.getContext()
                    .getString(R.string.redeem_category_no_active));
            stor.addAll(isNotRedeemsActive);
            dataWorkMap.put(BFanLabelApplication.getContext()
                    .getString(R.string.redeem_category_no_active), stor);
        }else {
            dataWorkMap.put(BFanLabelApplication.getContext()
                    .getString(R.string.redeem_category_no_active), isNotRedeemsActive);
        }


        if(dataWorkMap.containsKey(BFanLabelApplication.getContext()
                .getString(R.string.redeem_category_historical))){
            List<Redeem> stor = dataWorkMap.get(BFanLabelApplication.getContext()
                    .getString(R.string.redeem_category_historical));
            stor.addAll(othersRedeems);
            dataWorkMap.put(BFanLabelApplication.getContext()
                    .getString(R.string.redeem_category_historical), stor);
        }else {
            dataWorkMap.put(BFanLabelApplication.getContext()
                    .getString(R.string.redeem_category_historical), othersRedeems);
        }

    }



    /**
     * Discards all existing rows and inflates every category and row again, so the cost grows with
     * each appended page.
     */
    private void addDataToView(){
        containerRedeems.removeAllViews();
        for(Map.Entry<String, List<Redeem>> entry : dataWorkMap.entrySet()){
            String category = entry.getKey().trim();
            List<Redeem> catItems = entry.getValue();
            // An empty group gets no header at all. With no not-active redeems, only the
            // historical title appears.
            if(catItems.isEmpty()) continue;
            // Inflated with a null parent, so the root layout attributes from the XML are dropped;
            // rows get explicit params further down for this reason.
            View categoryView = BFanLabelApplication.getActivity().getLayoutInflater()
                    .inflate(R.layout.reward_redeemed_category_view, null);

            AppCompatTextView categoryName = (AppCompatTextView) categoryView.findViewById(R.id.redeem_category_name);
            LinearLayout categoryContainer = (LinearLayout) categoryView.findViewById(R.id.redeem_category_container);
            categoryName.setText(String.valueOf(category));

            for(Redeem itemRow : catItems){
                View redeemView = BFanLabelApplication.getActivity().getLayoutInflater()
                        .inflate(R.layout.reward_redeemed_item_row, null);
                Reward reward = itemRow.getReward();

                AppCompatImageView redeemThumb = (AppCompatImageView) redeemView.findViewById(R.id.redeem_thumbnail);
                // Each helper returns early on a null reward or a missing view, leaving the row's
                // default contents.
                addRedeemThumbnail(reward, redeemThumb);

                AppCompatTextView redeemName = (AppCompatTextView) redeemView.findViewById(R.id.redeem_name);
                addRedeemName(reward, redeemName);

                AppCompatTextView redeemExpiredDate = (AppCompatTextView) redeemView
                        .findViewById(R.id.redeem_expired_date);
                addRedeemDate(itemRow, redeemExpiredDate);

                AppCompatImageView redeemStatusIcon = (AppCompatImageView) redeemView
                        .findViewById(R.id.status_icon);
                AppCompatTextView redeemStatusInfo = (AppCompatTextView) redeemView
                        .findViewById(R.id.status_info);
                // ReedemStatusType sets both the status icon and the status text for this redeem.
                ReedemStatusType.addRedeemUsedStatus(itemRow, redeemStatusIcon, redeemStatusInfo);

                AppCompatImageView redeemArrow = (AppCompatImageView) redeemView
                        .findViewById(R.id.redeem_arrow);
                addRedeemArrow(itemRow, redeemArrow);
                addRedeemClick(itemRow, redeemView);

                // Each row takes the full screen width and a fifth of its height
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ScreenUtils.getScreenWidth(),
                        ScreenUtils.getScreenHeight() / 5
                );
                // Without these params the row would have no size from its XML root, because it
                // was inflated with a null parent.
                redeemView.setLayoutParams(params);
                categoryContainer.addView(redeemView);
            }
            containerRedeems.addView(categoryView);
        }
    }



    /**
     * The thumbnail URL comes from AppAssets for this reward and is loaded into the row's image
     * view.
     */
    private void addRedeemThumbnail(@Nullable Reward reward,
                                   @Nullable AppCompatImageView redeemThumb){
        if(reward == null || redeemThumb == null) return;
        String thumbUrl = AppAssets.getInstance().getUnSignedSDImageUrl(reward);
        AppLoadImage.getInstance().imageLoader(thumbUrl, redeemThumb, false);
    }



    private void addRedeemName(@Nullable Reward reward, @Nullable AppCompatTextView redeemName){
        if(reward == null || redeemName == null)
            return;
        // INVISIBLE rather than GONE keeps the title's space, so rows without a title still line
        // up.
        if(reward.getDetails() == null || TextUtils.isEmpty(reward.getDetails().getTitle())){
            redeemName.setVisibility(View.INVISIBLE);
        }
        else {
            redeemName.setVisibility(View.VISIBLE);
            redeemName.setText(AppUtils.getInstance()
                    .decodeString(reward.getDetails().getTitle()));
        }
    }



    /**
     * Compares in epoch seconds: the current time is divided by 1000 to match expires. For a
     * not-active redeem with now 1000 and expires 1200, it shows the "expires in" text; with
     * expires 900, it shows the expired text. A used redeem shows its update time, and an expired
     * one shows the expiry. Any other status leaves the text as inflated.
     */
    private void addRedeemDate(@Nullable Redeem redeem, @Nullable AppCompatTextView shortDetails){
        if(redeem == null || shortDetails == null) return;
        Reward reward = redeem.getReward();
        try{
            long now = System.currentTimeMillis() / 1000L;
            // A missing reward or details throws here, which the catch turns into a hidden field.
            long expired = reward.getDetails().getExpires();
            if(ReedemStatusType.isNotRedeemActive(redeem)){
                if(now > expired) {
                    shortDetails.setText(String.format(BFanLabelApplication.getContext().getString(R.string
                            .reward_expired_date), AppPrettyTime.getInstance().getPrettyTime(expired)));
                }else {
                    shortDetails.setText(String.format(BFanLabelApplication.getContext().getString(R.string
                            .reward_expired_in_date), AppPrettyTime.getInstance().getPrettyTime(expired)));
                }
            }else if(ReedemStatusType.isRedeemUsed(redeem)){
                long usedAt = redeem.getUpdateTime();
                shortDetails.setText(String.format(BFanLabelApplication.getContext().getString(R.string
                        .redeem_used_at), AppPrettyTime.getInstance().getPrettyTime(usedAt)));
            }else if(ReedemStatusType.isRedeemExpired(redeem)){

                shortDetails.setText(String.format(BFanLabelApplication.getContext().getString(R.string
                        .reward_expired_date), AppPrettyTime.getInstance().getPrettyTime(expired)));
            }
        }catch (Exception ex){
            AppExceptionManager.getInstance().processException(ex);
            // Hides only the date text; the rest of the row still shows.
            shortDetails.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The arrow marks rows that open the details screen. GONE removes its space on the other rows.
     */
    private void addRedeemArrow(@Nullable Redeem redeem, @Nullable AppCompatImageView redeemArrow){
        if(redeem == null || redeemArrow == null) return;
        if(ReedemStatusType.isNotRedeemActive(redeem)){
            redeemArrow.setVisibility(View.VISIBLE);
        }else{
            redeemArrow.setVisibility(View.GONE);
        }
    }



    /**
     * A tap needs a connection and a logged-in user; otherwise it shows the login dialog.
     * Not-active redeems open the details screen, and all others open the use screen. The redeem
     * is passed as JSON under "EXTRA_REDEEM".
     */
    private void addRedeemClick(@Nullable final Redeem redeem, @Nullable View view){
        if(redeem == null || view == null) return;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AppNetworkCheck.hasInternetConnection(activity, false))
                    return;
                if(!UserCenter.getInstance().isUserLogIn()){
                    AppDialogs.getInstance().login().show();
                    return;
                }
                if(ReedemStatusType.isNotRedeemActive(redeem)){
                    Intent detailsIntent = new Intent(activity,
                            RewardDetailsActv.class);
                    detailsIntent.putExtra("EXTRA_REDEEM", AppGson
                            .getInstance().objectToJson(redeem));
                    startActivity(detailsIntent);
                }else {
                    Intent useIntent = new Intent(activity, RewardUseActv.class);
                    useIntent.putExtra("EXTRA_REDEEM", AppGson
                            .getInstance().objectToJson(redeem));
                    startActivity(useIntent);
                }
            }
        });
    }




    private void pullListener(){
        pullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the spinner is stopped at once and the list is left as it is.
                if(AppNetworkCheck.hasInternetConnection(activity, false)){
                    refreshContent();
                }else {
                    pullLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * The work runs half a second later on the thread that called this method. isAdded is checked
     * again because the fragment may detach during the delay. The swipe spinner stops as soon as
     * the new load starts, and the big loader takes over.
     */
    private void refreshContent(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isAdded()) return;
                // A page still loading would land in the cleared list, so it is cancelled first.
                AppTasksWrapper.getInstance().closeExecutedTask(taskRedeemed);
                AppUtils.getInstance().cleanList(items, null);
                if(dataWorkMap != null)
                    dataWorkMap.clear();
                getRedeemList();
                pullLayout.setRefreshing(false);
            }
        }, 500);
    }


    // ************************************************
    //             EXIT FROM PAGE
    // ************************************************


    private void finishAll(){
        // Runs from onDetach, onDestroyView and onDestroy, so it can be called up to three times
        // in one teardown.
        AppTasksWrapper.getInstance().closeExecutedTask(taskRedeemed);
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
        // Unregistered only here, matching the registration in onActivityCreated. Recreated views
        // are handled in initItems.
        AppBusProvider.getInstance().unregisterBus(busListener);
    }


    // ************************************************
    //                 BUS
    // ************************************************


    private class BusListener extends AppBusListener {


        @Subscribe
        public void getMessage(@NonNull RewardWasBought data){
            // A detached fragment ignores the event, and without a connection the current list is
            // kept.
            if(!isAdded()) return;
            if(AppNetworkCheck.isConnection(activity))
                refreshContent();
        }

        @Subscribe
        public void getMessage(@NonNull RewardWasActivated data){
            // Same rule as for purchases: refreshes only when attached and connected.
            if(!isAdded()) return;
            if(AppNetworkCheck.isConnection(activity))
                refreshContent();
        }
    }

}
