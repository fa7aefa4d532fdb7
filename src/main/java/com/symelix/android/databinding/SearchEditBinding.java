/*
 * Holds an EditText, a RecyclerView and a TextView for a search layout and declares no variables.
 * The constructor takes the three views in the same order as the fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchEditBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final RecyclerView resultsList;
    public final TextView emptyText;

    /**
     * The three parameter types differ, so a subclass call with the views out of order fails to
     * compile.
     */
    protected SearchEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                EditText searchInput, RecyclerView resultsList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.resultsList = resultsList;
        this.emptyText = emptyText;
    }
}
