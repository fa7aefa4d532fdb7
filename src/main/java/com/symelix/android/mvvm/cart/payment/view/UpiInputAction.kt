package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlin.jvm.internal.Ref

/**
 * Each edit of the UPI id field goes through onTextChanged with the field's state, which the field
 * has already updated.
 */
internal class UpiInputAction(
    private val isExpanded: Ref.BooleanRef,
    private val viewModel: PaymentViewModel2
) : (String) -> Unit {
    override fun invoke(text: String) = onTextChanged(viewModel, isExpanded, viewModel.pendingRequest)
}
