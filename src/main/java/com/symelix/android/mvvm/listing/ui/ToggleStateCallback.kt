/*
 * Given the current expanded value, it sets the expanded state to the opposite value and passes
 * that same inverted value to setEnabledFlag with the enabled state.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.runtime.MutableState

/**
 * Flips the expanded and enabled states when the toggle changes.
 */
internal class ToggleStateCallback(
    private val expandedState: MutableState<Boolean>,
    private val enabledState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    fun onToggle(currentExpanded: Boolean) {
        expandedState.value = !currentExpanded
        setEnabledFlag(enabledState, !currentExpanded)
    }
    override fun invoke(currentExpanded: Boolean) = onToggle(currentExpanded)
}
