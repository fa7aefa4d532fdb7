/*
 * Parcelable pair of an image url and its type, both nullable.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Images(
    val imageUrl: String?,
    val type: String?
) : Parcelable
