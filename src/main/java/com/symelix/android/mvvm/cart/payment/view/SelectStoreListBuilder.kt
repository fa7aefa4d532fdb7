package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.lazy.w

/**
 * Stateless singleton, so one instance serves every composition of the sheet. Its rows come from
 * SelectStoreListContent.
 */
internal object SelectStoreListBuilder : (w) -> Unit {
    override fun invoke(lazyColumn: w) {
        populateStoreList(lazyColumn)
    }

    fun populateStoreList(lazyColumn: w) {
        w.d(lazyColumn, null, null, SelectStoreListContent.listItemContent(), 3, null)
    }
}
