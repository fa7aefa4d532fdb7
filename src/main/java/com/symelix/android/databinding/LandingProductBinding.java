/*
 * Exposes a layout's RecyclerView and a landingAdapter variable. The setter is abstract, so only a
 * subclass decides how the adapter is stored and when views rebind.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.shaya.view.adapter.landing.CircularCategoriesAdapter;

public abstract class LandingProductBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected CircularCategoriesAdapter landingAdapter;

    protected LandingProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setLandingAdapter(
            CircularCategoriesAdapter landingAdapter);

    /**
     * This returns the protected field as last written, which is null until something has stored
     * an adapter.
     */
    public CircularCategoriesAdapter getLandingAdapter() {
        return landingAdapter;
    }
}
