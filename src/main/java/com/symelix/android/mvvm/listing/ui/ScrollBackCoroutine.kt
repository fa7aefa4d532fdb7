/*
 * Animates the list back by 700 pixels and, only after that animation returns, clears the view
 * model's highlightActive flag.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

suspend fun ScrollBackCoroutine(
    listState: LazyListState,
    viewModel: ListingViewModel
) {
    listState.animateScrollBy(
        -700f
    )
    viewModel.highlightActive.value = false
}
