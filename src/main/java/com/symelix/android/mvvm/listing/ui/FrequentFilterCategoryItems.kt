package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.z0
import androidx.compose.foundation.lazy.c
import androidx.compose.runtime.e1
import androidx.compose.runtime.k
import androidx.compose.runtime.w2
import androidx.compose.ui.h
import androidx.compose.ui.unit.g
import com.symelix.android.mvvm.listing.model.SubfiltersItem
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

/**
 * Item content of the FrequentFilterCategory row: one selectable category filter per position.
 */
internal class FrequentFilterCategoryItems(
    private val subfilters: List<SubfiltersItem>,
    private val viewModel: ListingViewModel,
    private val filterPosition: Int,
    private val visibleState: e1<Boolean>
) : Function4<c, Int, k, Int, Unit> {
    override fun invoke(p1: c, p2: Int, p3: k, p4: Int) {
        val position = p2
        // Throws if position is outside subfilters, so callers must pass an index taken from this
        // same list.
        val filter = subfilters[position]

        // Remembered per item: created on first composition, reused afterwards
        p3.y(-492369756)
        val clickedState: e1<Boolean> =
            p3.z().let { existing ->
                if (existing == k.a_4.a()) {
                    w2.j(filter.clicked, null, 2, null).also {
                        p3.r(it)
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    existing as e1<Boolean>
                }
            }
        p3.P()

        p3.y(-492369756)
        // Seeded from filter.selected only when nothing is stored yet. Later changes to
        // filter.selected do not reset it.
        val selectedState: e1<Boolean> =
            p3.z().let { existing ->
                if (existing == k.a_4.a()) {
                    w2.j(filter.selected, null, 2, null).also {
                        p3.r(it)
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    existing as e1<Boolean>
                }
            }
        p3.P()

        p3.y(-91235414)
        // Only position 0 emits this leading element, so it appears once, at the start of the row.
        if (position == 0) {
            z0.a(j0.k(h.a_4, g.h(5f), 0.0f, 2, null), p3, 6)
        }
        p3.P()
        // An item with a null or empty thumbnail renders nothing.
        if (filter.thumbnail?.isNotEmpty() == true) {
            // On click, both states flip first and are then copied back into filter. That way the
            // selected list sent to analytics below already includes this click.
            SelectableFilterItem(
                viewModel,
                filter.thumbnail, filter.name, filter.selected, filter.clicked,
                onItemClick = {
                    setFlag(clickedState, !isFlagSet(clickedState))
                    setToggled(selectedState, !isToggled(selectedState))
                    setVisibleFlag(visibleState, viewModel.pageSize != 0)
                    filter.selected = isToggled(selectedState)
                    filter.clicked = isFlagSet(clickedState)
                    if (!isToggled(selectedState)) {
                        // Deselecting removes the key from productIds. If listingFilters or
                        // productIds is null, nothing is removed.
                        viewModel.listingFilters?.productIds?.let { ids ->
                            if (ids.contains(filter.key)) {
                                ids.remove(filter.key)
                            }
                        }
                    }
                    viewModel.trackVisualFilterEvent(hashMapOf<String, Any>(
                        "LP_VisualFilterSelected" to subfilters.filter { subfilter -> subfilter.selected }.joinToString(", ") { item ->
                            item.name.replaceFirstChar {
                                // Only the first character changes: "rings" becomes "Rings".
                                // Several selections are joined as "Rings, Earrings".
                                it.titlecase()
                            }
                        },
                        "LP_VisualFilterType" to "Category",
                        "LP_VisualFilterName" to "Filter by Category",
                        "LP_VisualFilterValuePosition" to position,
                        "LP_VisualFilterPosition" to filterPosition,
                        "LP_CheckVisualFilter" to if (isToggled(selectedState)) "Yes" else "No"
                    ).apply {
                        // Shared listing params are merged last, so a matching key overwrites the
                        // per-event values above.
                        viewModel.listingFilters?.buildAnalyticsParams()?.let { putAll(it) }
                    })
                }, p3, 8)
        }
    }

    companion object {
        private fun isFlagSet(state: e1<Boolean>): Boolean = state.value
        private fun setFlag(state: e1<Boolean>, value: Boolean) { state.value = value }
        private fun isToggled(state: e1<Boolean>): Boolean = state.value
        private fun setToggled(state: e1<Boolean>, value: Boolean) { state.value = value }
    }
}
