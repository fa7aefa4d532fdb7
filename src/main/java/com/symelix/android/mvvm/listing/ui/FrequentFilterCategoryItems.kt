/*
 * Renders one category filter of a lazy row and handles its tap. A tap flips two remembered flags
 * and writes them back into the shared SubfiltersItem. On deselection it also drops the filter's
 * key from the view model's product ids. It then sends an analytics event listing every selected
 * subfilter. The visibility state is owned by the caller and is set from the view model's page
 * size on each tap.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.symelix.android.mvvm.listing.model.SubfiltersItem
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

/**
 * Item content of the FrequentFilterCategory row: one selectable category filter per position.
 */
internal class FrequentFilterCategoryItems(
    private val subfilters: List<SubfiltersItem>,
    private val viewModel: ListingViewModel,
    private val filterPosition: Int,
    private val visibleState: MutableState<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, position: Int) {
        // The position indexes subfilters directly, so it must be below subfilters.size.
        val filter = subfilters[position]

        // Remembered per item: created on first composition, reused afterwards
        val clickedState: MutableState<Boolean> = remember { mutableStateOf(filter.clicked) }

        // Both states start from the model flags, and remember has no keys, so later model changes
        // don't reset them while the item stays composed.
        val selectedState: MutableState<Boolean> = remember { mutableStateOf(filter.selected) }

        if (position == 0) {
            Spacer(Modifier.padding(horizontal = 5.dp))
        }
        // Apart from the first-position spacer, a filter with a null or empty thumbnail produces
        // no content.
        if (filter.thumbnail?.isNotEmpty() == true) {
            Item(
                viewModel,
                filter.thumbnail, filter.name, filter.selected, filter.clicked,
                onItemClick = {
                    setFlag(clickedState, !isFlagSet(clickedState))
                    setToggled(selectedState, !isToggled(selectedState))
                    setVisibleFlag(visibleState, viewModel.pageSize != 0)
                    filter.selected = isToggled(selectedState)
                    filter.clicked = isFlagSet(clickedState)
                    if (!isToggled(selectedState)) {
                        // The key is removed only when listingFilters and productIds exist;
                        // selecting never adds it here.
                        viewModel.listingFilters?.productIds?.let { ids ->
                            if (ids.contains(filter.key)) {
                                ids.remove(filter.key)
                            }
                        }
                    }
                    viewModel.trackLpClickVisualFilterEvent(hashMapOf<String, Any?>(
                        "LP_VisualFilterSelected" to subfilters.filter { subfilter -> subfilter.selected }.joinToString(", ") { item ->
                            item.name.replaceFirstChar {
                                // The selected list already reflects this tap, because
                                // filter.selected was assigned above; for example "shoes" and
                                // "bags" join as "Shoes, Bags".
                                it.titlecase()
                            }
                        },
                        "LP_VisualFilterType" to "Category",
                        "LP_VisualFilterName" to "Filter by Category",
                        "LP_VisualFilterValuePosition" to position,
                        "LP_VisualFilterPosition" to filterPosition,
                        "LP_CheckVisualFilter" to if (isToggled(selectedState)) "Yes" else "No"
                    ).apply {
                        // These parameters are merged last, so any matching key replaces the
                        // values set above.
                        viewModel.listingFilters?.buildAnalyticsParams()?.let { putAll(it) }
                    })
                })
        }
    }

    companion object {
        private fun isFlagSet(state: MutableState<Boolean>): Boolean = state.value
        private fun setFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        private fun isToggled(state: MutableState<Boolean>): Boolean = state.value
        private fun setToggled(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    }
}
