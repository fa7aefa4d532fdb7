package com.symelix.android.mvvm.listing.model

/**
 * Not Parcelable; both lists default to null and availability to false.
 */
data class EngravingOptions(
    private var back: List<BackItem>? = null,

    private var front: List<FrontItem>? = null,

    private var availability: Boolean = false
)
