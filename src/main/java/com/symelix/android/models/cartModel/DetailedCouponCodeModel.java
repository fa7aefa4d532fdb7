/*
 * One coupon entry: code, name, description, an int discount and its text, plus applied and
 * applicable flags.
 */
package com.symelix.android.models.cartModel;

public class DetailedCouponCodeModel {
    public boolean is_applied;
    public String code;
    public String discount_text;
    public int discount;
    public String name;
    public String description;
    public boolean is_applicable;
}
