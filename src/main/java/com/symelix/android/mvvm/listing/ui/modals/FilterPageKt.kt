/*
 * Builds a full-screen filter page in Compose: a top bar with a close icon and title, a row
 * splitting FilterKeys (40% width) and FilterValues (60%), and a button bar pinned to the bottom
 * with ConstraintLayout. Both buttons rewrite the filterIds and productIds lists of
 * listingViewModel.listingFilters, then call popUpBack and saveListingView. CLEAR ALL resets the
 * lists to hyperLinkIds and emits refreshListingPage on listingFlow. APPLY FILTERS rebuilds them
 * from the selected subfilters in allFilters and calls applyFilters. The close icon and both
 * buttons share the one popUpBack callback.
 */
package com.symelix.android.mvvm.listing.ui.modals

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.Utils.compose.CustomText
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.ui.FilterKeys
import com.symelix.android.mvvm.listing.ui.FilterValues
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.launch

/**
 * Lays out two buttons side by side. Weights 1f / 2 and 0.5f are equal, so each button takes half
 * the row width, less 8 dp of padding on each side.
 */
@Composable
fun BottomFilterButtonsBar(listingViewModel: ListingViewModel, popUpBack: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 15.dp)) {
            Box(
                modifier = Modifier
                    .weight(1f / 2)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
            ) {
                // The Box stacks its children in order, so the background image is drawn first and
                // the text is centred over it. Only the text carries the click handler, so taps on
                // the bare image area do nothing.
                Image(
                    painter = painterResource(id = R.drawable.clear_btn_bg),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                // The click uses no indication, so no ripple shows. The remembered
                // MutableInteractionSource keeps the same instance across recompositions.
                CustomText(
                    "CLEAR ALL",
                    Modifier
                        .align(Alignment.Center)
                        .clickable(interactionSource = remember {
                            MutableInteractionSource()
                        }, indication = null) {
                            // popUpBack runs first, but the rest of this handler still runs in the
                            // same call, so the filter state is reset after the page is asked to
                            // close.
                            popUpBack.invoke()
                            // Both id lists are emptied and then refilled from hyperLinkIds, so
                            // after CLEAR ALL they hold the defaults rather than nothing. With
                            // defaults [1] and a selection of [1, 4, 9], both lists become [1].
                            // The subfilter and selected-index collections are left empty. If
                            // there is no sort selection, the id steps do nothing.
                            listingViewModel.listingFilters?.filterIds?.clear()
                            listingViewModel.listingFilters?.productIds?.clear()
                            listingViewModel.subfilters.clear()
                            listingViewModel.selectedIndices.clear()
                            listingViewModel.listingFilters?.filterIds?.addAll(listingViewModel.hyperLinkIds)
                            listingViewModel.listingFilters?.productIds?.addAll(listingViewModel.hyperLinkIds)

                            // emit is a suspending call, so it runs in a coroutine launched in
                            // viewModelScope, and the handler goes on to saveListingView without
                            // waiting for it.
                            listingViewModel.viewModelScope.launch {
                                listingViewModel.listingFlow.emit(ListingFlowState.refreshListingPage)
                            }
                            listingViewModel.saveListingView()
                        },
                    TextAlign.Start,
                    11.sp,
                    FontWeight.Medium,
                    colorResource(id = R.color.tag_text_color),
                    0.15.sp
                )
            }
            Box(
                modifier = Modifier
                    .weight(0.5f)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.apply_btn_bg),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                CustomText(
                    "APPLY FILTERS",
                    Modifier
                        .align(Alignment.Center)
                        .clickable(interactionSource = remember {
                            MutableInteractionSource()
                        }, indication = null) {
                            // Collects the keys of every subfilter whose selected is exactly true,
                            // in filter order, and skips filters whose subfilters list is null.
                            // For example, with filter A holding keys 3 (selected) and 5 (not
                            // selected), and filter B holding key 8 (selected), the result is [3,
                            // 8]. A key that appears under two filters is kept twice.
                            val selectedkeys = mutableListOf<Int>()
                            for (filter in listingViewModel.allFilters) {
                                val updatesubfilters = filter.subfilters?.filter { it.selected == true }
                                Log.e("filters listingmodel", "updated subfilter:$updatesubfilters")
                                updatesubfilters?.let { selectedfilers ->
                                    selectedkeys.addAll(selectedfilers.map { it.key })
                                }
                            }
                            Log.e("filters listingmodel", "selectedkeys:$selectedkeys")
                            // Both lists end up holding the same keys. If nothing is selected,
                            // both become empty. CLEAR ALL works differently, because it refills
                            // them with hyperLinkIds.
                            listingViewModel.listingFilters?.filterIds?.clear()
                            listingViewModel.listingFilters?.productIds?.clear()
                            listingViewModel.listingFilters?.filterIds?.addAll(selectedkeys)
                            listingViewModel.listingFilters?.productIds?.addAll(selectedkeys)
                            // When filterIds is null, the clear and addAll above were skipped. A
                            // new list copied from selectedkeys is assigned instead. With no sort
                            // selection at all, the assignment does nothing.
                            if (listingViewModel.listingFilters?.filterIds == null) {
                                listingViewModel.listingFilters?.filterIds = ArrayList(selectedkeys)
                            }
                            // Runs only after the id lists have been replaced, then closes the
                            // page and saves the view, in that order.
                            listingViewModel.applyFilters()
                            popUpBack.invoke()
                            listingViewModel.saveListingView()
                        },
                    TextAlign.Start,
                    11.sp,
                    FontWeight.Medium,
                    colorResource(id = R.color.white),
                    0.15.sp
                )
            }
        }
    }
}

/**
 * The lint suppression silences the warning about mutable state created without remember in this
 * composable.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun FilterPage(listingViewModel: ListingViewModel, popUpBack: () -> Unit) {
    // The top bar holds only TopFilterBar. The body has two parts: an empty LazyColumn that takes
    // the Scaffold padding, and a ConstraintLayout that fills the width and height.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                TopFilterBar(title = "Filters", popUpBack = popUpBack)
            }
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .padding(padding)
        ) {
        }
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            Row(modifier = Modifier.fillMaxSize()) {
                // The keys pane gets 40% of the row width and the values pane gets 60%. Both panes
                // are aligned to the top.
                Box(modifier = Modifier.weight(0.4f), contentAlignment = Alignment.TopCenter) {
                    FilterKeys(listingViewModel)
                }
                Box(modifier = Modifier.weight(0.6f), contentAlignment = Alignment.TopCenter) {
                    FilterValues(listingViewModel)
                }
            }
            // Buttons bar pinned to the bottom of the page
            val (bottomBar) = createRefs()
            // Constrained to the bottom and start of the parent. Because it is declared after the
            // Row, it is drawn over the bottom of both panes.
            Column(modifier = Modifier.constrainAs(bottomBar) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            }) {
                // A 2 dp strip that fades from transparent down to shadow_gray, drawn as a shadow
                // line above the buttons.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(Color.Transparent, colorResource(id = R.color.shadow_gray))
                            )
                        )
                )
                BottomFilterButtonsBar(listingViewModel, popUpBack)
                // Sets isMenuOpen to true each time this Column is composed. Nothing in this file
                // sets it back to false.
                listingViewModel.isMenuOpen.value = true
            }
        }
    }
}

/**
 * Shows the close icon and the title together in the title slot of a white TopAppBar. Tapping the
 * icon calls popUpBack with no ripple.
 */
@Composable
fun TopFilterBar(title: String, popUpBack: () -> Unit) {
    val closeIcon = painterResource(id = R.drawable.ic_cross_filter)
    TopAppBar(
        title = {
            Icon(
                painter = closeIcon,
                contentDescription = "Back",
                modifier = Modifier
                    .padding(start = 1.dp)
                    .clickable(interactionSource = remember {
                        MutableInteractionSource()
                    }, indication = null) {
                        popUpBack.invoke()
                    },
                tint = colorResource(id = R.color.tag_text_color)
            )
            CustomText(
                title,
                Modifier
                    .padding(horizontal = 10.dp)
                    .wrapContentWidth()
                    .wrapContentHeight(),
                TextAlign.Start,
                14.sp,
                FontWeight.Bold,
                colorResource(id = R.color.blue_magenta),
                0.15.sp
            )
        },
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = Color.White,
        contentColor = colorResource(id = R.color.tag_text_color)
    )
}
