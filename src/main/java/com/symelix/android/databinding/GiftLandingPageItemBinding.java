/*
 * Declares the binding for a gift landing page item, holding a position and a view model as
 * bindable state plus one image view. Subclasses implement the setters, while each getter returns
 * whatever value was last stored, which is null until something stores one.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.gifting.viewmodel.GiftLandingViewModel;

public abstract class GiftLandingPageItemBinding extends ViewDataBinding {
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected GiftLandingViewModel mViewModel;
    public final ImageView image;

    protected GiftLandingPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    /**
     * Uses the app's default binding component, so callers need not touch the deprecated overload
     * below.
     */
    public static GiftLandingPageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftLandingPageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the given view against the adapter_item_gift_landing_page layout and casts the
        // result to this type.
        return (GiftLandingPageItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_item_gift_landing_page);
    }

    public abstract void setPosition(@Nullable Integer Position);

    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setViewModel(@Nullable GiftLandingViewModel ViewModel);

    public GiftLandingViewModel getViewModel() {
        return mViewModel;
    }
}
