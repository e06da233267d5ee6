package com.pelnotro.label.gui.fragments.menu.left.nav_partners;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.base.BaseAppCompatActivity;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.callback.UICallback;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.request.api.GetPartnersRequest;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.pelnotro.label.logic.services.fabric.FabricTrackerService;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.blankj.utilcode.util.ScreenUtils;
import com.dorlelio.sdk.model.Partner;
import com.dorlelio.sdk.model.PartnerDetails;
import com.dorlelio.sdk.model.PartnerList;
import com.dorlelio.sdk.model.ThumbSquare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shows partners grouped by type, with one titled grid of three columns for each type, and opens a
 * partner's site when it is tapped.
 */
public class PartnersFragment extends BaseFragment
{
    /**
     * Map key for partners whose type is missing or empty. It is used so those partners still go
     * into a section, shown without a title.
     */
    private final String EMPTY_KEY = "empty_key";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pull_layout)
    SwipeRefreshLayout pullLayout;
    @BindView(R.id.container_data)
    LinearLayout containerData;

    private List<Partner> items;
    /**
     * Keys are the raw type strings, so types that differ only in case get separate sections.
     */
    private HashMap<String, List<Partner>> dataMap; // partners grouped by type

    // task connection
    private AsyncTask taskPartners;

    /********************************************
     SYSTEM   ---   SYSTEM   ---   SYSTEM
     ********************************************/

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.partners_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ((BaseAppCompatActivity) activity).setMainToggle(toolbar, "");
        initItems();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if(activity != null && isAdded())
        {
            // refresh on swipe down
            pullListener();
            // get partners from server
            getPartners(true);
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

        // This list is replaced by the server's list on success, so the sort and refresh work on
        // that list.
        items = new ArrayList<>(); // partner list
        dataMap = new HashMap<>(); // partner data
    }

    private void getPartners(boolean showLoading)
    {
        if(showLoading)
            AppLoadViewUtil.getInstance().
                showBigLoad(getView());

        // request partners
        taskPartners = new GetPartnersRequest(
            new UICallback<PartnerList>()
            {
                // If the response is null, the items already held are kept and drawn again.
                @Override
                public void onSuccess(PartnerList response)
                {
                    // set items list
                    if(response != null && response.getItems() != null)
                        items = response.getItems();
                    //  Populate the list view data
                    populateList();
                }

                @Override
                public void onFailure(AppErrorResponse error)
                {
                    // hide loading view
                    AppLoadViewUtil.getInstance().
                        hideBigLoad(getView());
                    // manage response error
                    AppErrorManager.getInstance().
                        errorManager(error);
                }
            }).execute();
    }

    /**
     * Order matters: the sort runs before grouping so each section keeps its partners in type
     * order, and grouping runs before the views are built.
     */
    private void populateList()
    {
        if(activity != null && isAdded())
        {
            //sort list by partner type alphabetically
            sortPartnersByTypeAlphabetically();
            // group partners by type
            prepareData();
            // add data
            addData();
            // check if there are no items
            checkForResponseData(items);
        }
        // hide loading animation
        AppLoadViewUtil.getInstance().
            hideBigLoad(getView());
    }

    private void sortPartnersByTypeAlphabetically()
    {
        // Partners with null details or a null type sort first.
        Collections.sort(items, new Comparator<Partner>()
        {
            @Override
            public int compare(Partner item1, Partner item2)
            {
                String type1 = item1.getDetails() != null ? item1.getDetails().getType() : null;
                String type2 = item2.getDetails() != null ? item2.getDetails().getType() : null;
                if(type1 == null)
                    return type2 == null ? 0 : -1;
                else
                {
                    return  type2 == null ? 1 :
                        type1.compareToIgnoreCase(type2);
                }
            }
        });
    }

    /**
     * Rebuilt from scratch on every call, so a refresh drops sections that no longer exist.
     */
    private void prepareData()
    {
        // always clean list
        dataMap.clear();

        // Partners with null details or an empty type are grouped under EMPTY_KEY.
        for (Partner partner : items)
        {
            // extract details section
            PartnerDetails partnerDetails = partner.getDetails();
            // create dynamic category type
            String titleCategory = partnerDetails != null && !TextUtils.isEmpty(partner.getDetails().getType()) ?
                partner.getDetails().getType() : EMPTY_KEY;
            // add category
            if(!dataMap.containsKey(titleCategory))
            {
                List<Partner> data = new ArrayList<>(); // construct new list
                data.add(partner); // add partner to list
                dataMap.put(titleCategory, data); // add list with category
            }
            else
            {
                // get list and add partner to list
                List<Partner> data = dataMap.get(titleCategory);
                // add new partner
                data.add(partner);
                // set to data map
                dataMap.put(titleCategory, data);
            }
        }
    }

    /********************************************
     ... UI ...
     ********************************************/

    private void addData()
    {
        // always clean the view container
        containerData.removeAllViews();

        // sort map
        Map<String, List<Partner>> map = new TreeMap<>(dataMap);

        // iterate items
        for(Map.Entry m : map.entrySet())
        {
            // get type key without leading number prefix
            String key = String.valueOf(m.getKey()).replaceAll("^[0-9]+[ -]+", "").trim();
            // extract list from map
            List<Partner> sectionsItems = (List<Partner>) m.getValue();
            // extract view from xml
            View viewData = activity.getLayoutInflater().inflate(R.layout.partners_data_view, null);
            // init category title
            TextView type = viewData.findViewById(R.id.type);
            // INVISIBLE instead of GONE keeps the title's height, so the untitled section lines up
            // with the others.
            if(key.equals(EMPTY_KEY))
                type.setVisibility(View.INVISIBLE);
            else
            {
                type.setVisibility(View.VISIBLE);
                type.setText(key);
            }
            // the number of item per row
            int columnsPerItem = 3;
            // Integer division rounds down. With rowCount set to rows+1, 7 items give 2+1=3 rows,
            // and 6 items give one spare empty row.
            int rows = sectionsItems.size() / columnsPerItem;

            // extract grid from xml
            GridLayout gridLayout = viewData.findViewById(R.id.gridlayout);
            // clean the grid if we have something
            gridLayout.removeAllViews();
            // set grid alignment mode
            gridLayout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
            // order the grid elements
            gridLayout.setRowOrderPreserved(true);
            // add the number of columns per grid row to be 3 elements
            gridLayout.setColumnCount(columnsPerItem);
            // add the row count existing in table
            gridLayout.setRowCount(rows+1);

            // iterate the items
            for(Partner partner: sectionsItems)
            {
                // extract single item view to be inserted as grid item
                View view = activity.getLayoutInflater().inflate(R.layout.partners_grid_item, null);
                // init thumb from view
                ImageView thumb = view.findViewById(R.id.thumb);
                // extract object thumbnail
                ThumbSquare partnerItemThumbSquare = partner.getThumbSquare();
                // check for image link in partner item
                String url = AppAssets.getInstance().getUnSignedSDImageUrl(partnerItemThumbSquare);
                // load image in thumb image view
                AppLoadImage.getInstance().imageLoader(url, thumb, false);
                // create layout params
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                // Square cells that are one third of the screen width each, so three cells fill a
                // row of the full width.
                params.height = ScreenUtils.getScreenWidth() / columnsPerItem;
                params.width = ScreenUtils.getScreenWidth() / columnsPerItem;
                params.setGravity(Gravity.CENTER);
                view.setLayoutParams(params);
                // handle item click
                onItemClick(view, partner);
                // add item to grid view
                gridLayout.addView(view);
            }
            // add this data chunk to container
            containerData.addView(viewData);
        }
    }

    private void onItemClick(final View view, final Partner item)
    {
        if(view != null && item != null)
        {
            // The item null check inside the listener repeats the one here. Only the details and
            // the connection are checked when the tap happens.
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // validate connection
                    if(AppNetworkCheck.hasInternetConnection(activity, false)
                        && item != null && item.getDetails() != null)
                    {
                        // fabric tracking
                        FabricTrackerService.getInstance().trackSponsor(item);
                        // init
                        Intent intent = new Intent(activity, GeneralWebviewActv.class);
                        // on click start new web activity
                        intent.putExtra("EXTRA_URL", item.getDetails().getSite());
                        // The keys must match what GeneralWebviewActv reads.
                        intent.putExtra("EXTRA_TITLE", item.getDetails().getName());
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    private void pullListener()
    {
        // refresh on swipe down the main list
        pullLayout.setOnRefreshListener(
            new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override
                public void onRefresh()
                {
                    if(AppNetworkCheck.hasInternetConnection(activity, false))
                        refreshContent(); // update
                    else
                        pullLayout.setRefreshing(false);
                }
            });
    }

    private void refreshContent()
    {
        // delay the refresh
        new Handler().postDelayed(new Runnable()
        {
            // Runs 500 ms later without checking isAdded, unlike the notification refresh.
            @Override
            public void run()
            {
                // clean page items
                if(items != null)
                    items.clear();
                // get fresh data
                getPartners(true);
                // remove refresh animation
                pullLayout.setRefreshing(false);
            }
        }, 500L);

    }

    /********************************************
     Cancel all task started
     ********************************************/

    private void finishAll()
    {
        // Called from detach, destroy-view and destroy, so it may run more than once for the same
        // task.
        AppTasksWrapper.getInstance().
            closeExecutedTask(taskPartners);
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
