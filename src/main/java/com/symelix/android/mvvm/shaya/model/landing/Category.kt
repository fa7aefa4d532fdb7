/*
 * A landing category's name, string id and integer filters, read from JSON and made parcelable by
 * @Parcelize; Collection and GridItem share this shape.
 */
package com.symelix.android.mvvm.shaya.model.landing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Parcelize
data class Category(
    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("filters")
    var filters: List<Int>? = null
) : Parcelable
