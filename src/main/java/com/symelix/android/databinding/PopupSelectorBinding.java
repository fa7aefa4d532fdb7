/*
 * Declares the binding for a popup selector backed by a landing view model. It holds a start
 * index, an end index and the view model as bindable state, plus a single container layout. Each
 * setter is left to a subclass, and each getter returns the last stored value, which is null until
 * something stores one.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;

public abstract class PopupSelectorBinding extends ViewDataBinding {
    @Bindable
    protected Integer mStartIndex;
    @Bindable
    protected Integer mEndIndex;
    @Bindable
    protected CLPopLandingViewModel mViewModel;
    public final LinearLayout container;

    protected PopupSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setStartIndex(@Nullable Integer StartIndex);

    public Integer getStartIndex() {
        return mStartIndex;
    }

    public abstract void setEndIndex(@Nullable Integer EndIndex);

    public Integer getEndIndex() {
        return mEndIndex;
    }

    public abstract void setViewModel(@Nullable CLPopLandingViewModel ViewModel);

    public CLPopLandingViewModel getViewModel() {
        return mViewModel;
    }
}
