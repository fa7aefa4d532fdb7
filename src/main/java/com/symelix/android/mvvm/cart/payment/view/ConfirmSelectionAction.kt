package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.runtime.MutableState
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlin.jvm.internal.Ref

internal class ConfirmSelectionAction(
    private val viewModel: PaymentViewModel2,
    private val rateA: Ref.DoubleRef,
    private val rateB: Ref.DoubleRef,
    private val state: Ref.ObjectRef<MutableState<Boolean>>
) : () -> Unit {
    /**
     * Rates are tracked before the selection is applied. The flag in state is cleared last, after
     * both view-model calls return.
     */
    override fun invoke() {
        viewModel.trackRates(rateA.element, rateB.element)
        // The third argument keeps its default value
        viewModel.applyDigiGoldSelection(viewModel.selectedGoldAmount(), viewModel.selectedGoldWeight())
        state.element.value = false
    }

    fun confirm() {
        viewModel.trackItemSelection(selectedSegment)
        // The key goes into the first argument only for "cl_digigold" and otherwise into the
        // second.
        viewModel.removeDigiGold(
            if (selectedDigiGoldId == "cl_digigold") selectedDigiGoldKey else "",
            if (selectedDigiGoldId != "cl_digigold") selectedDigiGoldKey else "",
            selectedSegment
        )
        removeDialogVisible.value = false
    }
}
