package com.symelix.android.mvvm.listing.view

// Content type lookup for lazy list items; the items carry no content type.
class ListItemAccessor<T>(private val items: List<T>) : (Int) -> Any? {
    /**
     * Indexing still throws for an index outside items; the result is always null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
