/*
 * Abstract base for a binding that exposes one RecyclerView and a GiftLandingViewModel variable.
 * Subclasses implement setViewModel, and getViewModel returns whatever the subclass stored in the
 * protected field.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.gifting.viewmodel.GiftLandingViewModel;

public abstract class GiftingListBinding extends ViewDataBinding {

    public final RecyclerView rvGiftsList;

    protected GiftLandingViewModel viewModel;

    protected GiftingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvGiftsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGiftsList = rvGiftsList;
    }

    public abstract void setViewModel(GiftLandingViewModel viewModel);

    public GiftLandingViewModel getViewModel() {
        return viewModel;
    }
}
