/*
 * Plain data class wrapping one optional private list of integers.
 */
package com.symelix.android.mvvm.listing.model

data class BackItem(
    private var freeflowTextLengths: List<Int>? = null
)
