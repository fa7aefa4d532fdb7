package com.symelix.android.mvvm.listing.view

/**
 * Both invoke and onIndicesSelected forward the list unchanged, empty included.
 */
class ListSelectionCallback2(private val callback: (List<Int>) -> Unit) : (List<Int>) -> Unit {
    fun onIndicesSelected(newSelectedIndices: List<Int>) {
        callback(newSelectedIndices)
    }

    override fun invoke(newSelectedIndices: List<Int>) {
        onIndicesSelected(newSelectedIndices)
    }
}
