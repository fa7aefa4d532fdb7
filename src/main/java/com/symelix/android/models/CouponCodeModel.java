package com.symelix.android.models;

/**
 * Plain holder for a coupon's display name and its code, accessed through public fields.
 */
public class CouponCodeModel {

    public String name;
    public String code;

}
