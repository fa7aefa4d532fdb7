package com.symelix.android.mvvm.listing.ui

import android.annotation.SuppressLint
import android.util.Log

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.view.AppBar
import com.symelix.android.mvvm.listing.view.AppBarWithDeliveryOptions
import com.symelix.android.mvvm.listing.view.DeliveryOptionHeader
import com.symelix.android.mvvm.listing.view.SuggestiveTextSearch
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

// Shows the trial date of the product with its store city, or the fallback delivery text
// when the city is empty.
@Composable
internal fun CheckTrialDate(listingViewModel: ListingViewModel, product: Product) {
    val trialDate = listingViewModel.getTrialDate
    // A null sku is looked up under the empty-string key, so every product without a sku shares
    // that one entry.
    val dune = trialDate[product.sku ?: ""]
    // The second element of the entry is the trial date text and the third is the store city.
    val trialdate = dune?.second
    val doughnut = dune?.third
    Log.d("checkdd", dune.toString())
    // A product with no entry leaves doughnut null, which takes this branch, not the fallback
    // below, and shows the date text.
    if (doughnut != "") {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = trialdate.toString(),
                style = TextStyle(
                    color = colorResource(id = R.color.dark_grey_black_tint),
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ComposeUtils.regularFontFamily(),
                    letterSpacing = 0.15.sp
                )
            )
            // The city label is added only when the entry has a city; otherwise the row holds the
            // date text alone.
            if (doughnut != null) {
                Text(
                    modifier = Modifier.padding(start = 1.dp),
                    text = doughnut,
                    style = TextStyle(
                        color = Color(0xFF4E555E),
                        fontSize = 10.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = ComposeUtils.regularFontFamily(),
                        letterSpacing = 0.15.sp
                    )
                )
            }
        }
    } else if (doughnut == "") {
        // Only an explicitly empty city switches to the delivery details' rvpText.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = listingViewModel.deliveryDetails?.value?.rvpText.toString(),
                style = TextStyle(
                    color = colorResource(id = R.color.dark_grey_black_tint),
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ComposeUtils.regularFontFamily(),
                    letterSpacing = 0.15.sp
                )
            )
        }
    }
}

@Composable
fun CustomLinearProgressBar() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 30.dp)
    ) {
        // No progress value is passed, so the bar animates indefinitely until it leaves
        // composition.
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp),
            color = colorResource(id = R.color.tag_text_color_80)
        )
    }
}

@Composable
fun ErrorMessageView(
    errorMessage: MutableState<String>?,
    loadError: Boolean
) {
    // Nothing is composed when the state is null or holds an empty string, even if loadError is
    // true.
    if (errorMessage != null && errorMessage.value.isNotEmpty()) {
        // Showing fades in over 300 ms, while hiding uses a zero-length fade so the message
        // vanishes at once.
        AnimatedVisibility(
            visible = loadError,
            modifier = Modifier,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(0))
        ) {
            Text(
                text = errorMessage.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.color_FFF2F9))
                    .padding(
                        start = 16.dp,
                        top = 4.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
                color = colorResource(id = R.color.color_EB4F5C),
                fontSize = 10.sp,
                fontWeight = Bold,
                fontFamily = ComposeUtils.regularFontFamily(),
                lineHeight = 15.sp
            )
        }
    }
}

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
internal fun FilterContainer(
    listingViewModel: ListingViewModel,
    modifier: Modifier = Modifier,
    navController: NavHostController,
    isPullToRefresh: Boolean,
    lazyGridState: LazyGridState
) {

    Column(
        modifier = modifier
            .background(color = colorResource(id = R.color.color_FFFFFF)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // With this flag set, the delivery-options app bar is shown along with the tab headers
        // below; otherwise only the plain app bar appears.
        if (listingViewModel.shouldOtherPageDataProvided.value) {
            Log.d("111111", "inside filter container")
            AppBarWithDeliveryOptions(
                listingViewModel = listingViewModel,
                appBarTitleData = listingViewModel.appBarTitleData.value,
                isPullToRefresh = isPullToRefresh,
                navController = navController
            )
        } else {
            AppBar(
                listingViewModel = listingViewModel,
                appBarTitleData = listingViewModel.appBarTitleData.value
            )
        }
        if (listingViewModel.shouldOtherPageDataProvided.value) {
            // Tabs 1 and 3 are try at home and fast delivery, tab 2 is store pickup
            if (listingViewModel.selectedDeliveryTab.value == 1 || listingViewModel.selectedDeliveryTab.value == 3) {
                // Tabs 1 and 3 share this header and differ only in the icon.
                DeliveryOptionHeader(
                    listingViewModel.deliveryTabTitle.value,
                    listingViewModel.deliveryTabSubTitle.value,
                    navController = navController,
                    listingViewModel = listingViewModel,
                    iconRes = if (listingViewModel.selectedDeliveryTab.value == 1) R.drawable.ic_lp_tah_blue
                    else R.drawable.ic_lp_fast_delivery_blue
                )
            }
            // Tab 2 passes "Select Stores" as extra header text with a no-op click handler. Any
            // other tab value shows no header.
            if (listingViewModel.selectedDeliveryTab.value == 2) {
                DeliveryOptionHeader(
                    listingViewModel.deliveryTabTitle.value,
                    listingViewModel.deliveryTabSubTitle.value,
                    "Select Stores",
                    navController,
                    listingViewModel,
                    {},
                    R.drawable.ic_lp_store_pickup_blue
                )
            }
        }
    }

    // The fake elevation is drawn only while the list is not scrolling.
    if (!listingViewModel.isScrolling.value) {
        ToolbarFakeElevation()
    }

    // This Box and the elevation above are emitted after the Column, so the caller's layout places
    // them, not the Column.
    Box {
        SuggestiveTextSearch(
            Modifier.align(Alignment.TopCenter),
            listingViewModel.suggestiveSearchText.value,
            listingViewModel.suggestiveSearchData
        )
    }
}
