package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.lazy.LazyListScope

import com.symelix.android.models.cartModel.NewCartItemModel

import java.util.ArrayList

/**
 * Content of the lazy column in [PreferredDeliveryDateFragment]'s ComposeStart: a single item.
 */
internal class LazyColumnContent(
    private val fragment: PreferredDeliveryDateFragment,
    private val items: ArrayList<NewCartItemModel>
) : Function1<LazyListScope, Unit> {

    /**
     * Only one item is added, whatever items.size is.
     */
    private fun buildList(lazyColumn: LazyListScope) {
        // items goes along whole so the section can show the total count.
        lazyColumn.item(
            content = LazyItemContent(fragment, items)
        )
    }

    override fun invoke(lazyColumn: LazyListScope) {
        buildList(lazyColumn)
    }
}
