/*
 * Abstract binding base that exposes a search input EditText, a RecyclerView list and an
 * empty-state TextView. A subclass's constructor assigns each of them once.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView emptyText;

    /**
     * The subclass supplies the three views in this order; the local field count is passed to
     * ViewDataBinding unchanged.
     */
    protected SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,  EditText searchInput, RecyclerView itemList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }
}
