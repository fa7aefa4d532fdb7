/*
 * Titles and subtitle of a coupon section, plus its list of CouponItem entries.
 */
package com.symelix.android.models.NewHomePageModel;

import java.util.ArrayList;

public class CouponModel {
    private String coupon_title;
    private String coupon_main_title;
    private String coupon_subtitle;
    private ArrayList<CouponItem> coupons;
}
