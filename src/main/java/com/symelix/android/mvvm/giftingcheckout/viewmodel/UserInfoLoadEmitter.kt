package com.symelix.android.mvvm.giftingcheckout.viewmodel

import com.symelix.android.mvvm.giftingcheckout.view.GiftCheckoutResult

class UserInfoLoadEmitter(
    private val shouldEmit: Boolean,
    private val viewModel: GiftCheckoutShippingViewModel
) {
    /**
     * Emits Cleared and may suspend while doing so; sends nothing when shouldEmit is false.
     */
    suspend fun emitCleared() {
        if (shouldEmit) {
            viewModel.eventFlow.emit(GiftCheckoutResult.Cleared)
        }
    }
}
