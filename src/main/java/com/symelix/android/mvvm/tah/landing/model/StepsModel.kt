/*
 * Groups a title with a list of ItemModel steps parsed by Gson, and either may be null.
 */
package com.symelix.android.mvvm.tah.landing.model

import com.google.gson.annotations.SerializedName

data class StepsModel(
    @SerializedName("title")
    val title:String? = null,
    @SerializedName("steps")
    val steps:List<ItemModel>? = null
)
