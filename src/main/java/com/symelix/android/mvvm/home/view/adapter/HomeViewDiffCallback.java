/*
 * Feeds RecyclerView's DiffUtil two lists of home-screen items, counting a null list as empty.
 */
package com.symelix.android.mvvm.home.view.adapter;

import com.symelix.android.mvvm.home.models.HomeViewType;

import java.util.List;

public final class HomeViewDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

    private List<? extends HomeViewType> oldList;
    private List<? extends HomeViewType> newList;

    public HomeViewDiffCallback(List<? extends HomeViewType> oldList, List<? extends HomeViewType> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses reference equality: only the very same instance at both positions matches, so an
        // equal but rebuilt item is treated as removed and inserted.
        return (oldList != null ? oldList.get(oldItemPosition) : null) == (newList != null ? newList.get(newItemPosition) : null);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Every matched pair is reported as unchanged, so DiffUtil dispatches no change events,
        // only inserts, removals and moves.
        return true;
    }

}
