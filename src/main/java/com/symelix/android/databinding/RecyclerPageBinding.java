/*
 * Exposes a page layout's container, RecyclerView and ProgressBar, and holds two variables: a
 * MorePageViewModel and a TabMoreOptionsListAdapter. Concrete subclasses implement the abstract
 * setters and keep the values in the protected fields, which the getters return unchanged.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.morepage.view.adapter.TabMoreOptionsListAdapter;
import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel;

public abstract class RecyclerPageBinding extends ViewDataBinding {

    public final RelativeLayout layout;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    protected MorePageViewModel viewModel;
    protected TabMoreOptionsListAdapter adapter;

    protected RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout layout, RecyclerView recyclerView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    /**
     * getViewModel reflects this call only if the implementation assigns the viewModel field.
     */
    public abstract void setViewModel(MorePageViewModel viewModel);

    public MorePageViewModel getViewModel() {
        return viewModel;
    }

    /**
     * getAdapter likewise returns only the adapter field, which stays null until an implementation
     * assigns it.
     */
    public abstract void setAdapter(TabMoreOptionsListAdapter adapter);

    public TabMoreOptionsListAdapter getAdapter() {
        return adapter;
    }

}
