/*
 * Pairs a link with a label, both nullable strings read by Gson from JSON.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    @SerializedName("link")
    val link: String?,
    @SerializedName("label")
    val label: String?
): Parcelable
