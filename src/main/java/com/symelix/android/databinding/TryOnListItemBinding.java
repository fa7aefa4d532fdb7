/*
 * Declares the binding for a list row with a root layout, a details layout, price, status and
 * title texts and two dividers. It has three bindable inputs: an order, a position and a list view
 * model. Static bind methods attach a binding to an already inflated view of the
 * item_layout_try_on_list layout. The setters are abstract and the getters read the protected
 * fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.myAccount.view_model.TahOrderListViewModel;

public abstract class TryOnListItemBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View topDivider;
    @Bindable
    protected TAHOrder mTahOrder;
    /**
     * Primitive int, so it reads 0 before any setPosition call and can never be null.
     */
    @Bindable
    protected int mPosition;
    @Bindable
    protected TahOrderListViewModel mViewModel;

    protected TryOnListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout rootLayout, LinearLayout detailsLayout, AppCompatTextView priceText,
                                   AppCompatTextView statusText, AppCompatTextView titleText, View topDivider,
                                   View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount)
        ;
        this.rootLayout = rootLayout;
        this.detailsLayout = detailsLayout;
        this.priceText = priceText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public static TryOnListItemBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent registered through DataBindingUtil, which is null
        // when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TryOnListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the view's layout resolves to a different binding
        // class.
        return (TryOnListItemBinding)ViewDataBinding.bind(component, view,
                                                          R.layout.item_layout_try_on_list);
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setTahOrder(@Nullable TAHOrder tahOrder);

    public TAHOrder getTahOrder() {
        return mTahOrder;
    }

    public abstract void setViewModel(@Nullable TahOrderListViewModel viewModel);

    public TahOrderListViewModel getViewModel() {
        return mViewModel;
    }
}
