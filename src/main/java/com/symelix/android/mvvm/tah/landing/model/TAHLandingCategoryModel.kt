/*
 * Describes one landing category with titles, an image and an integer size, plus free-form params
 * and integer filter keys mapped by Gson.
 */
package com.symelix.android.mvvm.tah.landing.model

import com.google.gson.annotations.SerializedName

/**
 * Values in params are typed Any, so Gson chooses each value's runtime type from the JSON itself.
 */
data class TAHLandingCategoryModel(
    @SerializedName("category_title")
    val categoryTitle:String? = null,
    @SerializedName("image")
    val image:String? = null,
    @SerializedName("screen_title")
    val screenTitle:String? = null,
    @SerializedName("image_height")
    val imageHeight:Int? = null,
    @SerializedName("image_width")
    val imageWidth:Int? = null,
    @SerializedName("params")
    val params:HashMap<String,Any>? = null,
    @SerializedName("filter_key")
    val filterKey:ArrayList<Int>? = null
)
