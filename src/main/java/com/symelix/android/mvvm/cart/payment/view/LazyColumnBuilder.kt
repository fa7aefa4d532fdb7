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
            // Called inside a lambda: the lazy list can't call a class's composable invoke through the function type.
            itemContent = { index -> WidgetItemRenderer(items, fragment)(this, index) },
        )
    }
}
