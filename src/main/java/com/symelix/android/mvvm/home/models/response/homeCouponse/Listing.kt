/*
 * Carries a coupon's listing filters and free-form params, as read by Gson and made Parcelable.
 */
package com.symelix.android.mvvm.home.models.response.homeCouponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class Listing(
    @SerializedName("filters") val filters: ArrayList<Int>?,
    @SerializedName("filter_ids") val filterIds: ArrayList<Int?>?,
    @SerializedName("params") val params: HashMap<String, @RawValue Any?>?
                        ): Parcelable{}
