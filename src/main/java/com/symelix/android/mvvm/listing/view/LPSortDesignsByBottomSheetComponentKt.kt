/*
 * Renders a sort-options bottom sheet: a lavender panel with rounded top corners, a small handle
 * bar, a title, and one tappable row per SortOptionsItem. Tapping a row writes the item's key into
 * the view model's filters, reports its name, emits refreshListingPage on listingFlow, and then
 * asks the view model to hide the sheet. The sort key is set synchronously before the refresh is
 * launched, so it is already in place when the event is sent. Each item's selected flag colours
 * its row and also feeds selectedSortOption while the row is composed.
 */
package com.symelix.android.mvvm.listing.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.model.SortOptionsItem
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.launch

/**
 * The sheet keeps no state of its own. The highlighted row comes only from each item's selected
 * flag in sortList, so a tap changes the highlight only once a list with updated flags is passed
 * in.
 */
@Composable
fun LPSortDesignsByBottomSheetComponent(listingViewModel: ListingViewModel, sortList: List<SortOptionsItem>) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = colorResource(id = R.color.color_F6F3F9),
                shape = RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The handle bar is 32 by 4 dp. Padding comes before width and height, so the 12 dp gap
        // sits outside the sized box and the white background fills only the bar.
        Spacer(
            modifier = Modifier
                .padding(top = 12.dp)
                .width(32.dp)
                .height(4.dp)
                .background(
                    color = colorResource(id = R.color.color_FFFFFF),
                    shape = RoundedCornerShape(2.dp)
                )
        )

        Text(
            modifier = Modifier.padding(
                top = 26.dp, bottom = 14.dp
            ), text = stringResource(id = R.string.sort_designs_by), style = TextStyle(
                color = colorResource(id = R.color.color_4F3267),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.inter_semibold)),
                letterSpacing = 0.1.sp,
                lineHeight = 16.sp
            )
        )

        // Rows sit on a white band across the full width, set against the lavender panel behind
        // the handle and the title.
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.color_FFFFFF)
                )
                .padding(top = 0.dp, bottom = 0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // No key is given to items, so rows are identified by their position in sortList.
            items(sortList) { item: SortOptionsItem ->
                Text(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 20.dp, top = 16.dp, bottom = 16.dp)
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null
                        ) {
                            // When listingFilters is null the key is silently not recorded, but the
                            // name change, refresh and apply below still run.
                            listingViewModel.listingFilters?.sort = item.key

                            // Reports the tapped option's display name, separately from the key
                            // stored in the filters above.
                            listingViewModel.onSortOptionChanged(item.name)

                            // emit is a suspend call, so it runs in viewModelScope, which belongs
                            // to the view model rather than to this composition.
                            listingViewModel.viewModelScope.launch {
                                listingViewModel.listingFlow.emit(ListingFlowState.refreshListingPage)
                            }

                            // If coroutineScope is null, the sheet stays open, although the sort
                            // has already been recorded and the refresh sent.
                            listingViewModel.coroutineScope?.apply {
                                launch { listingViewModel.hideBottomSheet() }
                            }
                        }, text = item.name, style = TextStyle(
                        color = if (item.selected) colorResource(id = R.color.color_8863FB) else colorResource(
                            id = R.color.color_4F3267
                        ),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.inter_semibold)),
                        letterSpacing = 0.15.sp,
                        lineHeight = 14.sp
                    )
                )
                // Publish the currently selected option's label to the view model
                if(item.selected){
                    // This runs during composition, and LazyColumn composes only the rows it lays
                    // out. The value is therefore written when the selected row is among those
                    // rows, and written again on each recomposition of that row.
                    listingViewModel.selectedSortOption.value = item.name
                }

            }
        }
        // Adds 16 dp of white space below the last row, so the band continues to the bottom of the
        // sheet.
        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.color_FFFFFF)
                )
        )
    }
}
