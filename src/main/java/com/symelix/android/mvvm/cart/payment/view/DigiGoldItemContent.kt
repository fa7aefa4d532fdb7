/*
 * Renders one Digi Gold option card for a lazy list index. The card is marked selected when its
 * index equals the view model's selectedDigiGoldIndex, and its click goes to SelectItemAction.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

class DigiGoldItemContent(
    private val data: List<ResRedeem.DigiGoldPopItemData>,
    private val viewModel: PaymentViewModel2
) {
    @Composable
    fun drawItem(
        scope: LazyItemScope,
        index: Int
    ) {
        // Throws if index is outside data.
        val item = data[index]
        val isSelected = index == viewModel.selectedDigiGoldIndex.value

        digiGoldOptionCards(
            index, item, viewModel,
            SelectItemAction(index, viewModel)::selectItem, isSelected
        )
    }
}
