/*
 * Abstract data-binding base for a layout with a RecyclerView and a title TextView, both kept as
 * public final fields. Three bound variables, a position, a StorePickUpStepAdapter and a
 * StorePickUpLandingViewModel, sit in protected fields that subclasses write through the abstract
 * setters. The getters return the stored values, which are null until set.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.storepickup.view.adapter.StorePickUpStepAdapter;
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel;

public abstract class StorePickupBinding5 extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvStores;
    @NonNull
    public final TextView tvTitle;
    protected Integer mPosition;
    protected StorePickUpStepAdapter mAdapter;
    protected StorePickUpLandingViewModel mStorePickupViewModel;
    /**
     * Passes localFieldCount to ViewDataBinding unchanged and keeps the two views as given.
     */
    protected StorePickupBinding5(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull RecyclerView rvStores
        , @NonNull TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rvStores = rvStores;
        this.tvTitle = tvTitle;
    }

    public abstract void setPosition(@Nullable Integer Position);

    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setAdapter(@Nullable StorePickUpStepAdapter Adapter);

    public StorePickUpStepAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setStorePickupViewModel(@Nullable StorePickUpLandingViewModel StorePickupViewModel);

    public StorePickUpLandingViewModel getStorePickupViewModel() {
        return mStorePickupViewModel;
    }

}
