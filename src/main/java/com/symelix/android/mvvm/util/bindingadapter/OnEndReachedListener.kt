package com.symelix.android.mvvm.util.bindingadapter

/**
 * Told when a list has scrolled to its last item.
 */
fun interface OnEndReachedListener {
    fun onEndReached()
}
