/*
 * Wraps the home coupon section, with its titles and a list of Coupon entries, as read by Gson and
 * made Parcelable.
 */
package com.symelix.android.mvvm.home.models.response.homeCouponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * coupons is null when the key is absent, but an empty list when the JSON holds [].
 */
@Parcelize
data class HomeCoupon(
    @SerializedName("coupon_main_title") val couponMainTitle: String?,
    @SerializedName("coupon_subtitle") val couponSubtitle: String?,
    @SerializedName("coupon_title") val couponTitle: String?,
    @SerializedName("coupons") val coupons: List<Coupon>?
): Parcelable{}
