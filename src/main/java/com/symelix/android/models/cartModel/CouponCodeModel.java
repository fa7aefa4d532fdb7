/*
 * Holds a status object together with the list of detailed coupon entries.
 */
package com.symelix.android.models.cartModel;

import java.util.ArrayList;

public class CouponCodeModel {
    public CouponCodeStatusModel status;
    public ArrayList<DetailedCouponCodeModel> coupons_list;
}
