package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.lazy.LazyListScope

import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel

internal class LazyColumnBuilder(
    private val items: List<WidgetUiModel>,
    private val fragment: PaymentFragment,
) : (LazyListScope) -> Unit {
    /**
     * One lazy item per widget. The key function and the renderer share the same items list, so
     * their indexes line up.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(
            count = items.size,
            key = null,
            contentType = IndexedItemFunction(VoidNullFunction, items),
            itemContent = WidgetItemRenderer(items, fragment),
        )
    }
}
