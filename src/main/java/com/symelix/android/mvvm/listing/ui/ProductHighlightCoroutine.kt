/*
 * Plays a timed highlight for one product row: after 800 ms it calls ScrollToNextImageContinuation
 * on the main dispatcher, waits 300 ms, then ScrollBackCoroutine scrolls the list back and clears
 * highlightActive.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.lazy.LazyListState

import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ProductHighlightCoroutine(
    index: Int,
    ref: Ref.IntRef,
    viewModel: ListingViewModel,
    productItem: Product,
    listState: LazyListState
) {
    // Runs only for the row whose index matches ref.element, and only while highlightActive is
    // set.
    if (index == ref.element && viewModel.highlightActive.value) {
        delay(800)

        withContext(Dispatchers.Main) {
            ScrollToNextImageContinuation(productItem, listState)
        }

        delay(300)

        withContext(Dispatchers.Main) {
            ScrollBackCoroutine(listState, viewModel)
        }
    }
}
