/*
 * Animates the gallery list forward by 700 pixels, but only when the product has more than two
 * media entries; otherwise it does nothing.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import com.symelix.android.mvvm.listing.model.Product

internal suspend fun ScrollToNextImageContinuation(
    product: Product?,
    listState: LazyListState
) {
    if ((product?.media?.size ?: 0) > 2) {
        listState.animateScrollBy(700f)
    }
}
