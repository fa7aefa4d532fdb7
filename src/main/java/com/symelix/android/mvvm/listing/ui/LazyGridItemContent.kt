/*
 * Renders one subfilter as a tappable grid cell whose colors follow its selected state. Each tap
 * goes to viewModel.onFrequentFilterClicked along with the cell's own clicked, selected and
 * visible states, which the view model can change directly. Flipping selected.value recolors the
 * cell without rebuilding the item. renderItem needs a LazyGridItemScope inside composition. Its
 * width comes from the separate RowScope passed to the constructor.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.symelix.android.R
import com.symelix.android.mvvm.listing.model.SubfiltersItem
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

/**
 * LazyGrid item content renderer for [SubfiltersItem] entries.
 * Renders [PriceItem] with the item's display name, if it has one.
 */
class LazyGridItemContent(
    private val subfilters: List<SubfiltersItem>,
    private val allSubfilters: List<SubfiltersItem>,
    private val scope: RowScope,
    private val viewModel: ListingViewModel,
    private val filterItems: List<SubfiltersItem>,
    private val filterIndex: Int,
    private val visibleState: MutableState<Boolean>
) {

    /**
     * Renders the item content for a specific index.
     * Must be called within a grid items context.
     */
    @Composable
    fun LazyGridItemScope.renderItem(
        index: Int
    ) {
        // index refers to subfilters, which may differ from allSubfilters; an index outside
        // subfilters throws.
        val subfilter = subfilters[index]
        // Found by equality in the full list, so equal duplicates resolve to the first match; a
        // subfilter absent from allSubfilters yields -1, which is passed on as is.
        val subFilterIndex = allSubfilters.indexOf(subfilter)
        // remember copies the model flag only on this slot's first composition; after that, this
        // state object (not subfilter.clicked) is what the view model receives and updates.
        val clicked = remember { mutableStateOf(subfilter.clicked) }
        val selected = remember { mutableStateOf(subfilter.selected) }
        // Reading selected.value here makes the cell recompose with new colors when the view model
        // flips it; unselected cells use white for both border and background.
        val colorRef = if (selected.value) R.color.selected_filter_border else R.color.white
        val backgroundColorRef = if (selected.value) R.color.selected_filter_bg else R.color.white


        // Weight 0.25f is applied through the outer RowScope, so the width share depends on the
        // other weighted siblings in that row.
        Box(
            modifier = with(scope) { Modifier.weight(0.25f) }
                .padding(4.dp)
                .clip(
                    RoundedCornerShape(10.dp)
                )
                .background(
                    color = colorResource(backgroundColorRef)
                )
                .border(
                    width = 1.dp,
                    color = colorResource(colorRef),
                    shape = RoundedCornerShape(10.dp) // must match background shape
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        viewModel.onFrequentFilterClicked(
                            subfilter,
                            filterItems,
                            subFilterIndex,
                            filterIndex,
                            selected,
                            clicked,
                            visibleState
                        )
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // A null displayName leaves an empty cell that is still colored and clickable.
            subfilter.displayName?.let {
                PriceItem(
                    text = it
                )
            }
        }
    }
}
