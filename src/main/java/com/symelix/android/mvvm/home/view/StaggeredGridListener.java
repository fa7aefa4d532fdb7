package com.symelix.android.mvvm.home.view;

import com.symelix.android.mvvm.home.models.StaggeredGridModel;

/**
 * Only the parent position is passed, with no index inside the grid.
 */
public interface StaggeredGridListener {
    /**
     * @param parentPosition - recyclerView Parent position
     * @param model          - StaggeredGridModel model object
     */
    void onStaggeredItemClick(int parentPosition, StaggeredGridModel model);
}
