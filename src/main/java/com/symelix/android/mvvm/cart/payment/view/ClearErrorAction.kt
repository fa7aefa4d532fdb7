/*
 * Clears a coupon error held in Compose state, and leaves the state untouched when it is already
 * null.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.runtime.MutableState
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

class ClearErrorAction(
    private val viewModel: PaymentViewModel2
) {
    fun clearError(couponError: MutableState<String?>) {
        if (couponError.value != null) {
            couponError.value = null
        }
    }
}
