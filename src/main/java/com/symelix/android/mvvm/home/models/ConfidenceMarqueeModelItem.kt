/*
 * Read-only pair of an optional image URL and text for one marquee entry.
 */
package com.symelix.android.mvvm.home.models

data class ConfidenceMarqueeModelItem(
    val imgUrl: String?,
    val text: String?,
)
