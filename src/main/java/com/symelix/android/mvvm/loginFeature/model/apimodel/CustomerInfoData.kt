/*
 * Wraps a CustomerInfo under the JSON key "customerInfo", so Gson can read the outer object.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerInfoData(
    @SerializedName("customerInfo")
    var customerInfo: CustomerInfo?
) : Parcelable
