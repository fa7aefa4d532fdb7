package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlin.jvm.internal.Ref

internal class UpiIconClickAction(
    private val viewModel: PaymentViewModel2,
    private val isExpanded: Ref.BooleanRef,
    private val upiId: String?,
    private val onUpiChanged: (String) -> Unit,
) : Function0<Unit> {

    // Ignored once verified; otherwise either fills the field with the UPI id or clears it and reports the current value.
    fun onClick() {
        if (!viewModel.redeemEnabledState.value) {
            // Sets pendingAction to the opposite of isExpanded, but never changes isExpanded
            // itself.
            viewModel.pendingAction.value = !isExpanded.element
            if (!isExpanded.element) {
                // A null upiId leaves the field empty.
                viewModel.pendingRequest.value = upiId.orEmpty()
            } else {
                viewModel.pendingRequest.value = ""
                // Reports cartMessage only after pendingRequest is cleared.
                onUpiChanged(viewModel.cartMessage.value)
            }
        }
    }

    override fun invoke() {
        onClick()
    }
}
