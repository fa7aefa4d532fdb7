/*
 * Draws the single lazy column item for the design at the view model's skuIndex. On each
 * composition it first asks the view model to update the current item and its delivery details. It
 * then reads the current delivery details and, if there are any, draws the cart item section
 * followed by the delivery date section for them. The total item count and the current index go to
 * the cart section with the details.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp

import com.symelix.android.models.cartModel.NewCartItemModel

import java.util.ArrayList

/**
 * Item of the ComposeStart lazy column: the current design's cart details followed by its delivery date section.
 */
internal class LazyItemContent(
    private val fragment: PreferredDeliveryDateFragment,
    private val items: ArrayList<NewCartItemModel>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    private fun renderItem(
        scope: LazyItemScope
    ) {
        val currentIndex = fragment.viewModel.skuIndex.value
        // A negative skuIndex draws nothing and skips the update calls.
        if (currentIndex > -1) {
            val vm = fragment.viewModel
            // These run in this order before currentDeliveryDetails is read, on every
            // recomposition of this item.
            vm.updateCurrentItem()
            vm.updateDeliveryDetails()
            val item = fragment.viewModel.currentDeliveryDetails()
            // A null result leaves the item empty.
            if (item != null) {
                val cartSectionModifier = Modifier.background(
                    color = colorResource(com.symelix.android.R.color.purple_grey),
                    shape = RectangleShape
                ).padding(Dp(20.0f))
                fragment.CartItemDetailSection(
                    cartSectionModifier,
                    item = item,
                    deliveryDateSize = items.size,
                    deliveryDateIndex = fragment.viewModel.skuIndex.value
                )
                fragment.DeliveryDateSection(
                    item
                )
            }
        }
    }

    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        renderItem(scope)
    }
}
