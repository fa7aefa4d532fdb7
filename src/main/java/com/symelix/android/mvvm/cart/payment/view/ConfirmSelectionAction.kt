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
     * The removal is tracked with its figures before the option is removed. The flag in state is
     * cleared last.
     */
    override fun invoke() {
        // rateA holds the grams and rateB the price of the applied digi gold.
        viewModel.analyticsTracker.trackDigiGoldRemovedInBenefitSection(
            rateB.element.toString(), rateA.element.toString(), HashMap()
        )
        confirm()
        state.element.value = false
    }

    fun confirm() {
        // The chosen option of the digi gold popup is the one removed.
        val selectedSegment = viewModel.selectedDigiGoldIndex.value
        val item = viewModel.digiGoldData.value?.items?.getOrNull(selectedSegment)
        val selectedDigiGoldId = item?.id
        val selectedDigiGoldKey = item?.rateId.orEmpty()
        viewModel.trackDigiGoldStatus(selectedDigiGoldId, "Removed")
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
