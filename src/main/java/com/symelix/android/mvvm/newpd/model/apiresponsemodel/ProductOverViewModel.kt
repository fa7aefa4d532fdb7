/*
 * Holds overview fields that Gson fills from JSON, where the key "purity" lands in metalPurity.
 * All four properties are private, and this class is not Parcelable.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import com.google.gson.annotations.SerializedName

data class ProductOverViewModel(

    @SerializedName("formatted_final_price")
    private val formattedFinalPrice: String?,

    @SerializedName("shipping_date")
    private val shippingDate: String?,

    @SerializedName("purity")
    private val metalPurity: String?,

    @SerializedName("material")
    private val material: ArrayList<String>?

)
