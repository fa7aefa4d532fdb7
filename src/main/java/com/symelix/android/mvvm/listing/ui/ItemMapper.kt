/*
 * Acts as an index function: each call applies mapper to the item at that index.
 */
package com.symelix.android.mvvm.listing.ui

class ItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    fun mapItem(index: Int): Any? {
        return mapper(items[index])
    }

    override fun invoke(index: Int): Any? {
        return mapItem(index)
    }
}
