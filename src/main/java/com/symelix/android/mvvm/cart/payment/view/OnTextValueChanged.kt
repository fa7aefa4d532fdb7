package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.runtime.MutableState
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlin.jvm.internal.Ref

internal fun onTextChanged(viewModel: PaymentViewModel2, objectRef: Ref.BooleanRef, text: MutableState<String>) {
    // Each edit stores whether the text matches vpaPattern and sets the redeem flag to false.
    objectRef.element = viewModel.vpaPattern.matches(text.value)
    viewModel.redeemEnabledState.value = false
}
