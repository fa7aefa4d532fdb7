/*
 * Exposes a layout's RecyclerView and a gridAdapter variable. The setter is left to a subclass,
 * and the getter returns null unless an adapter has been stored.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.shaya.view.adapter.landing.VideosAdapter;

public abstract class LandingGridBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected VideosAdapter gridAdapter;

    protected LandingGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Storing the value in gridAdapter falls to the implementing subclass, because getGridAdapter
     * only reads that field.
     */
    public abstract void setGridAdapter(VideosAdapter gridAdapter);

    public VideosAdapter getGridAdapter() {
        return gridAdapter;
    }
}
