/*
 * Acts as the item content of a lazy row: given an index, it looks up that date in the captured
 * list and asks the fragment's DateListItem to draw it with the same index.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.symelix.android.mvvm.giftingcheckout.model.AvailableDates

/**
 * Renders one entry of the dates row by its index.
 */
class DateItemIndexedContent(
    private val list: List<AvailableDates>,
    private val fragment: PreferredDeliveryDateFragment
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    private fun renderIndexedItem(
        scope: LazyItemScope,
        index: Int
    ) {
        // LazyRowDatesContent sets the row count to this list's size, which keeps index in range.
        val dates = list[index]
        fragment.DateListItem(
            index,
            dates
        )
    }

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        renderIndexedItem(scope, index)
    }
}
