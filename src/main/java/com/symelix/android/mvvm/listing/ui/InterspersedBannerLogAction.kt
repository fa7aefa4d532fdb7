/*
 * Logs an error-level message under the interspersedBannersItem tag, then forwards the item's
 * first interspersed banner to the view model's banner-click handler with position 0 and the
 * item's index.
 */
package com.symelix.android.mvvm.listing.ui

import android.util.Log

import com.symelix.android.mvvm.listing.model.InterspersedBannersItem
import com.symelix.android.mvvm.listing.model.ProductsItem
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal class InterspersedBannerLogAction(
    private val viewModel: ListingViewModel,
    private val item: ProductsItem,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        this.onBannerLog()
    }

    fun onBannerLog() {
        Log.e("interspersedBannersItem", "called")
        // Needs a first banner of type InterspersedBannersItem, or this throws.
        viewModel.onInterspersedBannerClick(
            item.interspersedBanners[0] as InterspersedBannersItem,
            0,
            index
        )
    }
}
