/*
 * Abstract binding that exposes three TextViews and a RelativeLayout and holds one bindable
 * TahLiveSuccessViewModel. A subclass implements setViewModel and fills the views from the model.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveSuccessViewModel;

public abstract class TahLiveBinding2 extends ViewDataBinding {

    @Bindable
    protected TahLiveSuccessViewModel mViewModel;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView titleView;

    /**
     * Arguments arrive as title, container, subtitle, footer and are assigned by name, so their
     * order need not match the field order.
     */
    protected TahLiveBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, RelativeLayout containerLayout, TextView subtitleView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
    }

    /**
     * Abstract: the subclass stores the model in mViewModel and schedules the view update.
     */
    public abstract void setViewModel(@Nullable TahLiveSuccessViewModel viewModel);

    public TahLiveSuccessViewModel getViewModel() {
        return mViewModel;
    }

}
