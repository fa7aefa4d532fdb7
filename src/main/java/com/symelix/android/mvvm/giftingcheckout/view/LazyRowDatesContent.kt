/*
 * Fills a lazy row with one entry per available date. It uses DateItemContentType for content
 * types and DateItemIndexedContent to draw each index from the same list.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.lazy.LazyListScope

import com.symelix.android.mvvm.giftingcheckout.model.AvailableDates

import java.util.ArrayList

/**
 * Content of the available dates row: one item per date.
 */
internal class LazyRowDatesContent(
    private val dates: ArrayList<AvailableDates>,
    private val fragment: PreferredDeliveryDateFragment
) : Function1<LazyListScope, Unit> {

    private fun buildRow(lazyRow: LazyListScope) {
        val capturedList = dates
        // With a null key, items are keyed by position, and an empty list yields an empty row.
        lazyRow.items(
            count = capturedList.size,
            key = null,
            contentType = DateItemContentType(capturedList),
            itemContent = DateItemIndexedContent(capturedList, fragment)
        )
    }

    override fun invoke(lazyRow: LazyListScope) {
        buildRow(lazyRow)
    }
}
