package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class ScrollToEndAction(
    private val fragment: PaymentFragment,
    private val items: List<WidgetUiModel>,
) : () -> Unit {

    override fun invoke() {
        scrollToEnd()
    }

    fun scrollToEnd() {
        // Tracking runs on every invocation, even when items is empty.
        viewModelFrom(fragment).trackOrderSummary()
        // The scroll is launched on the main thread without holding the calling thread.
        MainScope().launch {
            // The guard keeps the index from being -1. With 5 items the target index is 4.
            if (items.isNotEmpty()) {
                // Scrolls the list to its last widget, once the list has been composed
                fragment.lazyState?.scrollToItem(items.size - 1)
            }
        }
    }
}
