package com.symelix.android.mvvm.home.view;

import com.symelix.android.mvvm.home.models.response.homeCouponse.Coupon;

/**
 * Callback for a tapped coupon, given the coupon and its position.
 */
public interface CouponListener {

    void onCouponClick(Coupon coupon, int position);
}
