/*
 * Describes one column banner: phone, Android and tablet image URLs with pixel sizes, flags for
 * column one or two, a target_type string, and three optional destination objects for a listing, a
 * product page or a landing page.
 */
package com.symelix.android.models.NewHomePageModel;

public class Col_Banner {
    private String screen_title;
    private String banner_image;
    private int banner_height;
    private int banner_width;
    private String android_banner_image;
    private int android_banner_image_height;
    private int android_banner_image_width;
    private String ipad_banner_image;
    private int ipad_banner_height;
    private int ipad_banner_width;
    private boolean is_column_one;
    private boolean is_column_two;
    private String target_type;
    private ColumnBannersListingPage listing;
    private ColumnBannersPDPage pdp;
    private ColumnBannersLandingPage landing;
}
