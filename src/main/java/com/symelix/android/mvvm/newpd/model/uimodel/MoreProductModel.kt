/*
 * Groups title, images, string-keyed params, integer filters and colorCode, each null by default.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

data class MoreProductModel(
    val title: String? = null,
    val imageList: List<MoreItemModel>? = null,
    val params: HashMap<String, String>? = null,
    val filters: ArrayList<Int>? = null,
    val colorCode: String? = null
)
