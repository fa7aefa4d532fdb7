/*
 * Holds a customer payload and its status, read by Gson and made Parcelable.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcelable
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The customer property is a getter with no backing field, so it is neither serialized nor
 * parcelled and always returns data.
 */
@Parcelize
data class CustomerInfo(
    @SerializedName("data")
    var `data`: CustomerInfoDataX?,
    @SerializedName("status")
    var status: ApiErrorResponse?
) : Parcelable {
    /** The customer's details, which the response carries as data. */
    val customer: CustomerInfoDataX?
        get() = data
}
