/*
 * Describes an image by its URL, integer width and height, and title. Gson parses it, and it
 * passes between Android components as a Parcelable.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FooterImage(
    @SerializedName("url")
    val url: String?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("title")
    val title: String?
): Parcelable
