/*
 * Carries a titled, described item with a URL and integer width and height, filled by Gson from
 * JSON.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Key matching is case-sensitive, so the JSON must spell Title and Description with capitals.
 */
@Parcelize
data class Certificate(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?
): Parcelable
