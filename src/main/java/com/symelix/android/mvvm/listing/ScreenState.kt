/*
 * Holds one paged listing screen's state; page is the only var, so it can change in place.
 */
package com.symelix.android.mvvm.listing

import com.symelix.android.mvvm.listing.model.ListingDataModel

data class ScreenState (
    val isLoading: Boolean = false,
    val items: List<ListingDataModel> = emptyList(),
    val error: String? = null,
    val endReached: Boolean = false,
    var page: Int = 0,
)
