/*
 * Abstract binding for a layout with a single LinearLayout, carrying a PdStoreViewModel and an
 * Integer position. Getters return the protected fields; subclasses implement the setters.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.product.store.viewmodel.PdStoreViewModel;

public abstract class StoreBinding2 extends ViewDataBinding {
    public final LinearLayout linearLayout;
    protected PdStoreViewModel storeViewModel;
    /**
     * Boxed Integer, so null until it is set.
     */
    protected Integer position;

    protected StoreBinding2(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout) {
        super(bindingComponent, view, localFieldCount);
        this.linearLayout = linearLayout;
    }

    public abstract void setPosition(Integer num);

    public Integer getPosition() {
        return position;
    }

    public abstract void setStoreViewModel(PdStoreViewModel pdStoreViewModel);

    public PdStoreViewModel getStoreViewModel() {
        return storeViewModel;
    }
}
