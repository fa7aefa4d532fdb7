/*
 * Turns each effect the view model emits into screen actions. An error hides the loader and, when
 * both a message and a context exist, shows an error toast. A dismissal shows the loader. A reset
 * hides the loader, announces the saved design, and then either advances skuIndex or pops the back
 * stack once every design is done. All other effects are ignored.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import com.symelix.android.mvvm.util.showMessageToastWithDefaults

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to the view model's effects: toggles the loader, shows toasts and moves on to the next
 * design, or leaves the screen after the last one.
 */
internal class DeliveryEventCollector(
    private val fragment: PreferredDeliveryDateFragment
) : FlowCollector<GiftCheckoutEffect> {

    override suspend fun emit(value: GiftCheckoutEffect) {
        when (value) {
            is GiftCheckoutEffect.ErrorMessage -> {
                fragment.dismissLoaderDialog()
                fragment.context?.let { ctx ->
                    val msg = value.errorMessage
                    if (msg != null) {
                        msg.showMessageToastWithDefaults(
                            context = ctx,
                            preceedingIcon = 0,
                            isError = true,
                            isAnimated = true,
                            animationRepeatCount = 0,
                            duration = 200
                        )
                    }
                }
            }
            is GiftCheckoutEffect.Dismissed -> {
                fragment.showLoaderDialog()
            }
            is GiftCheckoutEffect.Reset -> {
                fragment.dismissLoaderDialog()
                // skuIndex is zero-based, so nextIndex is also the one-based number of the design
                // just saved: with skuIndex 0 and itemCount 3, the toast reads "Date saved for
                // Design 1 of 3".
                val nextIndex = fragment.viewModel.skuIndex.value + 1
                fragment.context?.let { ctx ->
                    val baseMsg = "Date saved for "
                    val designLabel = "Design "
                    val ofLabel = " of "
                    (baseMsg + designLabel + nextIndex + ofLabel + fragment.viewModel.itemCount).showMessageToastWithDefaults(
                        context = ctx,
                        preceedingIcon = 0,
                        isError = false,
                        isAnimated = true,
                        animationRepeatCount = 0,
                        duration = 200
                    )
                }
                // Setting skuIndex moves the screen to the next design; when nextIndex reaches
                // itemCount (for example 3 of 3), the fragment is popped instead.
                if (nextIndex < fragment.viewModel.itemCount) {
                    fragment.viewModel.skuIndex.value = nextIndex
                } else if (nextIndex >= fragment.viewModel.itemCount) {
                    fragment.activity?.supportFragmentManager?.popBackStack()
                }
            }
            else -> {}
        }
    }
}
