/*
 * A landing item's title and code, two nullable strings read from JSON and made parcelable by
 * @Parcelize.
 */
package com.symelix.android.mvvm.shaya.model.landing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Parcelize
data class Item(
    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("code")
    var code: String? = null
) : Parcelable
