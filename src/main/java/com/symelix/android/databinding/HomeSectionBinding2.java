/*
 * Holds a RecyclerView for a home section and a bindable value named mViewModel of type
 * ConfidenceMarqueeAdapter. A subclass implements setViewModel, and getViewModel returns the
 * stored value, which is null until one is set.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.home.view.adapter.ConfidenceMarqueeAdapter;

public abstract class HomeSectionBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    @Bindable
    protected ConfidenceMarqueeAdapter mViewModel;

    protected HomeSectionBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable ConfidenceMarqueeAdapter ViewModel);

    public ConfidenceMarqueeAdapter getViewModel() {
        return mViewModel;
    }

}
