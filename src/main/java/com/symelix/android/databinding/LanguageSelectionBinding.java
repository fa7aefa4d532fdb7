/*
 * Abstract binding base for a screen with an icon, a title and an action button, driven by a
 * country selection view model. The subclass passes the three views in and implements
 * setViewModel. getViewModel returns the protected field, so it reflects a value only after a
 * subclass setter stores one.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.internationationalisation.viewmodel.CountrySelectionViewModel;

public abstract class LanguageSelectionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Null until a subclass setter stores a view model.
     */
    @Bindable
    protected CountrySelectionViewModel viewModel;

    protected LanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, TextView titleView, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable CountrySelectionViewModel viewModel);

    public CountrySelectionViewModel getViewModel() {
        return viewModel;
    }
}
