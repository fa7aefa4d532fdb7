/*
 * Describes one widget, with most JSON keys mapped to camel-case fields through @SerializedName:
 * type and page, titles, position, a banner image with size, a landing page type, and a voucher
 * code with four placement ratios. The ratios are primitive doubles, so a missing ratio reads as
 * 0.0 and cannot be told apart from an explicit zero. Listing params are kept in a map that is
 * created with the object.
 */
package com.symelix.android.models.NewHomePageModel;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class NordaliaHomeWidgetModel {

    private String type;
    private String page;
    @SerializedName("widget_title")
    private String widgetTitle;
    @SerializedName("widget_type")
    private String widgetType;
    private String title;
    private int position;
    @SerializedName("banner_image")
    private String bannerImage;
    @SerializedName("img_height")
    private int imgHeight;
    @SerializedName("img_width")
    private int imgWidth;
    @SerializedName("landing_page_type")
    private String landingPageType;
    @SerializedName("screen_title")
    private String screenTitle;
    @SerializedName("voucher_code")
    private String voucherCode;
    /**
     * Ratios are read as fractions of the banner; for example, 0.5 with a 600-pixel-wide image
     * puts the code at 300 pixels.
     */
    @SerializedName("voucher_code_x_ratio")
    private double voucherCodeXRatio;
    @SerializedName("voucher_code_y_ratio")
    private double voucherCodeYRatio;
    @SerializedName("voucher_code_width_ratio")
    private double voucherCodeWidthRatio;
    @SerializedName("voucher_code_height_ratio")
    private double voucherCodeHeightRatio;

    /**
     * Starts as an empty map, so an absent listing_params key leaves it empty instead of null;
     * final stops code from swapping in another map, but not from changing its entries.
     */
    @SerializedName("listing_params")
    private final HashMap<String, String> listingParams = new HashMap<>();


}
