/*
 * Abstract binding base for a layout with one message text view and two bindable variables: a
 * landing view model and a nullable integer count. A subclass implements both setters, and the
 * getters return the protected fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;

public abstract class PopBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView messageView;

    @Bindable
    protected CLPopLandingViewModel popViewModel;
    /**
     * A boxed Integer, so the count can be null until a value is set.
     */
    @Bindable
    protected Integer popCount;

    protected PopBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
    }

    public abstract void setPopViewModel(@Nullable CLPopLandingViewModel popViewModel);

    public CLPopLandingViewModel getPopViewModel() {
        return popViewModel;
    }

    public abstract void setPopCount(@Nullable Integer popCount);

    public Integer getPopCount() {
        return popCount;
    }
}
