package com.symelix.android.mvvm.cart.payment.viewmodel

class ApplyGiftCardAction(
    private val viewModel: PaymentViewModel2,
    private val pointsValue: String,
    private val sessionId: String,
) : () -> Unit {
    /**
     * pointsValue and sessionId are forwarded exactly as given; nothing is checked here.
     */
    override fun invoke() {
        // Delegate to the gift-card and Encircle Points apply action.
        viewModel.applyEncirclePoints(pointsValue, sessionId)
    }
}
