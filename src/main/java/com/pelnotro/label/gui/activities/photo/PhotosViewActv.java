/*
 * Shows the base class's asset list as a full-screen, swipeable photo pager and sends the page
 * actions back to base-class helpers. onCreate inflates the layout, binds the views, sets up the
 * toolbar and pager, then builds a PhotosViewAdapter from items, the event and the saved position.
 * Watch, vote and share requests from pages go to watchUpProcess, onPhotoVote and onPhotoShare.
 * Their results come back through the vote, report and asset callbacks, which patch the asset
 * where needed and refresh the adapter. Swiping to certain positions calls getAssetsData to load
 * more assets.
 */
package com.pelnotro.label.gui.activities.photo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.photo.adapter.PhotosViewAdapter;
import com.pelnotro.label.gui.activities.photo.bottom.BottomSheetPhotosFragment;
import com.pelnotro.label.gui.base.BasePhotoViewActiv;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.view.pager.animation.AppDepthPageTransformer;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.server.error.AppErrorResponse;
import com.pelnotro.label.logic.server.wrapper.AppTasksWrapper;
import com.dorlelio.sdk.model.Asset;

public class PhotosViewActv extends BasePhotoViewActiv implements IPhotoActions {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Pages kept alive on each side of the current one. It also sets the prefetch threshold in
     * onPageScrolled, so changing it moves the point where more assets are requested.
     */
    private final int OFF_SCREEN_LIMIT = 5;

    private PhotosViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentForActivity(R.layout.photos_view_actv);
        // Binding has to come before initActionbar and initItems, which read toolbar and
        // viewPager.
        ButterKnife.bind(this);

        initActionbar();
        initItems();
        populatePager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photos_view_context_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed;

        if (item.getItemId() == R.id.menu_option_more) {
            BottomSheetPhotosFragment bottomSheetDialogFragment = new BottomSheetPhotosFragment(this);
            // The sheet is built around this activity and shown through the support fragment
            // manager; returning true marks the menu item as handled.
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
            processed = true;
        } else {
            processed = super.onOptionsItemSelected(item);
        }
        return processed;
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
    }

    private void initActionbar() {
        // getSupportActionBar is only set after this call; the indicator line dereferences it
        // without the null check that the title line applies.
        setActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);

        if (actionBar != null)
            actionBar.setTitle("");
    }

    private void initItems() {
        this.viewPager.setOffscreenPageLimit(OFF_SCREEN_LIMIT);
    }

    /**
     * Does nothing when items is null. The adapter is built only while the pager has none; later
     * calls hand the current items to the existing adapter. Afterwards the pager jumps to the
     * position stored in the base class and gets its page listener.
     */
    private void populatePager() {
        if (items != null) {

            if (this.viewPager != null && this.viewPager.getAdapter() == null) {
                adapter = new PhotosViewAdapter(this, items, super.getEvent());
                this.viewPager.setAdapter(adapter);
            } else {
                adapter.updateAdapter(items);
            }

            this.viewPager.setPageTransformer(true, new AppDepthPageTransformer());
            this.viewPager.setCurrentItem(super.getCurrentPosition());
            onPageChangeListener();
        }
    }

    private void onPageChangeListener() {
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // With OFF_SCREEN_LIMIT at 5, the fetch fires when position + 6 is a multiple of 25,
            // so at positions 19, 44, 69 and so on. It is skipped while the assets task is
            // running, when the base class reports no more items, or when there is no connection.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // load the next page of assets shortly before the end of the current batch
                if (position > 0 && (position + OFF_SCREEN_LIMIT + 1) % 25 == 0 && !AppTasksWrapper.getInstance().taskIsRunning(getAssetsTask()) && !isNoMoreItems() && AppNetworkCheck.hasInternetConnection(PhotosViewActv.this, false))
                    getAssetsData(getEvent());
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the base class's current position in step with the page on screen.
                setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onPhotoWatchAction(Asset asset) {
        watchUpProcess(asset);
    }

    @Override
    public void onPhotoVoteAction(Asset asset) {
        onPhotoVote(asset, getEvent());
    }

    @Override
    public void onPhotoShareAction(Asset asset) {
        onPhotoShare(asset);
    }

    @Override
    public void onVoteSucces(Asset asset) {
        // The vote is counted locally instead of being fetched again: a null count becomes 1,
        // otherwise it grows by one, so 3 becomes 4. The refresh below then redraws every page, so
        // the new count and the filled icon appear.
        if (asset != null) {
            asset.setVoted(true);

            Integer voteUp = asset.getVoteUp();
            if (voteUp == null)
                asset.setVoteUp(1);
            else
                asset.setVoteUp(voteUp + 1);
        }
        updateAdapter();
    }

    @Override
    public void onVoteFaild(Asset asset, AppErrorResponse error) {
        // A 403 is shown as an already-cast vote; any other status, or a null error, goes to the
        // shared error manager.
        if (error != null && error.getErrorStatusCode() == AppErrorResponse.ERR_403)
            AppDialogs.getInstance().error(getString(R.string.already_voted)).show();
        else
            AppErrorManager.getInstance().errorManager(error);
        // The asset is marked voted on both branches, so after the refresh its page shows the
        // filled icon and binds no vote listener.
        if (asset != null)
            asset.setVoted(true);

        updateAdapter();
    }

    @Override
    public void onReportSucces(Asset asset) {
        updateAdapter();
    }

    /**
     * A 403 means the report already exists. A report does not count as a vote.
     */
    @Override
    public void onReportFaild(Asset asset, AppErrorResponse error) {
        // Same split as in onVoteFaild: a 403 gets its own dialog, and every other case, including
        // a null error, goes to the error manager.
        if (error != null && error.getErrorStatusCode() == AppErrorResponse.ERR_403)
            AppDialogs.getInstance().error(getString(R.string.already_reported)).show();
        else
            AppErrorManager.getInstance().errorManager(error);

        updateAdapter();
    }

    @Override
    public void onReceiveAssets() {
        // Redraws the pager from items after an assets load reports back through this callback.
        updateAdapter();
    }

    /**
     * Callbacks that arrive before populatePager has created the adapter just skip the refresh.
     */
    private void updateAdapter() {
        if (adapter != null)
            adapter.updateAdapter(items);
    }
}
