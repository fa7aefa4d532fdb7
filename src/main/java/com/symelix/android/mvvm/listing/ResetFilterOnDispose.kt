/*
 * Serves as a DisposableEffect cleanup: on dispose it sets isMenuOpen to false, so the menu counts
 * as closed.
 */
package com.symelix.android.mvvm.listing

import androidx.compose.runtime.DisposableEffectResult
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

class ResetFilterOnDispose(
    private val listingViewModel: ListingViewModel
) : DisposableEffectResult {

    override fun dispose() {
        listingViewModel.isMenuOpen.value = false
    }
}
