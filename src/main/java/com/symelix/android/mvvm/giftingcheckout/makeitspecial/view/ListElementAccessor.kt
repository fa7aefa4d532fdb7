package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

// Reads the element at the index and yields no content type for it
class ListElementAccessor(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException here; otherwise the result is
        // always null.
        items[index]
        return null
    }
}
