/*
 * A mutable holder for a top bar code and integer filter keys, both null by default.
 */
package com.symelix.android.mvvm.listing.model

data class NewDeeplinkModel(
    var top_bar_code: String? = null,
    var filter_keys: ArrayList<Int>? = null,
    )
