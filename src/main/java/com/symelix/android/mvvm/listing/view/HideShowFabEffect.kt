/*
 * Acts as the cleanup of a Compose disposable effect: when it leaves composition, it emits a
 * hide-FAB state and clears the FAB request flag.
 */
package com.symelix.android.mvvm.listing.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.launch

class HideShowFabEffect(private val viewModel: ListingViewModel) : DisposableEffectResult {

    override fun dispose() {
        // emit can suspend, so it is launched in viewModelScope.
        viewModel.viewModelScope.launch {
            viewModel.listingFlow.emit(ListingFlowState.HideShowFAB(false))
        }
        viewModel.isFabRequested.value = false
    }

}
