/*
 * Abstract binding base for a popup with title, subtitle, price and footer text views, an action
 * button and a content layout, bound to one landing view model. A subclass passes the six views in
 * and implements setViewModel. getViewModel returns the protected field, which stays null until
 * that setter stores a value.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.PopLandingViewModel;

public abstract class PopupActionBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final LinearLayout contentLayout;

    @Bindable
    protected PopLandingViewModel viewModel;

    /**
     * Four TextView parameters come first in a fixed order, so swapping any two still compiles but
     * fills the wrong view.
     */
    protected PopupActionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, TextView priceView, TextView footerView, AppCompatButton actionButton, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.footerView = footerView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(@Nullable PopLandingViewModel viewModel);

    public PopLandingViewModel getViewModel() {
        return viewModel;
    }
}
