/*
 * Carries text fields that Gson maps from snake_case JSON keys, and any field absent from the JSON
 * stays null.
 */
package com.symelix.android.mvvm.tah.landing.model

import com.google.gson.annotations.SerializedName

data class TAHContentModel(
    @SerializedName("title")
    val title:String? = null,
    @SerializedName("sub_title")
    val subTitle:String? = null,
    @SerializedName("city_info")
    val cityInfo:String? = null,
    @SerializedName("faq_title")
    val faqTitle:String? = null
)
