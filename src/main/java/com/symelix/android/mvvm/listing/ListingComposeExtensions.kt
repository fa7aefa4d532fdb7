/*
 * Builds the listing screen's Compose chrome: a top toolbar, a bottom action bar, and three screen
 * wrappers that pop the NavController back stack. All of them read state from one shared
 * ListingViewModel. They send user actions back by launching its calls on viewModelScope, so those
 * coroutines belong to the view model rather than to the composition. In the toolbar, each tap
 * first launches a filter-cancel call when isPincodeLoaded is false, then launches the tapped
 * action. Each screen wrapper launches a show-FAB call once on entry and launches the matching
 * hide call from its popUpBack callback, next to popBackStack().
 */
package com.symelix.android.mvvm.listing

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.symelix.android.R
import com.symelix.android.mvvm.listing.ui.modals.FilterPage
import com.symelix.android.mvvm.listing.ui.modals.ListingFilters
import com.symelix.android.mvvm.listing.view.SelectStorePage
import com.symelix.android.mvvm.listing.view.StoreAvailabilityPage
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.launch

/**
 * Lays out the toolbar row with the back arrow at the start, an optional location column taking
 * the remaining width, and the search, wishlist and cart icons at the end. Every value shown here
 * is read through .value from the view model: cityName, pincode, deliveryLabel, wishlistCount,
 * cartCount, secondaryCartCount, isOverlayOpen and isPincodeLoaded.
 */
@Composable
fun TopToolbar(
    listingViewModel: ListingViewModel
) {
    // Padding comes before background, so the 3dp strip at the bottom lies outside the white fill.
    // SpaceBetween spreads the children when the location column is not composed.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .fillMaxWidth()
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 3.dp)
            .background(colorResource(id = R.color.white)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back icon
        Image(
            painter = painterResource(id = R.drawable.left_arrow_payment),  // Load from res/drawable
            contentDescription = "Back",
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 0.dp, bottom = 6.dp)
                .width(24.dp)
                .height(24.dp)
                .padding(3.dp)
                .clickable(
                    indication = null,
                    interactionSource = MutableInteractionSource(),
                    onClick = {
                        if (!listingViewModel.isPincodeLoaded.value) {
                            // Every tap handler in this toolbar follows the same pattern. While
                            // isPincodeLoaded is false, a cancel call is launched first, and the
                            // action is then launched as a separate coroutine. The action is not
                            // joined to the cancel, so it can start before the cancel finishes if
                            // the cancel suspends.
                            listingViewModel.viewModelScope.launch {
                                listingViewModel.topToolbarFilterAnimationCancel()
                            }
                        }
                        listingViewModel.viewModelScope.launch {
                            // The back-arrow action is launched whether or not the cancel was
                            // launched above.
                            listingViewModel.topToolbarBackArrow()
                        }
                    }
                )

        )

        // The location column is composed only when AppUtils.isNonIndianLocale() returns false.
        // Otherwise the row holds just the back arrow and the icon group, spread apart by
        // SpaceBetween.
        if (!AppUtils.isNonIndianLocale()){

            // weight(1f) gives this column whatever width the back arrow and icon group leave,
            // which pushes the icon group to the end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp, top = 10.dp, bottom = 0.dp)
            ) {

                // A null or empty cityName falls back to the string resource. Otherwise the fixed
                // prefix is joined to the city, so cityName "Pune" gives "Deliver to Pune".
                val leftText =
                    if (listingViewModel.cityName.value.isNullOrEmpty()) {
                        stringResource(R.string.delivery_and_stores_at)
                    } else {
                        "Deliver to "+listingViewModel.cityName.value
                    }

                Text(
                    text = leftText,
                    color = colorResource(id = R.color.color_4E555E),
                    fontSize = 10.sp,
                    fontFamily = FontFamily(Font(R.font.inter_regular)),
                    letterSpacing = 0.15.sp,
                    lineHeight = 14.sp
                )

                // Pincode row: prompt when no pincode is set, otherwise the pincode with an edit icon
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null or empty pincode shows the tappable "Enter Pincode" prompt. Any other
                    // value takes the else branch, which shows the optional label, the pincode and
                    // the edit icon.
                    if (listingViewModel.pincode.value.isNullOrEmpty()){
                        Text(
                            modifier = Modifier
                                .clickable(
                                    indication = null,
                                    interactionSource = MutableInteractionSource()
                                ) {
                                    // This prompt launches topToolbarNestedFilterCancel as its
                                    // cancel and hands the whole view model to
                                    // openPinCodeSheetEmitter.
                                    if (!listingViewModel.isPincodeLoaded.value) {
                                        listingViewModel.viewModelScope.launch {
                                            listingViewModel.topToolbarNestedFilterCancel()
                                        }
                                    }
                                    listingViewModel.viewModelScope.launch {
                                        openPinCodeSheetEmitter(listingViewModel)
                                    }
                                },
                            text = "Enter Pincode",
                            color = colorResource(id = R.color.color_E56EEB),
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.inter_semibold)),
                            letterSpacing = 0.1.sp,
                            lineHeight = 16.sp
                        )
                    } else {
                        if (listingViewModel.pincode.value.isNotEmpty()) {
                            // The delivery label sits before the pincode, with a 1dp gap, and
                            // appears only when it is non-empty.
                            if (listingViewModel.deliveryLabel.value.isNotEmpty()) {
                                Text(
                                    modifier = Modifier
                                        .padding(end = 1.dp),
                                    text = listingViewModel.deliveryLabel.value,
                                    color = colorResource(id = R.color.color_4F3267),
                                    fontSize = 12.sp,
                                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                    letterSpacing = 0.1.sp,
                                    lineHeight = 16.sp
                                )
                            }
                            Text(
                                text = listingViewModel.pincode.value,
                                color = colorResource(id = R.color.color_4F3267),
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                letterSpacing = 0.1.sp,
                                lineHeight = 16.sp
                            )
                            // In this branch only the edit icon is tappable; the label and pincode
                            // texts have no click handler.
                            Image(
                                painter = painterResource(id = R.drawable.ic_lp_pincode_edit),  // Load from res/drawable
                                contentDescription = "Phone",
                                modifier = Modifier
                                    .padding(start = 2.dp)
                                    .clickable(
                                        indication = null,
                                        interactionSource = MutableInteractionSource()
                                    ) {
                                        // The edit icon uses topToolbarMenuFilterCancel and calls
                                        // topToolbarOpenPinCode on the view model directly. The
                                        // empty-pincode prompt instead goes through
                                        // openPinCodeSheetEmitter.
                                        if (!listingViewModel.isPincodeLoaded.value) {
                                            listingViewModel.viewModelScope.launch {
                                                listingViewModel.topToolbarMenuFilterCancel()
                                            }
                                        }
                                        listingViewModel.viewModelScope.launch {
                                            listingViewModel.topToolbarOpenPinCode()
                                        }
                                    }
                            )
                        }
                    }
                }

            }
        }

        // The icon group keeps fixed padding. Wishlist and cart are Boxes, so their badges can be
        // aligned to the bottom-end corner over the icon.
        Row(
            modifier = Modifier
                .padding(start = 10.dp, top = 12.dp, end = 14.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Search Icon
            Image(
                painter = painterResource(id = R.drawable.ic_search_compose_toolbar),  // Load from res/drawable
                contentDescription = "Phone",
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .clickable(
                        indication = null,
                        interactionSource = MutableInteractionSource()
                    ) {
                        // Search, wishlist and cart each launch their own top-level cancel
                        // emitter, named first, second and third respectively, before their
                        // action.
                        if (!listingViewModel.isPincodeLoaded.value) {
                            listingViewModel.viewModelScope.launch {
                                topBarFilterCancelFirstEmitter(listingViewModel)
                            }
                        }
                        listingViewModel.viewModelScope.launch {
                            openSearchEmitter(listingViewModel)
                        }
                    }
            )

            // Wishlist icon
            Box(
                modifier = Modifier
                    .padding(start = 18.dp)
                    .clickable(
                        indication = null,
                        interactionSource = MutableInteractionSource()
                    ) {
                        if (!listingViewModel.isPincodeLoaded.value) {
                            listingViewModel.viewModelScope.launch {
                                topBarFilterCancelSecondEmitter(listingViewModel)
                            }
                        }
                        listingViewModel.viewModelScope.launch {
                                openWishListEmitter(listingViewModel)
                        }
                    },
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_wishlist_compose_toolbar),  // Load from res/drawable
                    contentDescription = "Message",
                    modifier = Modifier
                        .padding(start = 0.dp, end = 4.dp, bottom = 4.dp)
                        .width(24.dp)
                        .height(24.dp)
                )

                // The wishlist badge is composed only for counts above 0, and the count is
                // rendered as-is, so 12 shows "12". defaultMinSize keeps a one-digit badge at
                // least 15dp wide.
                if (listingViewModel.wishlistCount.value > 0) {
                    Text(
                        modifier = Modifier
                            .padding(start = 0.dp, end = 0.dp)
                            .defaultMinSize(minWidth = 15.dp, minHeight = 10.dp)
                            .background(
                                color = colorResource(id = R.color.color_8863FB),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(start = 3.dp, top = 0.dp, end = 3.dp, bottom = 0.dp)
                            .align(Alignment.BottomEnd),
                        text = "${listingViewModel.wishlistCount.value}",
                        color = colorResource(id = R.color.color_FFFFFF),
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.inter_semibold)),
                        textAlign = TextAlign.Center
                    )
                }
            }
            // Cart icon
            Box (
                modifier = Modifier
                    .padding(start = 14.dp)
                    .clickable(
                        indication = null,
                        interactionSource = MutableInteractionSource()
                    ) {
                        if (!listingViewModel.isPincodeLoaded.value) {
                            listingViewModel.viewModelScope.launch {
                                topBarFilterCancelThirdEmitter(listingViewModel)
                            }
                        }
                        // The flag is flipped before it is read, so the branch follows the new
                        // value. A tap while the overlay is closed sets it true and launches
                        // cartOptionsShowEmitter and fabHideEmitter. The next tap sets it false
                        // and launches cartOptionsHideEmitter and fabShowEmitter. The two launches
                        // in each branch are separate coroutines, not sequenced.
                        listingViewModel.isOverlayOpen.value = !listingViewModel.isOverlayOpen.value
                        if (listingViewModel.isOverlayOpen.value) {
                            listingViewModel.viewModelScope.launch {
                                cartOptionsShowEmitter(listingViewModel)
                            }
                            listingViewModel.viewModelScope.launch {
                                fabHideEmitter(listingViewModel)
                            }
                        } else {
                            listingViewModel.viewModelScope.launch {
                                cartOptionsHideEmitter(listingViewModel)
                            }
                            listingViewModel.viewModelScope.launch {
                                fabShowEmitter(listingViewModel)
                            }
                        }
                    }
            ) {

                // The same flag swaps the drawable, so while the overlay is open the cart icon
                // becomes the close icon.
                Image(
                    painter = painterResource(
                        id = if (listingViewModel.isOverlayOpen.value) R.drawable.ic_close_cart_overlay
                        else R.drawable.ic_cart_compose_toolbar
                    ),
                    contentDescription = "Whatsapp",
                    modifier = Modifier
                        .padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 4.dp)
                        .width(24.dp)
                        .height(24.dp)
                )

                // Both the plus glyph and the count badge are left out while the overlay is open.
                if (!listingViewModel.isOverlayOpen.value) {
                    // The two cart counts are summed, and exactly one indicator appears. A sum
                    // below 1 shows the plus glyph, and a sum above 0 shows the number. For
                    // example, cartCount 2 and secondaryCartCount 1 show "3", while 0 and 0 show
                    // the plus glyph.
                    if (listingViewModel.cartCount.value + listingViewModel.secondaryCartCount.value < 1)  {
                        Image(
                            painter = painterResource(id = R.drawable.ic_lp_cart_plus),  // Load from res/drawable
                            contentDescription = "Plus",
                            modifier = Modifier
                                .padding(0.dp)
                                .align(Alignment.BottomEnd)
                        )
                    }
                    // The badge text recomputes the same sum that the condition tests.
                    if (listingViewModel.cartCount.value + listingViewModel.secondaryCartCount.value > 0) {
                        Text(
                            modifier = Modifier
                                .padding(start = 0.dp)
                                .defaultMinSize(minWidth = 15.dp, minHeight = 10.dp)
                                .background(
                                    color = colorResource(id = R.color.color_8863FB),
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .padding(start = 3.dp, top = 0.dp, end = 3.dp, bottom = 0.dp)
                                .align(Alignment.BottomEnd),
                            text = (listingViewModel.cartCount.value + listingViewModel.secondaryCartCount.value).toString(),
                            color = colorResource(id = R.color.color_FFFFFF),
                            fontSize = 10.sp,
                            fontFamily = FontFamily(Font(R.font.inter_semibold)),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * The caller's modifier goes on the wrapping Column, and the BottomNavigation inside fills its
 * width. The three items are divided by 1dp-wide separators. Their onClick values come from
 * BottomBarFilterClickAction, BottomBarSortClickAction and ClearFiltersClickAction, which are
 * called during composition; only the third receives the NavController.
 */
@Composable
fun BottomBar(
    modifier: Modifier,
    navController: NavController,
    listingViewModel: ListingViewModel
) {

    Column(
        modifier = modifier
    ) {
        // Bottom navigation
        BottomNavigation(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = colorResource(id = R.color.color_4F3267),
            elevation = 8.dp
        ) {
            // selected is fixed at true for this item and false for the other two, so the
            // selection does not follow any view model state.
            BottomNavigationItem(
                selected = true,
                onClick = BottomBarFilterClickAction(listingViewModel),
                icon = ListingComposableSingletons.categoriesComposable,
                label = null
            )

            // Vertical separator
            Spacer(
                modifier = Modifier
                    .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                    .width(1.dp)
                    .height(24.dp)
                    .background(colorResource(id = R.color.color_FF7947A3))
            )

            BottomNavigationItem(
                selected = false,
                onClick = BottomBarSortClickAction(listingViewModel),
                icon = ListingComposableSingletons.sortComposable,
                label = null
            )

            // This separator matches the first one; its 16dp top padding and 24dp height place the
            // line partway down the bar.
            Spacer(
                modifier = Modifier
                    .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                    .width(1.dp)
                    .height(24.dp)
                    .background(colorResource(id = R.color.color_FF7947A3))
            )

            // This icon is composed here from FilterButtonContent with the view model, while the
            // other two icons come from ListingComposableSingletons.
            BottomNavigationItem(
                selected = false,
                onClick = ClearFiltersClickAction(listingViewModel, navController),
                icon = { FilterButtonContent(listingViewModel) },
                label = null
            )
        }
    }
}

/**
 * Wraps SelectStorePage, passing listingParams.storeIds through as locationIds. It launches
 * selectStoresShowFab once on entry. Its popUpBack pops the back stack and then launches
 * selectStoresHideFab.
 */
@Composable
fun SelectStoresScreen(
    navController: NavController,
    viewModel: ListingViewModel,
    listingParams: ListingFilters
) {

    val storeId = listingParams.storeIds
    // The log call sits in the composable body, so it runs on every recomposition as well as on
    // the first.
    Log.d("storeId", storeId.toString())


    // Keyed on Unit, this effect runs once each time the screen enters composition. Because the
    // call is launched into viewModelScope, it is not cancelled when the screen leaves
    // composition.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            viewModel.selectStoresShowFab()
        }
    }

    SelectStorePage(
        listingViewModel = viewModel,
        popUpBack = {
            navController.popBackStack()
            viewModel.viewModelScope.launch {
                // Here the back stack is popped before the hide call is launched; FilterScreen
                // launches its hide call before popping.
                viewModel.selectStoresHideFab()
            }
        },
        locationIds = storeId
    )
}

/**
 * Wraps StoreAvailabilityPage with the same pattern as SelectStoresScreen, but with no parameters.
 * It launches storeAvailabilityShowFab once on entry, and its popUpBack pops the back stack, then
 * launches storeAvailabilityHideFab.
 */
@Composable
fun StoreAvailabilityScreen(
    navController: NavController,
    viewModel: ListingViewModel
) {
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            viewModel.storeAvailabilityShowFab()
        }
    }
    StoreAvailabilityPage(
        listingViewModel = viewModel,
        popUpBack = {
            navController.popBackStack()
            viewModel.viewModelScope.launch {
                viewModel.storeAvailabilityHideFab()
            }
        }
    )
}

/**
 * Wraps FilterPage. It sets isMenuOpen to true on entry and has it reset on dispose, and it
 * launches the filter-screen show-FAB and hide-FAB calls around the page's lifetime.
 */
@Composable
fun FilterScreen(
    navController: NavController,
    listingViewModel: ListingViewModel
) {
    LaunchedEffect(Unit) {
        // The flag is written directly in the effect's own scope, not through viewModelScope, so
        // it is set right after the first composition.
        listingViewModel.isMenuOpen.value = true
    }
    // Marks the menu closed again when the screen leaves composition.
    DisposableEffect(Unit) {
        // DisposableEffect needs its block to end in a DisposableEffectResult, and the value
        // returned by ResetFilterOnDispose serves as that result. With the Unit key, its dispose
        // step runs only when this screen leaves composition, not on recomposition.
        ResetFilterOnDispose(listingViewModel)
    }
    // This is a second effect keyed on Unit, started on the same first composition. Unlike the
    // flag write, it launches the show-FAB call into viewModelScope, so that call outlives the
    // screen.
    LaunchedEffect(Unit) {
        listingViewModel.viewModelScope.launch {
            listingViewModel.filterScreenShowFab()
        }
    }
    // The page's bar applies or clears the filters itself before it calls popUpBack.
    FilterPage(
        listingViewModel = listingViewModel,
        popUpBack = {
            // The FAB hide is queued on viewModelScope and the filter screen is popped at once.
            listingViewModel.viewModelScope.launch {
                listingViewModel.filterScreenHideFab()
            }
            navController.popBackStack()
        }
    )
    // This debug log sits in the composable body, so it fires on every recomposition of
    // FilterScreen, not only when the screen is first shown.
    Log.d("jordan listingcmpsext", "filter screen called")
}
