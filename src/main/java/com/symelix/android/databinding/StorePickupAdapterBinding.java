/*
 * Wraps a single RecyclerView and a bound StorePickUpWidgetAdapter. setAdapter is abstract, and
 * getAdapter returns the protected field, which stays null until a subclass assigns it.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.storepickup.view.adapter.StorePickUpWidgetAdapter;

public abstract class StorePickupAdapterBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected StorePickUpWidgetAdapter adapter;

    protected StorePickupAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(@Nullable StorePickUpWidgetAdapter adapter);

    public StorePickUpWidgetAdapter getAdapter() {
        return adapter;
    }
}
