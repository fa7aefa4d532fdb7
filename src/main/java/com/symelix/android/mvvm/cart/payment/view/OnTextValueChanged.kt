package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.runtime.MutableState
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlin.jvm.internal.g0

internal fun onTextChanged(viewModel: PaymentViewModel2, objectRef: g0, text: MutableState<String>) {
    // Each edit stores a fresh isVpaValid result and sets the redeem flag to false.
    objectRef.a = viewModel.isVpaValid(text.value)
    viewModel.getRedeemEnabledState().value = false
}
