package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Stateless singleton, so one instance serves every composition of the sheet. Its rows come from
 * ListingSelectStoreSingletons.
 */
internal object SelectStoreListBuilder : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        populateStoreList(lazyColumn)
    }

    fun populateStoreList(lazyColumn: LazyListScope) {
        lazyColumn.item(content = ListingSelectStoreSingletons.header)
    }
}
