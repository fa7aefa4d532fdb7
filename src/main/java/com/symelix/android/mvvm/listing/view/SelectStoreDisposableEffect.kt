package com.symelix.android.mvvm.listing.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.launch

class SelectStoreDisposableEffect(private val viewModel: ListingViewModel) : DisposableEffectResult {
    // Hides the FAB again once the store selection page leaves composition.
    override fun dispose() {
        // dispose() cannot suspend, so the emission is launched in the view model's scope.
        viewModel.viewModelScope.launch { HideFabEffect(viewModel) }
        // Set directly; the launched emission's timing relative to this line is not fixed here.
        viewModel.isFabRequested.value = false
    }
}
