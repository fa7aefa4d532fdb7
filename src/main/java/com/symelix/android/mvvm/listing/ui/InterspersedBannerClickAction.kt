/*
 * Click callback that forwards the item's first interspersed banner to the view model's
 * banner-click handler, with banner position 0 and the item's grid index.
 */
package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.model.InterspersedBannersItem
import com.symelix.android.mvvm.listing.model.ProductsItem
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal class InterspersedBannerClickAction(
    private val viewModel: ListingViewModel,
    private val item: ProductsItem,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        this.onBannerClick()
    }

    fun onBannerClick() {
        // Requires a non-empty interspersedBanners whose first entry is an
        // InterspersedBannersItem; otherwise the lookup or the cast throws.
        viewModel.onInterspersedBannerClick(
            item.interspersedBanners[0] as InterspersedBannersItem,
            0,
            index
        )
    }
}
