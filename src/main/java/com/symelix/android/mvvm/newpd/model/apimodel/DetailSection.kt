/*
 * Models a detail section as an id, a heading, a column count, a grid of string rows and a list of
 * Component entries, all parsed by Gson.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize can write the nested Component list because Component is Parcelable too.
 */
@Parcelize
data class DetailSection(
    @SerializedName("id")
    val id: String?,
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("column_count")
    val columnCount: Int?,
    @SerializedName("rows")
    val rows: List<List<String>>?,
    @SerializedName("component_list")
    val componentList: List<Component>?
): Parcelable
