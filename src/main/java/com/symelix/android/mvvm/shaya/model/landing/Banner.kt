/*
 * A landing banner as read from JSON: its name, url, a list of integer filters and an
 * is_selectable flag, each null when absent.
 */
package com.symelix.android.mvvm.shaya.model.landing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Parcelize
data class Banner(
    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("url")
    var url: String? = null,

    @Expose
    @SerializedName("filters")
    var filters: List<Int>? = null,

    @Expose
    @SerializedName("is_selectable")
    var isSelectable: Boolean? = null
) : Parcelable
