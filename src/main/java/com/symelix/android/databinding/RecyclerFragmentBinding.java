/*
 * Holds the RecyclerView of a layout and two bound variables, a StoreAdapter and a
 * PdStoreAvailabilityViewModel, for a subclass that supplies the view and implements both setters.
 * The getters return the protected fields as they stand, which is null until something assigns
 * them.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.adapter.StoreAdapter;
import com.symelix.android.mvvm.product.store.viewmodel.PdStoreAvailabilityViewModel;

public abstract class RecyclerFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected StoreAdapter adapter;
    @Nullable
    protected PdStoreAvailabilityViewModel viewModel;

    protected RecyclerFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(@Nullable StoreAdapter adapter);

    @Nullable
    public StoreAdapter getAdapter() {
        return adapter;
    }

    /**
     * The setter and getter are called setStoreViewModel and getStoreViewModel, but both act on
     * the field named viewModel.
     */
    public abstract void setStoreViewModel(@Nullable PdStoreAvailabilityViewModel viewModel);

    @Nullable
    public PdStoreAvailabilityViewModel getStoreViewModel() {
        return viewModel;
    }
}
