/*
 * Holds the two variables of the cart help layout, a TAHCartViewModel and a position, for a
 * concrete binding subclass to fill; it keeps no view references of its own. Callers get an
 * instance through bind on an already inflated root view, then pass the variables through the
 * abstract setters.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public abstract class CartHelpViewBinding extends ViewDataBinding {

    protected com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel mTahCartViewModel;

    protected Integer mPosition;

    /**
     * Binds the given root view using the default binding component.
     */
    @NonNull
    public static CartHelpViewBinding bind(@NonNull View rootView) {
        return CartHelpViewBinding.bindWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given root view using the given binding component.
     */
    @Deprecated
    public static CartHelpViewBinding bindWithComponent(@NonNull View rootView, Object component) {
        // The layout id tells ViewDataBinding which binding class to build for the root; the cast
        // holds only if that class extends this one, otherwise it throws ClassCastException.
        return ((CartHelpViewBinding) ViewDataBinding.bind(component, rootView, R.layout.vh_tah_cart_help_view_kt));
    }

    protected CartHelpViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPosition(@Nullable Integer Position);

    public Integer getPosition() {
        return mPosition;
    }
    public abstract void setTahCartViewModel(@Nullable com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel TAHCartViewModel);

    public com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel getTahCartViewModel() {
        return mTahCartViewModel;
    }
}
