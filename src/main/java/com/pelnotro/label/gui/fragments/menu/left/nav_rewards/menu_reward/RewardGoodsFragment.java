/*
 * Shows reward goods fetched from the server, grouped under category headings. Once the activity
 * exists, a GetRewardsList task runs. Its success callback stores the returned list in items.
 * populateView then sorts that list by cleaned category name, buckets it into dataWorkMap and
 * rebuilds the container, with one heading view per category and one row per reward.
 * Pull-to-refresh and login changes both reload after a short delay by calling the request
 * directly. Tapping a row opens the details screen with the reward as JSON, and the running task
 * is closed on detach and on view or fragment destruction.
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
import com.pelnotro.label.gui.activities.reward.details.RewardDetailsActv;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetRewardsList;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppPrettyTime;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.blankj.utilcode.util.ScreenUtils;
import com.dorlelio.sdk.model.Reward;
import com.dorlelio.sdk.model.RewardDetails;
import com.dorlelio.sdk.model.RewardList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RewardGoodsFragment extends BaseFragment
{
    /**
     * Assigned by the ButterKnife binding in onViewCreated, so it is usable only from that point
     * on; initItems sets its spinner colours.
     */
    @BindView(R.id.pull_layout)
    SwipeRefreshLayout pullLayout;

    /**
     * Holds one inflated category view per group, cleared and refilled on each populateView.
     */
    @BindView(R.id.rewards_container)
    LinearLayout containerRewards;

    /**
     * Handle to the request in flight; startLoadData checks it to avoid starting a second request,
     * and finishAll closes it.
     */
    private AsyncTask taskRewards;
    /**
     * Replaced wholesale by the response list on success; a null response or null list leaves the
     * previous rewards, which are then redrawn unchanged.
     */
    private List<Reward> items;
    /**
     * Maps each category name to its rewards; the linked map keeps insertion order, so groups
     * appear in the order their first reward has in the sorted list.
     */
    private LinkedHashMap<String, List<Reward>> dataWorkMap;
    /**
     * Map key for rewards with no details or an empty category; it is shown as the
     * reward_other_category string rather than as a name.
     */
    private final String EMPTY_KEY = "empty_key";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.reward_goods_fragment, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initItems, which touches pullLayout.
        ButterKnife.bind(this, view);
        initItems();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The refresh listener and the first load both need the host activity, so both are skipped
        // when it is missing or the fragment is not added.
        if (activity != null && isAdded())
        {
            pullListener();
            startLoadData();
        }
    }


    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged)
    {
        // Reloads the list when login state changes, through the same delayed path that
        // pull-to-refresh uses.
        refreshContent();
    }


    private void initItems()
    {
        pullLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2, R.color.refresh_color_3, R.color.refresh_color_4);
        items = new ArrayList<>();
        dataWorkMap = new LinkedHashMap<>();
    }


    private void startLoadData()
    {
        // A request still running blocks a new one here; refreshContent calls getRewardsProcess
        // directly and so bypasses this check.
        if (!AppTasksWrapper.getInstance().taskIsRunning(taskRewards))
        {
            getRewardsProcess();
        }
    }


    private void getRewardsProcess()
    {
        // The big loader stays up until populateView finishes or onFailure hides it.
        AppLoadViewUtil.getInstance().showBigLoad(getView());

        taskRewards = new GetRewardsList(new UICallback<RewardList>()
        {
            @Override
            public void onSuccess(RewardList response)
            {
                if (response != null && response.getItems() != null)
                {
                    items = response.getItems();
                }

                populateView();
            }

            @Override
            public void onFailure(AppErrorResponse error)
            {
                AppLoadViewUtil.getInstance().hideBigLoad(getView());
                // On failure the old views and items stay as they were; only the loader is removed
                // and the error is handed to the error manager.
                AppErrorManager.getInstance().errorManager(error);
            }
        }).execute();
    }


    private void populateView()
    {
        // Callbacks can arrive after the fragment has left its activity; this check keeps
        // getString and view inflation from running without a host.
        if (isAdded())
        {
            // Order matters: prepareData walks the sorted list, so categories and the rewards
            // inside each one keep sorted order.
            sortPlayersByCategoryName();
            prepareData();
            addDataToView();
            checkForResponseData(items);
            AppLoadViewUtil.getInstance().hideBigLoad(getView());
        }
    }


    private void sortPlayersByCategoryName()
    {
        Collections.sort(items, new Comparator<Reward>()
        {
            @Override
            public int compare(Reward item1, Reward item2)
            {
                // Null categories go after every non-null one, so the EMPTY_KEY group built from
                // them lands at the end.
                if (item1.getDetails().getCategory() == null && item2.getDetails().getCategory() == null)
                {
                    //if both values are null return 0
                    return 0;
                }
                if (item1.getDetails().getCategory() == null)
                {
                    //if item1 is null put it after item2
                    return 1;
                }
                if (item2.getDetails().getCategory() == null)
                {
                    //if item2 is null put it before item1
                    return -1;
                }

                // The regex removes each run of digits followed by hyphens, so "01-Shirts" and
                // "Shirts" compare equal; prepareData derives its keys the same way, which keeps
                // each group's members adjacent.
                String item1Category = AppUtils.getInstance().decodeString(item1.getDetails().getCategory()).replaceAll("[0-9]+[-]+", "").trim();
                String item2Category = AppUtils.getInstance().decodeString(item2.getDetails().getCategory()).replaceAll("[0-9]+[-]+", "").trim();

                //sorting case insensitive
                return item1Category.compareToIgnoreCase(item2Category);
            }
        });
    }


    private void prepareData()
    {
        // Cleared so that a refresh rebuilds the groups instead of appending to the previous ones.
        dataWorkMap.clear();

        for (Reward reward : items)
        {
            String key;

            RewardDetails rewardDetails = reward.getDetails();

            // Missing details and a null or empty category all map to EMPTY_KEY, since
            // TextUtils.isEmpty treats null and "" alike.
            if (rewardDetails == null || TextUtils.isEmpty(reward.getDetails().getCategory()))
            {
                key = EMPTY_KEY;
            }
            else
            {
                key = AppUtils.getInstance().decodeString(reward.getDetails().getCategory()).replaceAll("[0-9]+[-]+", "").trim();
            }

            // The first reward seen for a key creates its list, and later ones append, preserving
            // sorted order within the group.
            if (!dataWorkMap.containsKey(key))
            {
                List<Reward> data = new ArrayList<>();
                data.add(reward);
                dataWorkMap.put(key, data);
            }
            else
            {
                List<Reward> data = dataWorkMap.get(key);
                data.add(reward);
                dataWorkMap.put(key, data);
            }
        }
    }


    private void addDataToView()
    {
        // Without clearing, every refresh would stack another copy of all categories.
        containerRewards.removeAllViews();

        for (Map.Entry<String, List<Reward>> entry : dataWorkMap.entrySet())
        {
            final String key = entry.getKey().trim();
            List<Reward> categoryItems = entry.getValue();

            // Lists built by prepareData always hold at least one reward, so this skip only guards
            // against empty entries.
            if (categoryItems == null || categoryItems.isEmpty())
            {
                continue;
            }

            // CATEGORY CONTAINER
            View categoryView = activity.getLayoutInflater().inflate(R.layout.reward_good_category_view, null);

            // CATEGORY NAME
            AppCompatTextView categoryName = (AppCompatTextView) categoryView.findViewById(R.id.reward_category_name);

            // ITEMS CONTAINER
            LinearLayout categoryContainer = (LinearLayout) categoryView.findViewById(R.id.reward_category_container);

            // EMPTY_KEY is an internal marker, so its group gets the localised label instead of
            // the raw key.
            if (key.equals(EMPTY_KEY))
            {
                categoryName.setText(getString(R.string.reward_other_category));
            }
            else
            {
                categoryName.setText(key);
            }

            for (final Reward reward : categoryItems)
            {
                // ITEM CONTAINER
                View rewardView = activity.getLayoutInflater().inflate(R.layout.reward_good_item_row, null);

                // NEW
                AppCompatTextView rewardIsNew = (AppCompatTextView) rewardView.findViewById(R.id.reward_is_new);
                addRewardIsNew(reward, rewardIsNew);

                // IMAGE
                AppCompatImageView rewardThumb = (AppCompatImageView) rewardView.findViewById(R.id.reward_thumbnail);
                addRewardThumbnail(reward, rewardThumb);

                // COST
                AppCompatTextView rewardPoints = (AppCompatTextView) rewardView.findViewById(R.id.reward_points);
                addRewardPoints(reward, rewardPoints);

                // TITLE
                AppCompatTextView rewardName = (AppCompatTextView) rewardView.findViewById(R.id.reward_name);
                addRewardName(reward, rewardName);

                //  EXPIRATION DATE
                final AppCompatTextView rewardExpiredDate = (AppCompatTextView) rewardView.findViewById(R.id.reward_expired_date);
                addRewardDate(reward, rewardExpiredDate);

                // LISTENER
                addRewardClick(reward, rewardView);

                // Inflating with a null parent drops the row root's layout attributes, so the size
                // is set here. A 1080 by 1920 px screen gives 469 by 640 px, about 2.3 rows across
                // the width.
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth() / 2.3), (ScreenUtils.getScreenHeight() / 3));
                rewardView.setLayoutParams(llp);

                categoryContainer.addView(rewardView);
            }

            containerRewards.addView(categoryView);
        }
    }


    private void addRewardIsNew(@Nullable Reward reward, @Nullable AppCompatTextView textView)
    {
        if (reward != null && textView != null)
        {
            try
            {
                // Current time is taken in seconds, so getAvailable is compared as a Unix time in
                // seconds.
                long currentTime = System.currentTimeMillis() / 1000;
                long availableTime = reward.getDetails().getAvailable();

                // The absolute difference also marks rewards available up to a week ahead as new.
                // Available 3 days ago gives 259200, under 604800, so the badge shows; 8 days ago
                // gives 691200, so it is hidden.
                if (Math.abs(currentTime - availableTime) > 604800) // one week in seconds
                {
                    textView.setVisibility(View.GONE);
                }
                else
                {
                    textView.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception ex)
            {
                AppExceptionManager.getInstance().processException(ex);
                // Any failure, such as missing details, hides the badge with INVISIBLE, which
                // keeps its space, unlike the GONE used above.
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }


    private void addRewardThumbnail(@Nullable Reward reward, @Nullable AppCompatImageView imageView)
    {
        if (reward != null && imageView != null)
        {
            String imageUrl = AppAssets.getInstance().getUnSignedSDImageUrl(reward);
            AppLoadImage.getInstance().imageLoader(imageUrl, imageView, false);
        }
    }


    private void addRewardPoints(@Nullable Reward reward, @Nullable AppCompatTextView textView)
    {
        if (reward != null && textView != null)
        {
            // A null or zero cost hides the points label, and INVISIBLE keeps its space in the
            // row.
            if (reward.getDetails() != null && reward.getDetails().getCost() != null && reward.getDetails().getCost() != 0)
            {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.valueOf(reward.getDetails().getCost()));
            }
            else
            {
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }


    private void addRewardName(@Nullable Reward reward, @Nullable AppCompatTextView textView)
    {
        if (reward != null && textView != null)
        {
            if (reward.getDetails() != null && !TextUtils.isEmpty(reward.getDetails().getTitle()))
            {
                textView.setVisibility(View.VISIBLE);
                // Titles go through decodeString before display, the same way category names do.
                textView.setText(AppUtils.getInstance().decodeString(reward.getDetails().getTitle()));
            }
            else
            {
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }


    private void addRewardDate(@Nullable Reward reward, @Nullable AppCompatTextView textView)
    {
        if (reward != null && textView != null)
        {
            try
            {
                long currentTime = System.currentTimeMillis() / 1000;
                long expiredTime = reward.getDetails().getExpires();

                // A past expiry uses the reward_expired_date format and a future one uses
                // reward_expired_in_date; both fill in the pretty-printed expiry. Equal times
                // count as not yet expired.
                if (currentTime > expiredTime)
                {
                    textView.setText(String.format(BFanLabelApplication.getContext().getString(R.string.reward_expired_date),
                                                   AppPrettyTime.getInstance().getPrettyTime(expiredTime)));
                }
                else
                {
                    textView.setText(String.format(BFanLabelApplication.getContext().getString(R.string.reward_expired_in_date),
                                                   AppPrettyTime.getInstance().getPrettyTime(expiredTime)));
                }
            }
            catch (Exception ex)
            {
                AppExceptionManager.getInstance().processException(ex);
                // On any failure the date is hidden but keeps its space.
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }


    private void addRewardClick(@Nullable final Reward reward, @Nullable View view)
    {
        if (reward != null && view != null)
        {
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(getActivity(), RewardDetailsActv.class);
                    // The reward travels as a JSON string under EXTRA_REWARD, so RewardDetailsActv
                    // must read that same key and parse the same model.
                    intent.putExtra("EXTRA_REWARD", AppGson.getInstance().objectToJson(reward));
                    startActivity(intent);
                }
            });
        }
    }


    /*
     * PULL TO REFRESH
     */
    private void pullListener()
    {
        pullLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Without a connection no request is made, so the spinner is stopped here;
                // otherwise refreshContent stops it.
                if (AppNetworkCheck.hasInternetConnection(activity, false))
                {
                    refreshContent();
                }
                else
                {
                    pullLayout.setRefreshing(false);
                }
            }
        });
    }


    private void refreshContent()
    {
        // The reload runs 500 ms later on the current thread's looper, and the spinner is cleared
        // right after the request starts, not when it returns.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The fragment may have been removed during the delay.
                if (isAdded())
                {
                    AppUtils.getInstance().cleanList(items, null);
                    getRewardsProcess();
                    pullLayout.setRefreshing(false);
                }
            }
        }, 500);
    }


    /**
     * Runs from onDestroyView, onDetach and onDestroy, so closeExecutedTask can receive the same
     * task up to three times.
     */
    private void finishAll()
    {
        // CLOSE TASK RUNNING
        AppTasksWrapper.getInstance().closeExecutedTask(taskRewards);
    }


    @Override
    public void onDetach()
    {
        super.onDetach();
        finishAll();
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        finishAll();
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        finishAll();
    }
}
