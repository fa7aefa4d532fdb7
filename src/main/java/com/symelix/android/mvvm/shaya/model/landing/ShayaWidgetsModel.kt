/*
 * Wraps the JSON "widgets" array as a Parcelable list of Widget, with the parceling code generated
 * by @Parcelize.
 */
package com.symelix.android.mvvm.shaya.model.landing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Parcelize
data class ShayaWidgetsModel(
    @Expose
    @SerializedName("widgets")
    var widgets: List<Widget>? = null
) : Parcelable
