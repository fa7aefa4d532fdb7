/*
 * Describes one piece of styled text as a list of strings with strike-through, bold and separator
 * flags, all read from JSON.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A null flag means the JSON left it out.
 */
@Parcelize
data class Component(
    @SerializedName("value")
    val value: List<String>?,
    @SerializedName("strike_through")
    val strikeThrough: Boolean?,
    @SerializedName("bold")
    val bold: Boolean?,
    @SerializedName("separator")
    val separator: Boolean?
): Parcelable
