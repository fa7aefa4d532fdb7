/*
 * A parcelable tag with an optional name and an expand flag that defaults to false.
 */
package com.symelix.android.mvvm.reviewsratings.model.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagItem(
    val tagName: String?,
    val canExpand: Boolean? = false
) : Parcelable
