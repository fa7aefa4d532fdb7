package com.symelix.android.mvvm.listing.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.r
import androidx.compose.ui.unit.d
import androidx.compose.ui.unit.g
import androidx.compose.ui.unit.o

/**
 * Stores the measured width of the positioned layout, converted to dp.
 */
internal class MeasuredWidthCallback(
    private val density: d,
    private val widthState: MutableState<g>
) : Function1<r, Unit> {
    fun updateWidth(coordinates: r) {
        // Overwrites the previous width on every call, so the state always holds the latest
        // measurement.
        widthState.value = g.c(density.T0(o.f(coordinates.a())))
    }
    override fun invoke(p1: r) = updateWidth(p1)
}
