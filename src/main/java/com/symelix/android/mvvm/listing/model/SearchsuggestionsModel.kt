/*
 * Wraps a mutable list of suggestion strings used for search.
 */
package com.symelix.android.mvvm.listing.model

data class SearchsuggestionsModel(
    var suggestions: ArrayList<String>
)
