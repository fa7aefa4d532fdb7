/*
 * Wraps a single nullable image url, null by default.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

data class MoreItemModel(
    val imageUrl: String? = null
)
