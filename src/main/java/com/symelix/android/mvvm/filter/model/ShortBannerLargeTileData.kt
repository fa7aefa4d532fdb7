/*
 * Holds one large tile's id, image and display name, all read-only and nullable.
 */
package com.symelix.android.mvvm.filter.model

data class ShortBannerLargeTileData(
    val id: String? = null,
    val displayImage: String? = null,
    val displayName: String? = null
)
