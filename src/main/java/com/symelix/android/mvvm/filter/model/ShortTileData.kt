/*
 * Holds one short tile's id, name and image; displayName defaults to "Test" when not given, and
 * type defaults to 1.
 */
package com.symelix.android.mvvm.filter.model

data class ShortTileData(
    val type: Int? = 1,
    val id: String? = null,
    val displayName: String? = "Test",
    val displayImage: String? = null
)
