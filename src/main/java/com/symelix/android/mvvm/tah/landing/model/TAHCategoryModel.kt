/*
 * Pairs a section title with the list of landing categories that Gson maps from the categories
 * key.
 */
package com.symelix.android.mvvm.tah.landing.model

import com.google.gson.annotations.SerializedName

data class TAHCategoryModel(
    @SerializedName("title")
    val title:String? = null,
    @SerializedName("categories")
    val categories:List<TAHLandingCategoryModel>? = null
)
