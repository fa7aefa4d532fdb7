/*
 * Turns a click on an interspersed banner into one navigation event on the view model's listing
 * flow. The branch is picked from banner's viewType and visibility, while the payload (landing
 * page type, view type with filter ids, or URL) is read from item, so both must describe the same
 * banner for the event to match.
 */
package com.symelix.android.mvvm.listing.viewmodel

import android.util.Log
import com.symelix.android.mvvm.listing.model.InterspersedBannersItem
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.ui.modals.ListingTag

internal class InterspersedBannerClickCoroutine(
    private val banner: InterspersedBannersItem,
    private val viewModel: ListingViewModel,
    private val item: InterspersedBannersItem
) {
    suspend operator fun invoke() {
        if (banner.viewType == ListingTag.LandingTag.value) {
            viewModel.listingFlow.emit(
                ListingFlowState.OpenLandingPages(
                    item.landing_page_type
                )
            )
        } else if (banner.viewType == ListingTag.ListingPageTag.value) {
            // For a listing-page banner only these two visibility values emit anything; any other
            // visibility emits no event.
            if (banner.visibility == "symelix") {
                viewModel.listingFlow.emit(
                    ListingFlowState.OpenListingPage(
                        item.viewType,
                        item.hyperlinkFiltersIds
                    )
                )
            } else if (banner.visibility == "shaya") {
                viewModel.listingFlow.emit(
                    ListingFlowState.OpenShayaListingPage(
                        item.viewType,
                        item.hyperlinkFiltersIds
                    )
                )
            }
        } else if (banner.viewType == ListingTag.WebTag.value) {
            viewModel.listingFlow.emit(ListingFlowState.OpenWebPage(item.hyperlinkUrl))
        } else {
            // A viewType matching none of the three tags falls back to opening landing pages, just
            // like the landing tag.
            Log.d("check", "type==" + item.landing_page_type)
            viewModel.listingFlow.emit(ListingFlowState.OpenLandingPages(item.landing_page_type))
        }
    }
}
