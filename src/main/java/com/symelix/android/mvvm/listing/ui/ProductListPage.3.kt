package com.symelix.android.mvvm.listing.ui

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.Utils.compose.Text
import com.symelix.android.mvvm.listing.model.SubfiltersItem
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.launch

@Composable
fun FrequentFilterPrice(
    position: Int,
    listingViewModel: ListingViewModel,
    subFilterList: List<SubfiltersItem>,
) {
    // Seeded from getClicked() only on first composition; remember has no key, so a new
    // subFilterList does not reset it. The grid cells share this state and can flip it.
    val anySelected = remember { mutableStateOf(subFilterList.any { it.getClicked() }) }
    Row(modifier = Modifier.padding(16.dp)) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(id = R.color.frequent_filter_bg))
                .padding(8.dp)
        ) {
            Column {
                Row(
                    modifier = Modifier.padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Frequently used filters",
                        modifier = Modifier.padding(start = 12.dp),
                        textAlign = TextAlign.Start,
                        fontSize = 12.sp,
                        color = colorResource(id = R.color.tag_text_color),
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.15.sp
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // The apply button exists only while at least one option is marked, so an
                    // apply tap always has a selection behind it.
                    if (anySelected.value) {
                        Box(
                            modifier = Modifier
                                .padding(end = 12.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(colorResource(R.color.show_design_bg))
                        ) {
                            Text(
                                text = "APPLY FILTERS",
                                modifier = Modifier
                                    .padding(horizontal = 10.dp, vertical = 4.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Positions are 1-based for analytics: picking the first
                                        // and third options gives [1, 3]. indexOf finds the first
                                        // equal entry, so equal items share a position.
                                        val selectedPosition = ArrayList<Int>()

                                        // Applying reads getSelected(), while the button's
                                        // visibility came from getClicked().
                                        var selectedItemPosition = subFilterList.filter { it.getSelected() }
                                        val joinedNames = selectedItemPosition.joinToString(", ") { it.getName().toString() }

                                        selectedItemPosition.forEach {
                                            selectedPosition.add(subFilterList.indexOf(it) + 1)
                                        }
                                        val idsSelected = selectedItemPosition.map { it.getKey() }.toIntArray()

                                        // Selected ids are emptied before being rebuilt from the
                                        // product ids below, so they end up mirroring those ids.
                                        listingViewModel.getListingFilters()?.getSelectedIds()?.clear()

                                        var addPriceIds : Boolean?=null
                                        // A key is added only if absent, so applying the same
                                        // price twice leaves one copy. When any option is
                                        // selected, getListingFilters() and its product ids must
                                        // be non-null, or !! throws.
                                        for (id in idsSelected) {
                                            addPriceIds = listingViewModel.getListingFilters()?.getProductIds()?.contains(id)
                                            if (!addPriceIds!!) {
                                                listingViewModel.getListingFilters()?.getProductIds()?.add(id)
                                            }
                                        }

                                        // Copy the de-duplicated product ids into the selected ids
                                        listingViewModel.getListingFilters()?.getProductIds()?.let {
                                            // When there is no selected-ids list yet, a fresh copy
                                            // is set; otherwise the list emptied above is
                                            // refilled, giving the same contents either way.
                                            if (listingViewModel.getListingFilters()?.getSelectedIds() == null)
                                                listingViewModel.getListingFilters()?.setSelectedIds(ArrayList(it.distinct()))
                                            else
                                                listingViewModel.getListingFilters()?.getSelectedIds()
                                                    ?.addAll(
                                                        it.distinct()
                                                    )
                                        }

                                        // Launched in viewModelScope rather than a composition
                                        // scope, so the refresh keeps running if this composable
                                        // leaves the screen.
                                        listingViewModel.viewModelScope.launch {
                                            RefreshListingPageEffect(listingViewModel)
                                        }

                                        // The four LP_VisualFilter entries are written first;
                                        // putAll from buildAnalyticsParams then overrides any
                                        // entry with the same key.
                                        var mapAnalytics: HashMap<String, Any>? = HashMap<String, Any>()
                                        mapAnalytics?.put("LP_VisualFilterSelected", joinedNames)
                                        mapAnalytics?.put("LP_VisualFilterValuePosition", selectedPosition)
                                        mapAnalytics?.put("LP_VisualFilterPosition", position)
                                        mapAnalytics?.put("LP_VisualFilterType", "Price")
                                        listingViewModel.getListingFilters()?.buildAnalyticsParams()
                                            ?.let { mapAnalytics?.putAll(it) }
                                        listingViewModel.trackFilterApplied(mapAnalytics)

                                        Log.e(
                                            "jdoe productPG applyPrice",
                                            "selected prices:${selectedPosition}\n" +
                                                    "key[]=${listingViewModel.getListingFilters()?.getSelectedIds()}",
                                        )
                                    },
                                textAlign = TextAlign.Center,
                                fontSize = 10.sp,
                                color = colorResource(id = R.color.white),
                                fontWeight = FontWeight.Medium,
                                letterSpacing = 0.2.sp
                            )
                        }
                    }
                }

                Text(
                    modifier = Modifier.padding(start = 12.dp, top = 8.dp),
                    text = "Price",
                    textAlign = TextAlign.Start,
                    fontSize = 10.sp,
                    color = colorResource(id = R.color.grey_hint),
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.15.sp
                )

                Row(modifier = Modifier.fillMaxWidth()) {
                    // Only the first eight options are shown, which is two rows of the four-column
                    // grid.
                    val maxItems = 8
                    val itemCount = minOf(subFilterList.size, maxItems)
                    // subList is a view over subFilterList, not a copy.
                    val itemsToDisplay = subFilterList.subList(0, itemCount)

                    // The grid's aspect ratio depends on how many price options are shown
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        modifier = Modifier.aspectRatio(
                            if (itemCount <= 4) {
                                // Width is seven times the height for one row of up to four
                                // options. Five to eight options take two rows at ratio 4.
                                7f
                            } else if (itemCount <= 8)
                                4f
                            else if (itemCount <= 12)
                                2.5f
                            else
                                2f
                        )
                    ) {
                        // Each cell receives the shown slice, the full list and the shared
                        // anySelected state, so a tap in the grid can show or hide the apply
                        // button.
                        items(itemsToDisplay){
                            LazyGridItemContent(
                                itemsToDisplay = itemsToDisplay,
                                items = it,
                                listingViewModel = listingViewModel,
                                subFilterList = subFilterList,
                                position = position,
                                interactionSource = anySelected,
                            )
                        }
                    }
                }
            }
        }
    }
}
