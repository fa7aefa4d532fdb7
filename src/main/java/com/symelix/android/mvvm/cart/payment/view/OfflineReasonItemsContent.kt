/*
 * Composes one offline reason card for the item at the given index, followed by a 13 dp gap, but
 * only if that item has a label.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.symelix.android.mvvm.cart.payment.model.OfflineReasonsModel
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

@Composable
internal fun draw(list: List<OfflineReasonsModel>, viewModel: PaymentViewModel2, lazyItemScope: LazyItemScope, i: Int) {
    val index = i
    val item = list[index]
    // An item with a null label draws nothing, not even the spacer.
    item?.label?.let {
        // The third argument is true only when the index equals pageSize.value. For example, index
        // 2 with pageSize 2 passes true.
        OfflinePaymentReasonCards(
            it,
            { onOfflineReasonSelected(index, viewModel, it, item) },
            index == viewModel.pageSize.value,
        )
        Spacer(Modifier.height(13f.dp))
    }
}
