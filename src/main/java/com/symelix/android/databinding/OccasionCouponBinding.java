/*
 * Abstract binding for the occasion coupon item layout. It declares five bindable variables:
 * coupon index, coupon, action listener, coupon count and coupon code. It also declares the six
 * views the layout exposes. A subclass supplies the setters and the binding logic. The static bind
 * methods attach this binding to an already inflated view by layout id.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.occasions.model.OccasionsModel;
import com.symelix.android.mvvm.occasions.view.view_holder.CouponViewHolder;

public abstract class OccasionCouponBinding extends ViewDataBinding {
    @Bindable
    protected Integer mCouponIndex;

    @Bindable
    protected OccasionsModel.Occasion.Coupon mCoupon;

    @Bindable
    protected CouponViewHolder.CouponActionListener mListener;

    @Bindable
    protected Integer mCouponCount;

    @Bindable
    protected String mCouponCode;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView descriptionView;

    @NonNull
    public final AppCompatTextView expiryView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Views are assigned by parameter name. The order here (title, description, expiry, divider)
     * differs from the field order, so a subclass must pass arguments in this constructor's order.
     */
    protected OccasionCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, LinearLayout contentLayout, AppCompatTextView titleView,
        AppCompatTextView descriptionView, AppCompatTextView expiryView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.descriptionView = descriptionView;
        this.expiryView = expiryView;
        this.titleView = titleView;
    }

    /**
     * Abstract: the subclass stores the value in mCouponIndex and decides which views to refresh.
     * The getter below only returns the stored field.
     */
    public abstract void setCouponIndex(@Nullable Integer couponIndex);

    public Integer getCouponIndex() {
        return mCouponIndex;
    }

    public abstract void setCoupon(@Nullable OccasionsModel.Occasion.Coupon coupon);

    public OccasionsModel.Occasion.Coupon getCoupon() {
        return mCoupon;
    }

    public abstract void setListener(@Nullable CouponViewHolder.CouponActionListener listener);

    public CouponViewHolder.CouponActionListener getListener() {
        return mListener;
    }

    public abstract void setCouponCount(@Nullable Integer couponCount);

    public Integer getCouponCount() {
        return mCouponCount;
    }

    public abstract void setCouponCode(@Nullable String couponCode);

    public String getCouponCode() {
        return mCouponCode;
    }

    public static OccasionCouponBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent, if one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OccasionCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for the item_birthdayanniversary_coupons
        // layout. The cast holds only if the view was inflated from that layout.
        return (OccasionCouponBinding) ViewDataBinding.bind(component, view, R.layout.item_birthdayanniversary_coupons);
    }
}
