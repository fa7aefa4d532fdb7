/*
 * Builds a Jetpack Compose screen that lists nearby stores for a listing, and it reads everything
 * from ListingViewModel's storeInfo cards. StoreAvailabilityPage sets the view model's
 * isStoreAvailabilityVisible flag while it is on screen and puts TopToolbar in the Scaffold's top
 * bar, with StoreAvailabilityComponents as the single LazyColumn item. The toolbar shows a title
 * and a close icon, which reports every listed store and may pop the navigation stack, plus a
 * pincode header whose "Change Pincode" link emits a bottom-sheet request on listingFlow.
 * StoreAvailabilityComponents draws one card per store with directions, address, expandable hours
 * and amenities, an inventory row, and WhatsApp and phone buttons, and most of these taps also
 * call a tracking method. Whether a card is expanded is kept in the view model's storeCardExpanded
 * map, keyed by card index, not in local remembered state.
 */
package com.symelix.android.mvvm.listing.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.symelix.android.R
import com.symelix.android.Utils.compose.appFontFamily
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.helpers.GTMLogs
import com.symelix.android.mvvm.util.openWhatsApp
import kotlinx.coroutines.launch

/**
 * Entry composable for the screen. popUpBack is only forwarded to TopToolbar, and the close button
 * there navigates through the view model's navigationFlow instead of calling it.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun StoreAvailabilityPage(listingViewModel: ListingViewModel, popUpBack: () -> Unit) {
    // Keyed on Unit, so the flag is set once when the page enters composition and is not set again
    // on recomposition. Together with the DisposableEffect below, isStoreAvailabilityVisible is
    // true exactly while this page is composed.
    LaunchedEffect(Unit) {
        listingViewModel.isStoreAvailabilityVisible.value = true
    }
    // onDispose runs when the page leaves composition, for example when it is popped, and clears
    // the flag that the LaunchedEffect above set.
    DisposableEffect(Unit) {
        onDispose {
            listingViewModel.isStoreAvailabilityVisible.value = false
        }
    }
    // The content lambda does not use the Scaffold's inner padding parameter, which is why that
    // lint warning is suppressed on the function.
    Scaffold(
        topBar = {
            TopToolbar(popUpBack,listingViewModel)
        },
    ) {
        // The list fills the screen on a white background and scrolls vertically.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // All store cards are composed inside this one item, so the LazyColumn scrolls them as
            // a single block and does not compose each card lazily.
            item {
                StoreAvailabilityComponents(listingViewModel)
            }
        }
    }
}
/**
 * Draws the purple header with the title and close icon, then the bordered "Stores Near" pincode
 * box. It also fires the screen-view tracking event.
 */
@Composable
fun TopToolbar(popUpBack: () -> Unit,listingViewModel: ListingViewModel) {
    // One interaction source is shared by the close icon and the Change Pincode link. Both
    // clickables pass indication = null, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column {
        // This call runs once each time the toolbar enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            // The safe call means no screen event is sent when GTMLogs.getInstance() returns null.
            GTMLogs.getInstance()?.trackStoreAvailabilityScreen()
        }
        // Full-width header bar. Its Row places the title on the left and the close icon on the
        // right.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.header_purple)),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 26.dp, vertical = 29.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the title take all width the 20dp icon leaves free, which keeps
                // the icon at the right edge.
                Text(
                    "Store Availability",
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = colorResource(R.color.dark_purple),
                        fontWeight = FontWeight.W600,
                        fontSize = 16.sp,
                        fontFamily = appFontFamily(),
                        letterSpacing = 0.1.sp,
                        lineHeight = 16.sp
                    )
                )
                // Close icon. Its click handler reads storeInfo.value when it is tapped, not when
                // it was composed, so it reports the cards that are current at that moment.
                Image(
                    painter = painterResource(id = R.drawable.cancel_listing),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                // Report the names and ids of all listed stores before closing
                                val cardCount = listingViewModel.storeInfo.value.cards?.size
                                if (cardCount != null) {
                                    // The two arrays are as long as the card list, and slot i
                                    // always belongs to card i. A card without a store name leaves
                                    // its name empty and its id null. For example, with three
                                    // cards where the second has no name, the names are [A, "", C]
                                    // and the ids are [idA, null, idC].
                                    val cardData = Array(cardCount) { "" }
                                    // Ids start as null and are only filled for cards that have a
                                    // store name, so a card with a locationId but no name still
                                    // reports null.
                                    val costData = Array<Int?>(cardCount) { null }
                                    // cardsize holds the card's storeName and costs holds its
                                    // locationId, which is converted with toInt() before being
                                    // stored.
                                    for (i in 0 until cardCount) {
                                        val cardsize = listingViewModel.storeInfo.value.cards!![i].storeName
                                        val costs = listingViewModel.storeInfo.value.cards!![i].locationId
                                        if (cardsize != null) {
                                            cardData[i] = cardsize
                                            costData[i] = costs?.toInt()
                                        }
                                    }
                                    // Sends both arrays in one call, along with an empty string
                                    // and the fixed "ProductStoreCard" tag. Nothing is tracked
                                    // when cards is null.
                                    listingViewModel.trackStoreList(cardData, costData, "", "ProductStoreCard")
                                }
                                if (listingViewModel.shouldPopBackStack.value) run {
                                    // The screen pops only when shouldPopBackStack is set. Otherwise
                                    // closing only sends the tracking event above.
                                    listingViewModel.navigationFlow.value?.popBackStack()
                                }
                            },
                        ),
                )
            }
        }
        // Modifier order matters here. The white background covers the whole box, the 20dp side
        // padding comes next, and the gradient border is drawn inside that padding, so the rounded
        // outline is inset from the screen edges.
        Box(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(0.dp)
                )
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 14.dp)
                .border(
                    width = 1.dp,
                    brush = Brush.linearGradient(
                        listOf(
                            colorResource(id = R.color.color_listing_pink),
                            colorResource(id = R.color.header_text_purple)
                        )
                    ),
                    shape = RoundedCornerShape(12.dp)
                )
                .fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 10.dp, top = 12.dp, bottom = 12.dp)
            ) {
                // The Row holds the location icon, the "Stores Near" label, a flexible spacer and
                // the Change Pincode link.
                Row {
                    Image(
                        painter = painterResource(id = R.drawable.ic_pd_my_location_24_px),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, bottom = 0.dp)
                            .size(24.dp),
                    )
                    // Simple concatenation: a pincode value of 123456 gives "Stores Near 123456".
                    // A null value gives "Stores Near null".
                    Text(
                        "Stores Near " + listingViewModel.pincode.value,
                        modifier = Modifier
                            .padding(start = 1.dp, top = 4.dp, bottom = 4.dp),
                        fontWeight = FontWeight.W500,
                        fontFamily = appFontFamily(),
                        style = TextStyle(
                            fontWeight = FontWeight.W600,
                            fontSize = 12.sp,
                            lineHeight = 16.sp,
                            letterSpacing = 0.1.sp,
                            color = colorResource(id = R.color.dark_purple)
                        )
                    )
                    // The weighted spacer takes the leftover width and pushes "Change Pincode" to
                    // the right end of the row.
                    Spacer(modifier = Modifier.weight(1.0f))
                    Text(
                        "Change Pincode",
                        modifier = Modifier
                            .clickable(
                                interactionSource,
                                indication = null,
                                onClick = {
                                    listingViewModel.viewModelScope.launch {
                                        // emit is a suspend call, so it runs in a coroutine on
                                        // viewModelScope. The request then belongs to the view
                                        // model's lifetime, not to this composable. The collector
                                        // of listingFlow decides how the bottom sheet opens.
                                        listingViewModel.listingFlow.emit(ListingFlowState.OpenPinCodeBottomSheet(5))
                                    }
                                }
                            )
                            .padding(start = 1.dp, top = 5.dp, end = 16.dp, bottom = 5.dp),
                        fontWeight = FontWeight.W500,
                        fontFamily = appFontFamily(),
                        style = TextStyle(
                            fontWeight = FontWeight.W600,
                            fontSize = 10.sp,
                            lineHeight = 16.sp,
                            letterSpacing = 0.1.sp,
                            color = colorResource(id = R.color.dark_purple)
                        )
                    )
                }
            }
        }
    }

}

/**
 * Draws one card per entry in storeInfo's cards. Every field is read again by index i, both during
 * composition and inside each click handler.
 */
@Composable
fun StoreAvailabilityComponents(listingViewModel: ListingViewModel) {

    // One interaction source is shared by every clickable on every card. Each use passes
    // indication = null, so none of them shows a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val item = remember { mutableStateOf<Int>(-1) }
    // cardSize is null when storeInfo, its value or cards is null, and then nothing is drawn. An
    // empty card list draws nothing either.
    val cardSize = listingViewModel.storeInfo?.value?.cards?.size
    Log.d("CARDSIZE", cardSize.toString())
    if (cardSize != null) {
        for(i in 0 until cardSize) {
            // A card with no entry in storeCardExpanded is treated as collapsed.
            val shouldShowCta = listingViewModel.storeCardExpanded[i] ?: false
            // LocalContext can only be read in composition, so it is captured here for the intents
            // that the non-composable click lambdas below start.
            val context = LocalContext.current
            Column {
                Box(
                    modifier = Modifier
                        .padding(top = 6.dp, bottom = 10.dp)
                ) {
                    // The full-width card background on the survey-form colour. Its clickable has
                    // an empty onClick.
                    Box(
                        modifier = Modifier
                            .background(color = colorResource(id = R.color.bg_survey_form))
                            .fillMaxWidth()
                            .clickable(
                                interactionSource,
                                indication = null,
                                onClick = {}
                            ),
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(0.dp)
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(horizontal = 20.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                // Shows the store name, or an empty string when the card or its
                                // name is missing.
                                Text(
                                    listingViewModel.storeInfo?.value?.cards?.get(i)?.storeName ?: "",
                                    modifier = Modifier
                                        .padding(top = 20.dp, bottom = 8.dp),
                                    fontWeight = FontWeight.W500,
                                    fontFamily = appFontFamily(),
                                    style = TextStyle(
                                        fontWeight = FontWeight.W600,
                                        fontSize = 12.sp,
                                        lineHeight = 14.sp,
                                        color = colorResource(id = R.color.bottom_nav_unselected_purple),
                                        letterSpacing = 0.4.sp
                                    )
                                )
                                // Directions chip on a rounded light background. The tap does
                                // something only when the card's mapUrl is neither null nor empty.
                                Row(
                                    modifier = Modifier
                                        .padding(top = 17.dp, bottom = 0.dp)
                                        .wrapContentWidth()
                                        .height(24.dp)
                                        .background(
                                            color = colorResource(id = R.color.color_dcd2fe),
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                        .clickable(
                                            interactionSource,
                                            indication = null,
                                            onClick = {
                                                val directionsUrl = listingViewModel.storeInfo?.value?.cards?.get(i)?.mapUrl
                                                if (!directionsUrl.isNullOrEmpty()) {
                                                    // Opens the map URL with ACTION_VIEW, so the system
                                                    // picks an app that can show it.
                                                    val uri = Uri.parse(listingViewModel.storeInfo?.value?.cards?.get(i)?.mapUrl.toString())
                                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                                    context.startActivity(intent)
                                                    // The tracking call runs after startActivity
                                                    // returns. It passes the name and locationId through
                                                    // toString(), so a null value arrives as "null", and
                                                    // the card position is passed as a string, for
                                                    // example "0" for the first card.
                                                    listingViewModel.trackStoreCardView(
                                                        listingViewModel.storeInfo?.value?.cards?.get(i)?.storeName.toString(),
                                                        listingViewModel.storeInfo?.value?.cards?.get(i)?.locationId.toString(),
                                                        i.toString(),
                                                        "ProductStoreCard"
                                                    )
                                                }
                                            }
                                        ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_store_directions),
                                        contentDescription = "image description",
                                        contentScale = ContentScale.Fit,
                                        modifier = Modifier
                                            .width(22.dp)
                                            .height(22.dp)
                                            .padding(start = 8.dp),

                                        )
                                    // The raw distance value is logged and then shown through
                                    // toString(), or as an empty string when it is null.
                                    val distance = listingViewModel.storeInfo?.value?.cards?.get(i)?.distance
                                    Log.d("distance from api",distance.toString())
                                    Text(
                                        listingViewModel.storeInfo?.value?.cards?.get(i)?.distance?.toString() ?: "",
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .wrapContentHeight()
                                            .padding(
                                                start = 2.dp,
                                                end = 10.dp,
                                                bottom = 0.dp
                                            ),
                                        style = TextStyle(
                                            fontFamily = appFontFamily(),
                                            fontWeight = FontWeight.W600,
                                            fontSize = 10.sp,
                                            lineHeight = 16.sp,
                                            color = colorResource(id = R.color.dark_purple)
                                        )
                                    )
                                }
                            }
                            // The 90dp end padding keeps the address text clear of the card's
                            // right side.
                            Text(
                                listingViewModel.storeInfo?.value?.cards?.get(i)?.address?.toString() ?: "",
                                modifier = Modifier
                                    .padding(start = 20.dp, top = 0.dp, end = 90.dp, bottom = 2.dp),
                                fontWeight = FontWeight.W400,
                                fontFamily = appFontFamily(),
                                style = TextStyle(
                                    fontSize = 12.sp,
                                    lineHeight = 18.sp,
                                    fontWeight = FontWeight.W400,
                                    color = colorResource(id = R.color.dark_purple),
                                    letterSpacing = 0.1.sp
                                )
                            )

                            // Expanded cards also show the working hours and the amenities grid. A
                            // null workingHours value leaves just "STORE HOURS - ".
                            if (shouldShowCta) {
                                Text(
                                    "STORE HOURS - " + (listingViewModel.storeInfo?.value?.cards?.get(i)?.workingHours ?: ""),
                                    modifier = Modifier
                                        .padding(start = 20.dp, top = 7.dp),
                                    style = TextStyle(
                                        fontFamily = appFontFamily(),
                                        fontWeight = FontWeight.W600,
                                        fontSize = 10.sp,
                                        lineHeight = 22.sp,
                                        color = colorResource(id = R.color.header_text_purple)
                                    ),
                                )

                                AmenitiesList(
                                    listingViewModel = listingViewModel,
                                    index = i
                                )
                            }
                            // Picks the toggle label from the current state. An expanded card
                            // shows hideCta and a collapsed card shows viewCta. If the chosen
                            // label is null, no toggle is drawn and the card cannot change state
                            // from here.
                            val cta = if (shouldShowCta) {
                                listingViewModel.storeInfo?.value?.cards?.get(i)?.hideCta
                            } else {
                                listingViewModel.storeInfo?.value?.cards?.get(i)?.viewCta
                            }
                            if (cta != null) {
                                val viewCta = listingViewModel.storeInfo?.value?.cards?.get(i)?.viewCta
                                Log.d("viewCta",viewCta.toString())
                                val hideCta = listingViewModel.storeInfo?.value?.cards?.get(i)?.hideCta
                                Log.d("hideCta",hideCta.toString())
                                // The tap writes the negation of shouldShowCta, the value read
                                // when this card was composed. For example, a collapsed card
                                // (false) stores true for index i, and the next composition then
                                // shows hours, amenities and the hideCta label.
                                Text(
                                    cta,
                                    modifier = Modifier
                                        .padding(start = 20.dp, top = 4.dp, bottom = 0.dp)
                                        .clickable(
                                            interactionSource,
                                            indication = null,
                                            onClick = { listingViewModel.storeCardExpanded[i] = !shouldShowCta }
                                        ),
                                    style = TextStyle(
                                        fontFamily = appFontFamily(),
                                        fontWeight = FontWeight.W600,
                                        fontSize = 10.sp,
                                        lineHeight = 16.sp,
                                        color = colorResource(id = R.color.color_listing_pink)
                                    ),

                                    )
                            }
                            // Horizontal list of the card's inventory entries. getOrNull returns
                            // null instead of throwing for an index past the end, and a null
                            // inventoryInfo leaves the row empty. Each item gets the card index i
                            // and its own position, index.
                            LazyRow {
                                listingViewModel.storeInfo?.value?.cards?.getOrNull(i)?.inventoryInfo?.let { arr ->
                                    items(
                                        count = arr.size,
                                    ) { index ->
                                        StoreAvailabilityItem(listingViewModel, i, interactionSource, context, index)
                                    }
                                }
                            }
                            Row {
                                // WhatsApp button. The number and message are passed through
                                // toString(), so null fields reach openWhatsApp as "null".
                                // trackStoreSelect runs on every tap, whatever openWhatsApp does.
                                Image(
                                    painter = painterResource(id = R.drawable.listing_wap_icon),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(start = 20.dp, top = 8.dp, bottom = 20.dp)
                                        .size(36.dp)
                                        .clickable(
                                            interactionSource,
                                            indication = null,
                                            onClick = {
                                                context?.openWhatsApp(
                                                    listingViewModel.storeInfo?.value?.cards?.get(i)?.whatsapp.toString(),
                                                    listingViewModel.storeInfo?.value?.cards?.get(i)?.whatsappText.toString()
                                                )
                                                listingViewModel.trackStoreSelect(listingViewModel.storeInfo?.value?.cards?.get(i)?.storeName.toString(),listingViewModel.storeInfo?.value?.cards?.get(i)?.locationId.toString(),i.toString(),"ProductStoreCard")
                                            }
                                        ),
                                )
                                // Phone button. ACTION_DIAL opens the dialer with the number
                                // filled in and does not place the call.
                                Image(
                                    painter = painterResource(id = R.drawable.listing_phone_icon),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(start = 10.dp, top = 8.dp, bottom = 20.dp)
                                        .size(36.dp)
                                        .clickable(
                                            interactionSource,
                                            indication = null,
                                            onClick = {
                                                val phone = listingViewModel.storeInfo?.value?.cards?.get(i)?.phone
                                                if (phone != null) {
                                                    // The fixed "+91" string is put in front of the
                                                    // stored phone value, so "12345" becomes the URI
                                                    // "tel:+9112345".
                                                    val num = "+91"+phone
                                                    Log.d("StorePhone",num)
                                                    val phoneNumber = "tel:$num"
                                                    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber))
                                                    // If no installed app handles ACTION_DIAL, the
                                                    // exception is caught and logged as a warning, and
                                                    // the tap does not crash.
                                                    try {
                                                        context.startActivity(dialIntent)
                                                    } catch (e: ActivityNotFoundException) {
                                                        Log.w("StorePhone", "No app available to dial $num", e)
                                                    }
                                                    Log.d("StorePhone",num)
                                                }

                                                listingViewModel.trackStoreView(listingViewModel.storeInfo?.value?.cards?.get(i)?.storeName.toString(),listingViewModel.storeInfo?.value?.cards?.get(i)?.locationId.toString(),i.toString(),"ProductStoreCard")

                                            }
                                        ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
    /**
     * Lays out the amenities of the card at index, each as an icon and a title. Only expanded
     * cards call it.
     */
    @Composable
    private fun AmenitiesList(listingViewModel: ListingViewModel, index: Int) {
        Box(
            modifier = Modifier
                .padding(top = 4.dp, end = 2.dp, bottom = 2.dp)
        ) {
            // Amenities are shown three per row
            val amenitiesRows = (listingViewModel.storeInfo?.value?.cards?.get(index)?.aminities ?: emptyList()).chunked(3)
            // horizontalScroll lets a row of three amenities that is wider than the screen scroll
            // sideways instead of being clipped.
            Column(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .padding(start = 20.dp)
            ) {
                // chunked(3) turns seven amenities into rows of 3, 3 and 1. A null list becomes
                // empty, and then no rows are drawn.
                amenitiesRows.forEach { amenitiesRow ->
                    Row(
                        modifier = Modifier
                            .padding(top = 3.dp, end = 3.dp, bottom = 3.dp),
                        horizontalArrangement = Arrangement.spacedBy(1.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        amenitiesRow.forEach { result ->
                            Row(
                                modifier = Modifier
                                    .padding(start = 0.dp, top = 2.dp, end = 6.dp, bottom = 2.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon is loaded asynchronously from result.icon through
                                // Coil's painter and drawn at 16dp by 16dp.
                                Image(
                                    painter = rememberAsyncImagePainter(model = result.icon),
                                    contentDescription = "Image from URL",
                                    modifier = Modifier
                                        .width(16.dp)
                                        .height(16.dp),
                                    contentScale = ContentScale.Fit
                                )
                                // The title goes through toString(), so a null title is shown as
                                // the text "null".
                                Text(
                                    result.title.toString(),
                                    modifier = Modifier
                                        .padding(start = 4.dp),
                                    style = TextStyle(
                                        fontFamily = appFontFamily(),
                                        fontWeight = FontWeight.W600,
                                        fontSize = 10.sp,
                                        lineHeight = 22.sp,
                                        color = colorResource(id = R.color.dark_purple)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
