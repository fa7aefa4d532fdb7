/*
 * Holds one home coupon as Gson reads it from JSON and makes it Parcelable so it can travel in a
 * Bundle; every field is nullable, so a missing key leaves null.
 */
package com.symelix.android.mvvm.home.models.response.homeCouponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties, so the nested Listing
 * must stay Parcelable for this class to build.
 */
@Parcelize
data class Coupon(
    @SerializedName("banner_height") val bannerHeight: Int?,
    @SerializedName("banner_image") val bannerImage: String?,
    @SerializedName("banner_width") val bannerWidth: Int?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("home_coupon_type") val homeCouponType: String?,
    @SerializedName("coupon_title") val couponTitle: String?,
    @SerializedName("listing") val listing: Listing?,
    @SerializedName("screen_title") val screenTitle: String?,
    @SerializedName("target_type") val targetType: String?,
    @SerializedName("landing") val landing: HashMap<String,String>?
): Parcelable
