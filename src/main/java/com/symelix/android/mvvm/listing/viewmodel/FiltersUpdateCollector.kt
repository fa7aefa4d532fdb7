/*
 * Handles each listing resource emitted for a filter update. A Success stores its data in
 * resultRef and listingFilters, then rebuilds the view model's shared filter lists in place; any
 * other state stores a failure in resultRef. allFilters receives the full filter list,
 * visibleFilters at most its first 11 entries, and subfilters is refilled from the filter at
 * position filterCount.
 */
package com.symelix.android.mvvm.listing.viewmodel

import android.util.Log
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.listing.model.ListingDataModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class FiltersUpdateCollector(
    private val resultRef: Ref.ObjectRef<Result<ListingDataModel>>,
    private val viewModel: ListingViewModel
) : FlowCollector<Resource<ListingDataModel>> {
    override suspend fun emit(value: Resource<ListingDataModel>) {
        when (value) {
            is Resource.Success -> {
                // Success with null data leaves resultRef as it was, and productsData is only
                // written when listingFilters is not null.
                value.data?.let {
                    resultRef.element = Result.success(it)
                    viewModel.listingFilters?.productsData = it
                    Log.e("robin listingmodel", "getitems:data:$it")
                }
                // after retrieving the data set the filters
                value.data?.filters?.let { filterList ->
                    with(viewModel) {
                        allFilters.clear()
                        allFilters.addAll(filterList)
                        visibleFilters.clear()
                        // With 15 filters visibleFilters holds the first 11; with 11 or fewer it
                        // holds them all.
                        visibleFilters.addAll(
                            if (allFilters.size > 11)
                                filterList.subList(0, 11) else filterList
                        )
                    }
                }

                // The bounds check keeps the index valid: with filterCount 3 and 3 filters nothing
                // changes. When the data has no filters, the check runs against the previous
                // allFilters.
                if (viewModel.filterCount.value < viewModel.allFilters.size) {
                    viewModel.subfilters.apply {
                        // subfilters is cleared even when the chosen filter has no subfilters,
                        // leaving it empty.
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
