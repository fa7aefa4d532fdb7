/*
 * Describes one widget on the store pickup landing screen as parsed by Gson. Its type decides the
 * layout that StorePickUpWidgetAdapter inflates, and steps and faqs hold the nested items.
 */
package com.symelix.android.mvvm.storepickup.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor. A missing key keeps
 * null, or an empty map for params, and image sizes stay strings.
 */
data class StorePickUpWidgetModel(

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("screen_title")
    val screenTitle: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("image_height")
    val imageHeight: String? = null,

    @SerializedName("image_width")
    val imageWidth: String? = null,

    @SerializedName("steps")
    val stepList: ArrayList<StorePickUpStep>? = null,

    @SerializedName("faqs")
    val faqList: ArrayList<StorePickUpFaq>? = null,

    @SerializedName("params")
    val params: HashMap<String, Any?> = hashMapOf(),

    )
