package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.delay

/**
 * Holds isCtaLoading true for 600 ms, so repeat taps in that window are ignored.
 */
internal suspend fun ListingCtaResetLoadingContinuation(viewModel: ListingViewModel) {
    delay(600)
    viewModel.isCtaLoading.value = false
}
