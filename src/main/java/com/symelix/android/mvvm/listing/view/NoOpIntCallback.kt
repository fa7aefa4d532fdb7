/*
 * A single shared function object that accepts an index and ignores it.
 */
package com.symelix.android.mvvm.listing.view

object NoOpIntCallback : (Int) -> Unit {
    fun onIndexSelected(index: Int) {}

    override fun invoke(index: Int) {
        onIndexSelected(index)
    }
}
