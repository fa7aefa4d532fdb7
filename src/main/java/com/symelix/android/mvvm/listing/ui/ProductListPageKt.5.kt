package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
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
import com.symelix.android.Utils.compose.AppText
import com.symelix.android.mvvm.listing.model.SubfiltersItem
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.launch

@Composable
fun FrequentFilterCategory(
    position: Int,
    listingViewModel: ListingViewModel,
    subFilterList: List<SubfiltersItem>
) {

    // Remembered without a key, so the initial visibility comes from any item already clicked, and
    // later changes to subFilterList do not reset it. The same state is passed to every item so
    // they can toggle the button.
    val isVisible = remember { mutableStateOf(subFilterList.any { it.clicked }) }


    // An empty list renders nothing, including the header and the apply button.
    if (subFilterList.isNotEmpty()) {

        Row(Modifier) {

            Box(
                modifier = Modifier
                    .background(colorResource(R.color.frequent_filter_bg))
            ) {

                Column(Modifier) {
                    // Row containing Text and Apply button in the same line
                    Row(
                        modifier = Modifier
                            .padding(vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Filter text on the left
                        AppText(
                            "Filter by Category",
                            Modifier.padding(start = 15.dp, top = 5.dp),
                            TextAlign.Start,
                            12.sp,
                            FontWeight.Medium,
                            colorResource(R.color.tag_text_color),
                            0.15.sp
                        )

                        // Add Spacer to push the button to the end
                        Spacer(modifier = Modifier.weight(1f))


                        // The apply button is shown only while isVisible is true.
                        if (isVisible.value) {
                            Box(
                                modifier = Modifier
                                    .padding(end = 12.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(colorResource(R.color.show_design_bg))
                            ) {
                                AppText(
                                    "APPLY FILTERS",
                                    Modifier
                                        .padding(horizontal = 10.dp, vertical = 4.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            val selectedItems = subFilterList.filter { it.selected }
                                            // With nothing selected, this gives an empty name
                                            // string and an empty position list.
                                            val selectedMultipleNames = selectedItems.joinToString(", ") { it.name }
                                            // indexOf compares with equals, so items that are
                                            // equal to an earlier item report that earlier index.
                                            val selectedPositions = selectedItems.map { subFilterList.indexOf(it) }
                                            // The ids go through an IntArray and are then made
                                            // distinct before being added, so a key selected twice
                                            // is stored once.
                                            val selectedSubfiltersIds = selectedItems.map { it.key }.toIntArray()

                                            // storeIds is cleared first so that, after the copy
                                            // below, it holds only the distinct contents of
                                            // selectedIds, including ids added to selectedIds
                                            // earlier.
                                            listingViewModel.getListingFilters()?.storeIds?.clear()
                                            listingViewModel.getListingFilters()?.selectedIds?.addAll(selectedSubfiltersIds.toList().distinct())

                                            // Copy the selected ids into the stored ids, creating the list if missing
                                            listingViewModel.getListingFilters()?.selectedIds?.let { selectedIds ->
                                                if (listingViewModel.getListingFilters()?.storeIds == null) {
                                                    // When storeIds is null there is nothing to clear,
                                                    // so a new list is created from the distinct
                                                    // selected ids.
                                                    listingViewModel.getListingFilters()?.storeIds = ArrayList(selectedIds.distinct())
                                                } else {
                                                    listingViewModel.getListingFilters()?.storeIds?.addAll(selectedIds.distinct())
                                                }
                                            }

                                            // The refresh runs asynchronously on viewModelScope,
                                            // so the analytics params below are built and set
                                            // without waiting for it.
                                            listingViewModel.viewModelScope.launch {
                                                RefreshListingCoroutine(listingViewModel)
                                            }

                                            val filterParamsHash = HashMap<String, Any?>()

                                            filterParamsHash["LP_VisualFilterSelected"] = selectedMultipleNames
                                            filterParamsHash["LP_VisualFilterValuePosition"] = selectedPositions
                                            filterParamsHash["LP_VisualFilterPosition"] = position
                                            filterParamsHash["LP_VisualFilterType"] = "Category"

                                            // putAll runs after the LP_ keys are set, so any key
                                            // that buildAnalyticsParams also returns replaces the
                                            // value set above. It reads the filters after storeIds
                                            // was updated.
                                            listingViewModel.getListingFilters()
                                                ?.buildAnalyticsParams()
                                                ?.let { it1 -> filterParamsHash.putAll(it1) }

                                            listingViewModel.setFilterParams(filterParamsHash)

                                        },
                                    TextAlign.Center,
                                    10.sp,
                                    FontWeight.Bold,
                                    colorResource(R.color.white),
                                    0.2.sp
                                )
                            }
                        }

                    }

                    Row(Modifier) {
                        LazyRow(Modifier) {
                            items(subFilterList.size) { index ->
                                FrequentFilterCategoryItems(subFilterList, listingViewModel, position, isVisible)
                            }
                        }
                    }

                }

            }

        }


    }

}

fun handleProductSelection(
    listingViewModel: ListingViewModel,
    productSKU: String,
) {
    val appPreferences = AppPreferences.getInstance()
    // A blank or missing cart id means no cart exists yet, so the SKU is passed to createTahCartId
    // instead of addToCart.
    if (AppUtils.isNotBlank(appPreferences?.tahCartId)) {

        // Directly add to cart
        listingViewModel.addToCart(productSKU)

    } else {
        listingViewModel.createTahCartId(productSKU, listingViewModel)
    }
}

private fun updateBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
