/*
 * Serves as the Gson target for one entry of a similar-products list, mapping JSON keys onto
 * nullable strings. Unlike ProductOverview it is not Parcelable, and it carries a single image URL
 * instead of an image list.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import com.google.gson.annotations.SerializedName

data class SimilarItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("image_url") val imgUrl: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("formatted_price") val formattedPrice: String? = null,
    @SerializedName("final_price") val finalPrice: String? = null,
    @SerializedName("formatted_final_price") val formattedFinalPrice: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("currency_symbol") val currencySymbol: String? = null

)
