package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp

import com.symelix.android.models.cartModel.NewCartItemModel

import java.util.ArrayList

/**
 * Item of the ComposeStart lazy column: the current design's cart details followed by its delivery date section.
 */
internal class LazyItemContent(
    private val fragment: PreferredDeliveryDateFragment,
    private val items: ArrayList<NewCartItemModel>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    private fun renderItem(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skipped when the flags report no change and the composer is skipping.
        if (!((changed and 0x51) == 16 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    146295206,
                    changed,
                    -1,
                    "com.symelix.android.mvvm.giftingcheckout.view.PreferredDeliveryDateFragment.ComposeStart.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreferredDeliveryDateFragment.kt:187)"
                )
            }
            // Nothing is drawn while the index is -1 or lower.
            val currentIndex = fragment.viewModel.currentItemIndex.value
            if (currentIndex > -1) {
                val vm = fragment.viewModel
                // Both update calls run on every recomposition of this item. They must stay before
                // currentDeliveryDetails is read.
                vm.updateCurrentItem()
                vm.updateDeliveryDetails()
                val item = fragment.viewModel.currentDeliveryDetails()
                // Null details leave the item empty: neither the cart section nor the date section
                // appears.
                if (item != null) {
                    val cartSectionModifier = Modifier.background(
                        color = androidx.compose.ui.res.b.a(com.symelix.android.R.color.purple_grey, composer, 0),
                        shape = RectangleShape
                    ).padding(Dp(20.0f))
                    // items.size is the total shown beside the current index. The index is read
                    // again here rather than reusing currentIndex.
                    fragment.CartItemDetailSection(
                        cartSectionModifier,
                        null,
                        item,
                        items.size,
                        fragment.viewModel.currentItemIndex.value,
                        composer,
                        262656,
                        2
                    )
                    fragment.DeliveryDateSection(
                        item,
                        composer,
                        72
                    )
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        renderItem(scope, composer, changed)
    }
}
