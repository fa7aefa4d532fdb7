/*
 * Describes one entry parsed by Gson: two titles, an image with its height and width, free-form
 * params and a list of integer filter keys.
 */
package com.symelix.android.mvvm.tah.landing.model

import com.google.gson.annotations.SerializedName

/**
 * Params values are typed Any, so callers must cast each one, and every field stays null when its
 * key is absent.
 */
data class ViewAllModel(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("screen_title")
    var screenTitle: String? = null,
    @SerializedName("params")
    var params: HashMap<String, Any>? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("image_height")
    var imageHeight: Int? = null,
    @SerializedName("image_width")
    var imageWidth: Int? = null,
    @SerializedName("filter_key")
    var filterKey: ArrayList<Int>? = null
)
