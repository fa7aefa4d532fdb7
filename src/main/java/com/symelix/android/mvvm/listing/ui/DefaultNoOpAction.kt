package com.symelix.android.mvvm.listing.ui

/**
 * A single shared lambda instance, so callers always pass the same reference.
 */
internal object DefaultNoOpAction {
    // Default no-op action
    val DEFAULT_ON_PRODUCT_CLICK: () -> Unit = { }
}
