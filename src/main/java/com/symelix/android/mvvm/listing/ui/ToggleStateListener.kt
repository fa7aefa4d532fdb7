/*
 * Reacts to a change of the view toggle position. It may cancel the top bar filter animation, sets
 * OG mode, tracks the view type, reloads the listing once and saves the position in preferences.
 */
package com.symelix.android.mvvm.listing.ui

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.launch

/**
 * Listener for the toggle state changes.
 */
class ToggleStateListener(
    private val viewModel: ListingViewModel,
    private val preferences: SharedPreferences
) : ListingScrollListener {
    override fun onPositionChanged(position: Int) {
        if (!viewModel.isAnimating.value) {
            viewModel.viewModelScope.launch {
                viewModel.listingFlow.emit(ListingFlowState.TopBarFilterListAnimationCancelled)
            }
        }
        // Position 1 means OG mode; any other position means Single.
        viewModel.isOgMode.value = position == 1
        viewModel.trackViewType(if (viewModel.isOgMode.value) "OG" else "Single")
        // hasTopBanner is set to true right after, so only a change made while it is false
        // triggers a reload.
        if (!viewModel.hasTopBanner.value) {
            viewModel.reloadListing()
        }
        viewModel.hasTopBanner.value = true
        preferences.edit().also { editor ->
            editor.putInt("toggle_state", position)
            editor.apply()
        }
    }
}
