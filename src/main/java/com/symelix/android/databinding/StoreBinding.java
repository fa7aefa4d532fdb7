/*
 * Abstract binding that holds no view fields, only a PdStoreViewModel assigned through an abstract
 * setter and returned by getViewModel.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.product.store.viewmodel.PdStoreViewModel;

public abstract class StoreBinding extends ViewDataBinding {
    protected PdStoreViewModel mViewModel;

    protected StoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(PdStoreViewModel var1);

    public PdStoreViewModel getViewModel() {
        return mViewModel;
    }
}
