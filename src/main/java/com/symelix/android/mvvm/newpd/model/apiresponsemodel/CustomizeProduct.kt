package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import com.google.gson.annotations.SerializedName

/**
 * JSON key qty maps to quantity. Every property defaults to null.
 */
data class CustomizeProduct(
    @SerializedName("sku") var sku: String? = null,
    @SerializedName("size") var size: String? = null,
    @SerializedName("qty") var quantity: Int? = null,
)
