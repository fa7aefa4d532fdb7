/*
 * Click handler that selects segment 1, runs the caller's callback, then notifies the view model
 * of the unit switch.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.runtime.MutableState
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

internal class SetGramsAmountAction(
    private val selectedSegment: MutableState<Int>,
    private val onSelected: () -> Unit,
    private val viewModel: PaymentViewModel2
) : () -> Unit {

    fun applyGramsAmount() {
        // The segment is set first, so both callbacks read the new value.
        selectedSegment.value = 1
        onSelected()
        viewModel.onUnitSwitched()
    }

    override fun invoke() {
        applyGramsAmount()
    }
}
