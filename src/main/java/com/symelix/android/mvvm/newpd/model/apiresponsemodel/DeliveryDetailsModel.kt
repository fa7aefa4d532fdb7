package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import com.google.gson.annotations.SerializedName

/**
 * Both properties default to null, so Kotlin also generates a no-argument constructor.
 */
data class DeliveryDetailsModel(
    @SerializedName("edd_available")
    var eddAvailable: Boolean? = null,
    @SerializedName("edd")
    var expectedDelivery: String? = null
)
