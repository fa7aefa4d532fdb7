package com.symelix.android.mvvm.listing

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.launch

internal class ClearFiltersClickAction(
    private val listingViewModel: ListingViewModel,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        if (listingViewModel.isAnimating.value.not()) {
            listingViewModel.viewModelScope.launch {
                listingViewModel.listingFlow.emit(
                    ListingFlowState.TopBarFilterListAnimationCancelled
                )
            }
        }
        // With no working filters, only the cancel event above is sent.
        if (listingViewModel.allFilters.isNotEmpty()) {
            if (listingViewModel.showFilterSheet.value) {
                listingViewModel.showFilterSheet.value = false
            }
            navController.navigate("Filter")
            listingViewModel.filterCount.value = 0
            // Restore the working filter lists from the original ones
            listingViewModel.allFilters.clear()
            listingViewModel.colorFilters.clear()
            // Elements go in by reference, so state later set on them is shared with
            // appliedFilters.
            listingViewModel.allFilters.addAll(listingViewModel.appliedFilters.toMutableList())
            listingViewModel.colorFilters.addAll(
                listingViewModel.appliedFilterItems.toMutableList()
            )
            // Throws if appliedFilters is empty or its first filter has null subfilters.
            val subfilterList = listingViewModel.allFilters[0].subfilters?.let {
                mutableStateListOf(*it.toTypedArray())
            }!!
            // The first filter becomes the selected one, and its subfilters fill the panel.
            listingViewModel.allFilters[0].selected = true
            listingViewModel.subfilters.clear()
            listingViewModel.selectedIndices.clear()
            listingViewModel.subfilters.addAll(subfilterList)
            // selectedIndices was just cleared, so any non-empty id list is added; the selection is
            // then kept as the one the filter page opened with.
            listingViewModel.listingFilters?.filterIds?.let { list ->
                if (!listingViewModel.selectedIndices.containsAll(list)) {
                    listingViewModel.selectedIndices.addAll(list)
                }
                listingViewModel.selectedIndices2 = ArrayList(listingViewModel.selectedIndices)
            }
        }
    }
}
