package com.symelix.android.Utils.compose

/**
 * Content type of a list row: reads the item at the index and reports no content type.
 */
class ListItemGetter(private val items: List<FlagItemModel2>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        // Every row gets null; items[index] above only fails on a bad index.
        return null
    }
}
