/*
 * Grid content-type callback that returns null for every item.
 */
package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.model.ProductsItem

class ItemContentTypeLambda(
    private val items: List<ProductsItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.contentType(index)
    }

    fun contentType(index: Int): Any? {
        // The item is still read, so an out-of-range index throws.
        items[index]
        return null
    }
}
