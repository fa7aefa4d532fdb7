/*
 * Supplies the body of an animated visibility block for the date section: when invoked with the
 * visibility scope, it reads the date slots from the delivery details it was built with and hands
 * them to the fragment's DateListUI.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.symelix.android.mvvm.giftingcheckout.model.DeliveryDetailsData

/**
 * Animated content of the delivery date section showing the available dates.
 */
internal class AnimatedDatesSection(
    private val data: DeliveryDetailsData,
    private val fragment: PreferredDeliveryDateFragment
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    private fun renderDates(
        scope: AnimatedVisibilityScope
    ) {
        val availableDateSlots = data.availableDateSlots
        // The slots are read on every composition, so changes inside data show on redraw.
        fragment.DateListUI(
            availableDateSlots
        )
    }

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        renderDates(scope)
    }
}
