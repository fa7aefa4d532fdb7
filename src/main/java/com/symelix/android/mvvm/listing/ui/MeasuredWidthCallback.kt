/*
 * Converts a positioned layout's pixel width to dp with the given density and writes it into the
 * shared state, so readers of that state see the new width.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Stores the measured width of the positioned layout, converted to dp.
 */
internal class MeasuredWidthCallback(
    private val density: Density,
    private val widthState: MutableState<Dp>
) : Function1<LayoutCoordinates, Unit> {
    fun updateWidth(coordinates: LayoutCoordinates) {
        widthState.value = with(density) { coordinates.size.width.toDp() }
    }
    override fun invoke(coordinates: LayoutCoordinates) = updateWidth(coordinates)
}
