/*
 * Builds the grid's index-only key callback from an (index, item) key function by fetching the
 * item at that index from the captured list; the index must be within items.
 */
package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.model.ProductsItem

class IndexedItemKeyLambda(
    private val keyFn: (Int, ProductsItem) -> Any,
    private val items: List<ProductsItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return this.itemKey(index)
    }

    fun itemKey(index: Int): Any {
        val item = items[index]
        return keyFn(index, item)
    }
}
