/*
 * Abstract data-binding base for a coupon item layout. It holds one ImageView and four bindable
 * variables: a title string, a Coupon, a CouponListener and a boxed Integer position. All four
 * setters are abstract and left to a concrete subclass. Each getter returns its field as stored,
 * and null until it has been set.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.response.homeCouponse.Coupon;
import com.symelix.android.mvvm.home.view.CouponListener;

public abstract class CouponBinding extends ViewDataBinding {

    public final ImageView imageView;
    @Bindable
    protected String couponTitle;
    @Bindable
    protected Coupon coupon;
    @Bindable
    protected CouponListener listener;
    /**
     * Boxed as Integer, so the position can be absent (null) instead of defaulting to 0.
     */
    @Bindable
    protected Integer position;

    /**
     * localFieldCount is passed straight to ViewDataBinding as the number of observed fields.
     */
    protected CouponBinding(Object _bindingComponent, View _root, int localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setCoupon(@Nullable Coupon coupon);

    public Coupon getCoupon() {
        return coupon;
    }

    public abstract void setCouponTitle(@Nullable String couponTitle);

    public String getCouponTitle() {
        return couponTitle;
    }

    public abstract void setListener(@Nullable CouponListener listener);

    public CouponListener getListener() {
        return listener;
    }

    public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return position;
    }

}
