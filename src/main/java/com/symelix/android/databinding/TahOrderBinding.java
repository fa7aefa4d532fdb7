/*
 * Abstract binding for an order item. It exposes nine plain views plus summaryBinding, which is
 * itself a NestedScrollBinding for an included layout. It holds three bindable variables: the
 * TAHOrder, a TahOrderViewModel and an HtoDetailFragment. A subclass implements the three setters
 * and binds these values onto the views.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.myAccount.model.TAHOrder;

public abstract class TahOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Marked NonNull, so the layout must contain the included layout whenever this binding is
     * created.
     */
    @NonNull
    public final NestedScrollBinding summaryBinding;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView amountView;
    @Bindable
    protected TAHOrder mTahOrder;
    @Bindable
    protected com.symelix.android.mvvm.myAccount.view_model.TahOrderViewModel mMyAccountViewModel;
    @Bindable
    protected com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment mFragment;

    /**
     * Parameter order (root layout, frame, image, summary, then six text views) differs from the
     * field order. Values are matched by name.
     */
    protected TahOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, FrameLayout frameLayout, ImageView imageView, NestedScrollBinding summaryBinding, TextView titleView, TextView dateView, TextView amountView, TextView statusView, TextView actionView, TextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.summaryBinding = summaryBinding;
        this.titleView = titleView;
        this.dateView = dateView;
        this.amountView = amountView;
        this.statusView = statusView;
        this.actionView = actionView;
        this.detailView = detailView;
    }
    public abstract void setTahOrder(@Nullable TAHOrder TahOrder);

    public TAHOrder getTahOrder() {
        return mTahOrder;
    }
    /**
     * Abstract: the subclass stores the model in mMyAccountViewModel.
     */
    public abstract void setMyAccountViewModel(@Nullable com.symelix.android.mvvm.myAccount.view_model.TahOrderViewModel MyAccountViewModel);

    public com.symelix.android.mvvm.myAccount.view_model.TahOrderViewModel getMyAccountViewModel() {
        return mMyAccountViewModel;
    }
    /**
     * Abstract: the subclass stores the fragment in mFragment.
     */
    public abstract void setFragment(@Nullable com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment Fragment);

    public com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment getFragment() {
        return mFragment;
    }
}
