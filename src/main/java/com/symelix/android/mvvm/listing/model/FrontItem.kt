/*
 * Private mutable count and optional list of nullable lengths, visible only through the data-class
 * equals, copy and toString.
 */
package com.symelix.android.mvvm.listing.model

data class FrontItem(
    private var initialsCount: Int,
    private var freeflowTextLengths: List<Int?>?,
)
