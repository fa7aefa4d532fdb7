/*
 * Click handler that selects segment 0, runs the caller's callback, then notifies the view model
 * of the unit switch.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.runtime.MutableState
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

internal class SetZeroAmountAction(
    private val selectedSegment: MutableState<Int>,
    private val onSelected: () -> Unit,
    private val viewModel: PaymentViewModel2
) : () -> Unit {

    fun applyZeroAmount() {
        // The segment is set first, so both callbacks read the new value.
        selectedSegment.value = 0
        onSelected()
        viewModel.onUnitSwitched()
    }

    override fun invoke() {
        applyZeroAmount()
    }
}
