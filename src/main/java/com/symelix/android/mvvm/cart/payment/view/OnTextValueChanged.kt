package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.runtime.MutableState
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlin.jvm.internal.Ref

internal fun onTextChanged(viewModel: PaymentViewModel2, objectRef: Ref.BooleanRef, text: MutableState<String>) {
    // Each edit stores a fresh isVpaValid result and sets the redeem flag to false.
    objectRef.element = viewModel.isVpaValid(text.value)
    viewModel.redeemEnabledState.value = false
}
