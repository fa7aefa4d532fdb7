/*
 * Collects a listing resource: a Success records its data in resultRef and listingFilters, then
 * refreshes allFilters, visibleFilters and subfilters on the view model; any other state records a
 * failure in resultRef. The three lists are shared view-model state, replaced in place by clearing
 * and refilling them.
 */
package com.symelix.android.mvvm.listing.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.listing.model.ListingDataModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ListingDataCollector(
    private val resultRef: Ref.ObjectRef<Result<ListingDataModel>>,
    private val viewModel: ListingViewModel
) : FlowCollector<Resource<ListingDataModel>> {
    override suspend fun emit(value: Resource<ListingDataModel>) {
        when (value) {
            is Resource.Success -> {
                // Null data leaves resultRef untouched, so it keeps whatever value it held before.
                value.data?.let {
                    resultRef.element = Result.success(it)
                    viewModel.listingFilters?.productsData = it
                }
                // after retrieving the data set the filters
                value.data?.filters?.let { filterList ->
                    with(viewModel) {
                        allFilters.clear()
                        allFilters.addAll(filterList)
                        visibleFilters.clear()
                        // visibleFilters is capped at 11 entries: 20 filters give indices 0 to 10,
                        // 7 filters give all 7.
                        visibleFilters.addAll(
                            if (allFilters.size > 11)
                                filterList.subList(0, 11) else filterList
                        )
                    }
                }

                // filterCount selects the filter whose subfilters are shown; the check stops an
                // out-of-range index, such as filterCount 5 with 5 filters.
                if (viewModel.filterCount.value < viewModel.allFilters.size) {
                    viewModel.subfilters.apply {
                        clear()
                        viewModel.allFilters[viewModel.filterCount.value].subfilters?.let {
                            addAll(
                                it
                            )
                        }
                    }
                }
            }
            else -> {
                resultRef.element = Result.failure(Throwable(""))
            }
        }
    }
}
