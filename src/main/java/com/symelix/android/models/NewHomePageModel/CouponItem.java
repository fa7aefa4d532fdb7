/*
 * One home coupon banner: brand, coupon type, image with float dimensions, a target_type string,
 * and landing and listing destination objects.
 */
package com.symelix.android.models.NewHomePageModel;

public class CouponItem {
    private String brand;
    private String screen_title;
    private String home_coupon_type;
    private String banner_image;
    private float banner_width;
    private float banner_height;
    private LandingModel landing;
    private HomeCouponsListingParams listing;
    private String target_type;
}
