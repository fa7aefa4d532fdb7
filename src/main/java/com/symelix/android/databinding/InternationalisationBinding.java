/*
 * Abstract binding for a small panel with an icon, a title and an action button. It keeps those
 * views as public final fields and exposes a GoToCartViewModel through an abstract setter and a
 * plain getter.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.internationationalisation.viewmodel.GoToCartViewModel;

public abstract class InternationalisationBinding extends ViewDataBinding {

    protected GoToCartViewModel viewModel;
    public final AppCompatImageView iconImage;
    public final TextView titleText;
    public final AppCompatButton actionButton;

    protected InternationalisationBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,AppCompatImageView AppCompatImageView, TextView TextView, AppCompatButton AppCompatButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = AppCompatImageView;
        this.titleText = TextView;
        this.actionButton = AppCompatButton;
    }

    public abstract void setViewModel(@Nullable GoToCartViewModel ViewModel);

    /**
     * Returns the protected field as last stored. It may be null, because the setter's parameter
     * is marked nullable.
     */
    public GoToCartViewModel getViewModel() {
        return viewModel;
    }
}
