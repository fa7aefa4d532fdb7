/*
 * Asks a subclass to load more rows, through loadMore, when a RecyclerView using the given
 * LinearLayoutManager scrolls near the end of its items.
 */
package com.symelix.android.Interface;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private final int visibleThreshold;

    public EndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int firstVisibleItem = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int visibleItemCount = layoutManager.findFirstVisibleItemPosition();

        // Load the next page once the end of the list comes within the threshold
        if (firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount && visibleItemCount >= 0) {
            loadMore();
        }
    }

    public abstract void loadMore();
}
