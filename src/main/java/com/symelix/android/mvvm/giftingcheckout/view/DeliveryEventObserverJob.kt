package com.symelix.android.mvvm.giftingcheckout.view

/**
 * Collects the view model's effects into a [DeliveryEventCollector].
 */
internal class DeliveryEventObserverJob(
    private val fragment: PreferredDeliveryDateFragment
) {

    /**
     * Suspends while collecting; cancelling the calling coroutine stops it.
     */
    suspend fun collectEffects() {
        val shared = fragment.viewModel.events
        shared.collect(DeliveryEventCollector(fragment))
    }
}
