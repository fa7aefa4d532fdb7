/*
 * Turns a list index into a lazy-list value by passing the item at that index through keyFunction.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel

class IndexedItemFunction(
    private val keyFunction: (Any?) -> Any?,
    private val items: List<WidgetUiModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = getItem(index)

    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    fun getItem(index: Int): Any? = keyFunction(items[index])
}
