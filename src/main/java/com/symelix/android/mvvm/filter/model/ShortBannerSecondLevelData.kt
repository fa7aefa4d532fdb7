/*
 * Holds a list of large tiles under one id; type defaults to 2, while the other tile models here
 * default to 1.
 */
package com.symelix.android.mvvm.filter.model

data class ShortBannerSecondLevelData(
    val type: Int? = 2,
    val id: String? = null,
    val largeTileList: List<ShortBannerLargeTileData>? = null
)
