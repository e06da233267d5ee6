package com.pelnotro.label.gui.view.scroll;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when the user scrolls to within a few items of the end of a staggered
 * grid. A page is asked once; the next one only after the list has grown.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Items left below the last visible one when the next page is asked for, per span.
     */
    private static final int VISIBLE_THRESHOLD = 5;
    private static final int STARTING_PAGE_INDEX = 0;
    /**
     * Passed to getFooterViewType; a subclass without a footer row returns it unchanged.
     */
    private static final int NO_FOOTER_VIEW_TYPE = -1;

    private int currentPage = STARTING_PAGE_INDEX;
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so nothing is asked for before the first items arrive; the list growing from 0
     * is what arms the listener.
     */
    private boolean loading = true;
    /**
     * Scaled by span count: 5 items per span, so with 3 spans the next page is asked for once
     * fewer than 15 items lie past the last visible position.
     */
    private int visibleThreshold;

    private StaggeredGridLayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = VISIBLE_THRESHOLD * layoutManager.getSpanCount();
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();

        // A footer row at the end is not an item of the list.
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null && totalItemCount > 0 &&
                adapter.getItemViewType(totalItemCount - 1) == getFooterViewType(NO_FOOTER_VIEW_TYPE)) {
            totalItemCount--;
        }

        // One position per span comes back, and the largest one counts.
        int lastVisibleItemPosition = getLastVisibleItem(layoutManager.findLastVisibleItemPositions(null));

        // The list was emptied: start again from the first page.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE_INDEX;
            previousTotalItemCount = totalItemCount;
            // Only an emptied list goes back to waiting for the first page; a shrunk but non-empty
            // list keeps its loading state.
            if (totalItemCount == 0) {
                loading = true;
            }
        }

        // The list grew: the page asked for has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // With a threshold of 10 and 40 items, a last visible position of 31 asks for the next
        // page because 31 + 10 > 40.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    /**
     * An empty array gives 0, and so do spans that report -1 because they have no visible view,
     * since the maximum starts at 0.
     */
    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int position : lastVisibleItemPositions) {
            if (position > maxSize) {
                maxSize = position;
            }
        }
        return maxSize;
    }

    /**
     * Call when the list is reloaded from its first page.
     */
    public void resetState() {
        this.currentPage = STARTING_PAGE_INDEX;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    /**
     * View type of the adapter's footer row, if it has one; the default means no footer.
     */
    public int getFooterViewType(int defaultNoFooterViewType) {
        return defaultNoFooterViewType;
    }

    /**
     * Load the given page; totalItemsCount is the number of items already in the list.
     */
    public abstract void onLoadMore(int page, int totalItemsCount);
}
