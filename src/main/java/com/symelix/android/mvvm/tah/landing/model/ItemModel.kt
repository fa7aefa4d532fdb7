/*
 * Holds one Gson-mapped entry with two titles and an image reference, where every field is
 * nullable.
 */
package com.symelix.android.mvvm.tah.landing.model

import com.google.gson.annotations.SerializedName

/**
 * Image height and width are strings here, unlike the integer sizes in the banner and category
 * models.
 */
data class ItemModel(
    @SerializedName("title1")
    val title1:String? = null,
    @SerializedName("title2")
    val title2:String? = null,
    @SerializedName("image")
    val image:String? = null,
    @SerializedName("image_height")
    val imageHeight:String? = null,
    @SerializedName("image_width")
    val imageWidth:String? = null
)
