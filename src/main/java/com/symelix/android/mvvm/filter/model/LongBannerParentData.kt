/*
 * Holds an optional title, type and list of long banners, all private and defaulting to null.
 */
package com.symelix.android.mvvm.filter.model

data class LongBannerParentData(
    private val title: String? = null,
    private val longBannerList: List<LongBannerModel>? = null,
    private val type: String? = null,
)
