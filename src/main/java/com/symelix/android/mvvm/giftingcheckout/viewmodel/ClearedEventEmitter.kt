/*
 * Emits GiftCheckoutResult.Cleared into the view model's eventFlow when called from a coroutine,
 * but only if built with shouldEmit true.
 */
package com.symelix.android.mvvm.giftingcheckout.viewmodel

import com.symelix.android.mvvm.giftingcheckout.view.GiftCheckoutResult

class ClearedEventEmitter(
    private val shouldEmit: Boolean,
    private val viewModel: GiftCheckoutShippingViewModel
) {
    suspend fun emitCleared() {
        if (shouldEmit) {
            viewModel.eventFlow.emit(GiftCheckoutResult.Cleared)
        }
    }
}
