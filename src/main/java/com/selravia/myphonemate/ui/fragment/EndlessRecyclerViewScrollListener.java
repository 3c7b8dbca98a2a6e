/*
 * Keeps, across scroll events, the item count seen at the last finished load and whether a load is
 * pending, and asks the subclass for the next page once the last visible item nears the end. A
 * subclass implements onLoadMore to fetch and append items; the next scroll that sees more items
 * than before ends the pending state.
 */
package com.selravia.myphonemate.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the grid is scrolled to within a few rows of its end. Pages are counted
 * from 1 for the first extra load; a load that adds no items stops further calls, and resetState
 * starts the count again when the list is replaced.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private GridLayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        // The threshold counts rows, so it is multiplied by the span count: with 2 columns,
        // loading starts 10 items before the end.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();

        // A smaller count means the list was replaced or cleared; the page count restarts and, for
        // an empty list, a load is treated as pending.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }

        // More items than at the last load means that load has finished.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // Example: 20 items in 2 columns (threshold 10), last visible position 11; 11 + 10 > 20,
        // so page 1 is asked for with 20 items, and loading stays true until the count grows.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    public void resetState() {
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
