/*
 * Abstract binding for two text views with three bindable variables, the Integers first and second
 * and a PaymentPageViewModel; the setters are abstract and the getters return the stored fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.PaymentPageViewModel;

public abstract class PopTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * Boxed Integers, so first and second are null until set.
     */
    @Bindable
    protected Integer first;
    @Bindable
    protected Integer second;
    @Bindable
    protected PaymentPageViewModel viewModel;

    protected PopTitleBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull TextView titleView, @NonNull TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Left to the implementing class, as are setSecond and setViewModel.
     */
    public abstract void setFirst(@Nullable Integer first);

    public Integer getFirst() {
        return first;
    }

    public abstract void setSecond(@Nullable Integer second);

    public Integer getSecond() {
        return second;
    }

    public abstract void setViewModel(@Nullable PaymentPageViewModel viewModel);

    public PaymentPageViewModel getViewModel() {
        return viewModel;
    }
}
