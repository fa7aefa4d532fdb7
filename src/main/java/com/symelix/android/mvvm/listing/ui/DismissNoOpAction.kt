package com.symelix.android.mvvm.listing.ui

/**
 * A single shared callback, identical across every use and recomposition.
 */
internal object DismissNoOpAction {
    // Empty no-op callback
    val DISMISS_CALLBACK: () -> Unit = { }
}
