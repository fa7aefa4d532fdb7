/*
 * A plain media type and URL pair whose fields default to empty strings, not null.
 */
package com.symelix.android.mvvm.listing.model

data class MediaItem(
    val type: String = "",
    val url: String = ""
)
