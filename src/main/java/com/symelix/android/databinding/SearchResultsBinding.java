/*
 * Abstract binding for a search layout that holds its text input, results list and empty-state
 * text. The constructor copies these in order and passes localFieldCount to ViewDataBinding.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultsBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final RecyclerView resultsList;
    public final TextView emptyText;

    protected SearchResultsBinding(Object bindingComponent, View root, int localFieldCount,
                                   EditText input, RecyclerView list, TextView empty) {
        super(bindingComponent, root, localFieldCount);
        searchInput = input;
        resultsList = list;
        emptyText = empty;
    }
}
