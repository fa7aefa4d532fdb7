/*
 * Abstract binding for a sticky button made of a container and a text view, with a
 * TAHCartViewModel and an Integer amount as bindable variables, plus static bind methods that
 * attach it to an already inflated view.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel;

public abstract class StickyButtonBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView button;
    @Bindable
    protected TAHCartViewModel cartViewModel;
    @Bindable
    protected Integer amount;

    protected StickyButtonBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull LinearLayout container, @NonNull TextView button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.button = button;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil and delegates to the two-argument
     * form.
     */
    @NonNull
    public static StickyButtonBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; binds root as the layout vh_tah_cart_sticky_button_view_kt through
     * ViewDataBinding.bind and casts the result to this type.
     */
    @NonNull
    @Deprecated
    public static StickyButtonBinding bind(@NonNull View root,
            @Nullable Object component) {
        return (StickyButtonBinding) ViewDataBinding.bind(component, root, R.layout.vh_tah_cart_sticky_button_view_kt);
    }

    /**
     * Abstract; amount is a boxed Integer, so getAmount may return null before it is set.
     */
    public abstract void setAmount(@Nullable Integer amount);

    public Integer getAmount() {
        return amount;
    }

    public abstract void setCartViewModel(@Nullable TAHCartViewModel cartViewModel);

    public TAHCartViewModel getCartViewModel() {
        return cartViewModel;
    }
}
