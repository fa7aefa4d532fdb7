/*
 * Banner inside a notification, with a screen title, target type, image and pixel size, plus one
 * object each for a listing, product-detail or landing target.
 */
package com.symelix.android.models.NotificationModel;

public class NotificationBannerModel {

    public String screen_title;
    public String target_type;
    public int banner_height;
    public int banner_width;
    public String banner_image;
    public NotificationListingPage listing;
    public NotificationPDPage pdp;
    public NotificationLandingPage landing;
}
