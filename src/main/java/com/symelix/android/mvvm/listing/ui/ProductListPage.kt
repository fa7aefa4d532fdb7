/*
 * Builds the product listing screen in Jetpack Compose. Its parts are a two-column lazy grid over
 * a snapshot list of widgets, product cells with an image or video, wishlist toggling, and a CTA
 * area that switches between a pin-code prompt, a progress bar and per-schema delivery text, plus
 * a header of toolbar and delivery tabs and a price quick-filter panel. State lives in
 * ListingViewModel: its maps keyed by sku (ctaResults, eddAvailability, statusMapB,
 * appliedFilters2) decide what each cell shows, and its listingFilters collect ids before a
 * refresh coroutine is launched. Paging comes from two derived states on the grid state, each
 * calling loadNextItems through a LaunchedEffect when it turns true. Small helpers read and write
 * MutableState and MutableIntState values by passing the call on to other functions.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.symelix.android.R
import com.symelix.android.mvvm.listing.model.Buttons
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.google.android.exoplayer2.ExoPlayer
import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.listing.TopToolbar
import com.symelix.android.mvvm.listing.view.LPViewBelowFilterHorizontalListComponent
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.listing.model.SubfiltersItem
import kotlinx.coroutines.launch
import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import com.symelix.android.mvvm.listing.model.ProductsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Draws one product cell of the listing grid with its image or video, state tag,
// wishlist icon, title, price and CTA buttons.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductListItem(
    index: Int,
    product: Product?,
    listingViewModel: ListingViewModel,
    player: ExoPlayer?,
    lazyGridState: LazyGridState,
    isVideo: Boolean,
    navController: NavController,
    itemWidth: Dp,
) {
    val albumUrl: MutableState<String?> = remember { mutableStateOf(null) }

    // "0" means nothing is wishlisted; otherwise the value holds the wishlisted skus
    val wishlistProducts = AppPreferences.getInstance()?.getWishlistSkuList()
    // The comparison ignores case. A null wishlistProducts does not equal "0", and the null-safe
    // contains then falls back to false, so a missing value also means not wishlisted. The sku
    // must equal one whole entry of the list.
    val isInWishlist = if (wishlistProducts.equals("0", true)) {
        false
    } else
        wishlistProducts?.split(",")?.contains(product?.sku) ?: false

    // remember is keyed on the sku and isInWishlist, so the state is rebuilt when the cell shows
    // another product or the stored value changes. onWishlistClick receives this state,
    // and the icon below redraws whenever its value changes.
    val isWishListed = remember(product?.sku, isInWishlist) { mutableStateOf(isInWishlist) }

    // The painter is chosen again on each recomposition from isWishListed, so flipping that state
    // swaps between the filled and outline drawables with no other bookkeeping.
    val wishlistIcon = if (isWishListed.value) {
        painterResource(id = R.drawable.ic_filled_wishlist)
    } else {
        painterResource(id = R.drawable.ic_wishlist)
    }

    // The button scan below runs inside GridItem's content on every recomposition, so activeButton
    // and tahLiveButton always reflect the current product.
    GridItem {
        // The last visible button becomes the listing CTA; the "tah_live" button is kept apart
        var activeButton: Buttons? = null
        var tahLiveButton: Buttons? = null
        // Example: buttons [A enabled, tah_live, B enabled, C disabled] give activeButton B, and
        // tahLiveButton is the tah_live entry whatever its own enabled flag. A null buttons list
        // leaves both null.
        product?.buttons?.let { buttons ->
            for (button in buttons) {
                // Because of continue, an enabled tah_live button never becomes activeButton.
                if (button.code == "tah_live") {
                    tahLiveButton = button
                    continue
                }
                // A null or false enabled flag keeps the earlier choice, so a later disabled
                // button cannot clear an enabled one.
                if (button.enabled == true) {
                    activeButton = button
                }
            }
        }

        // Tap and long press on the whole cell go to two action factories, and indication null
        // draws no ripple. This interaction source is created anew on each recomposition, while
        // the wishlist icon remembers its own.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .combinedClickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onLongClickLabel = null,
                    onLongClick = ProductListItemClickAction(listingViewModel, index, product),
                    onClick = ProductItemLogClickAction(listingViewModel, index, product)
                )
        ) {

            Box {
                // Video is chosen only when enabled is exactly true. A null flag falls through to
                // the image.
                if (product?.video_media?.enabled == true) {
                    // The video gets itemWidth as its height, so the media area is square like the
                    // image branch. The url, the isVideo flag and the grid state are passed on.
                    VideosScreenWithoutCurvedCorner(
                        listingViewModel,
                        Modifier.height(itemWidth).fillMaxWidth(),
                        product,
                        product.video_media?.url,
                        isVideo,
                        null,
                        lazyGridState
                    )
                } else {
                    // With null or empty media the model is an empty string. Otherwise only the
                    // first entry's url is used, and that url may itself be null.
                    val imageUrl = if (product?.media.isNullOrEmpty()) {
                        ""
                    } else {
                        product?.media?.get(0)?.url
                    }
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier.height(itemWidth).fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )
                }

                // Top overlay row: SpaceBetween keeps the state tag at the start, and the TopEnd
                // alignment inside a full-width Box pins the wishlist icon to the right edge.
                Row(
                    modifier = Modifier
                        .padding(start = 12.dp, top = 12.dp, end = 10.dp)
                        .fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The tag appears only when product_state.enabled is exactly true. A null
                    // state or color is passed as an empty string.
                    if (product?.product_state?.enabled == true) {
                        ProductItemTag(
                            product?.product_state?.state ?: "",
                            product?.product_state?.color ?: ""
                        )
                    }
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // The click action receives the remembered isWishListed state, so it can
                        // flip the icon at once without waiting for stored preferences to be read
                        // again.
                        Image(
                            painter = wishlistIcon,
                            contentDescription = "Product Image",
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = ProductItemWishlistClickAction(
                                        listingViewModel, isWishListed, product, index
                                    )
                                )
                        )
                    }
                }

                // Title and engraving badge are overlaid on the bottom-left corner of the media,
                // aligned inside the enclosing Box.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 12.dp, bottom = 11.dp)
                ) {
                    // The 4dp spacer comes only with a title, so without a name the engraving
                    // badge sits flush at the start.
                    if (!product?.name.isNullOrEmpty()) {
                        ProductTitleText(product?.name ?: "")
                        Spacer(modifier = Modifier.width(4.dp))
                    }

                    if (product?.is_engraving == true) {
                        ProductEngraving(product)
                    }
                }
            }

            // Product Info
            Column(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp)
            ) {
                Spacer(modifier = Modifier.height(13.dp))

                // Three per-sku lookups; a null product or sku uses the "" key. Only the first
                // element of each entry is read here, and a missing entry counts as false.
                val isStoreCtaLoading =
                    listingViewModel.ctaResults[product?.sku ?: ""]?.first ?: false
                val deliveryCtaState = listingViewModel.eddAvailability[product?.sku ?: ""]
                val trialCtaState = listingViewModel.statusMapB[product?.sku ?: ""]

                // The pin-code prompt needs all three flags false or absent. Example: ctaResults
                // gives false, eddAvailability has no entry and statusMapB gives true, so the
                // schema branch below runs instead.
                if (!isStoreCtaLoading && deliveryCtaState?.first != true && trialCtaState?.first != true) {
                    // The ctaInfo flag must be exactly true, and a null cta text then draws
                    // nothing.
                    if (listingViewModel.ctaInfo.value.enabled == true) {
                        listingViewModel.ctaInfo?.value?.cta?.let {
                            PurpleTitleText(
                                it,
                                ProductItemPinCodeClickAction(listingViewModel, product, index),
                                listingViewModel,
                                product
                            )
                        }
                    }
                } else {
                    // Shows a progress bar while the CTA of this product is still loading
                    when {
                        // The branch is picked by the ctaSchema string. In each branch, a true
                        // appliedFilters2 entry for the sku shows the progress bar instead of the
                        // schema's text. A null product or an unknown schema draws nothing.
                        product != null && listingViewModel.ctaInfo?.value?.ctaSchema == "store" -> {
                            if (product.sku?.let { listingViewModel.appliedFilters2[it] } == true) {
                                CustomLinearProgressBar()
                            } else {
                                CheckDeliveryDateClick(listingViewModel, product)
                            }
                        }

                        // The "edd" schema draws CheckDeliveryDateClickMain, a different
                        // composable from the one the "store" schema uses.
                        product != null && listingViewModel.ctaInfo?.value?.ctaSchema == "edd" -> {
                            if (product.sku?.let { listingViewModel.appliedFilters2[it] } == true) {
                                CustomLinearProgressBar()
                            } else {
                                CheckDeliveryDateClickMain(listingViewModel, product)
                            }
                        }

                        // The "tah" schema draws CheckTrialDate below, which reads the same
                        // statusMapB entry that gated this branch.
                        product != null && listingViewModel.ctaInfo?.value?.ctaSchema == "tah" -> {
                            if (product.sku?.let { listingViewModel.appliedFilters2[it] } == true) {
                                CustomLinearProgressBar()
                            } else {
                                CheckTrialDate(listingViewModel, product)
                            }
                        }

                        else -> {}
                    }
                }

                Spacer(modifier = Modifier.height(4.dp))

                // Price Section
                NewPriceWithOldPriceText(product?.formatted_final_price ?: "", product?.formatted_price)

                Spacer(modifier = Modifier.height(6.dp))

                // With an active button, ListingCTA also learns whether tah_live is enabled, so
                // both can be handled in one call. Without one, only an enabled tah_live shows, as
                // the green outline video-call CTA.
                if (activeButton != null) {
                    ListingCTA(
                        listingViewModel,
                        activeButton,
                        tahLiveButton?.enabled ?: false,
                        product,
                        index,
                        navController
                    )
                } else {
                    tahLiveButton?.let {
                        if (it.enabled ?: false) {
                            // tahLiveButton!! refers to the same non-null value as it, checked by
                            // the let just above.
                            OutlineVideoCallGreenCta(
                                tahLiveButton!!.display_name,
                                ProductItemAddClickAction(listingViewModel, product, index)
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }
}

// Shows the trial date of the product with its store city, or the fallback delivery text
// when the city is empty.
@Composable
internal fun CheckTrialDate(listingViewModel: ListingViewModel, product: Product) {
    // Each statusMapB entry is a triple: the second element is the date text shown and the third a
    // following text, such as a city. A missing sku gives null for both.
    val trialDate = listingViewModel.statusMapB
    val dune = trialDate[product.sku ?: ""]
    val trialdate = dune?.second
    val doughnut = dune?.third
    Log.d("checkdd", dune.toString())
    // Any third value other than the empty string takes this branch, including null from a missing
    // entry. The date then falls back to "", and the second Text is skipped when the third value
    // is null.
    if (doughnut != "") {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = trialdate?.toString() ?: "",
                style = TextStyle(
                    color = colorResource(id = R.color.dark_grey_black_tint),
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ComposeUtils.regularFontFamily(),
                    letterSpacing = 0.15.sp
                )
            )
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
        // Only an empty third value reaches here, and it shows the delivery details' rvpText in
        // place of the trial date.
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

/**
 * Draws an indeterminate 2dp bar across the width, less 30dp on the right. ProductListItem draws
 * it in the CTA slot while the sku's appliedFilters2 entry is true.
 */
@Composable
fun CustomLinearProgressBar() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 30.dp)
    ) {
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp),
            color = colorResource(id = R.color.tag_text_color_80)
        )
    }
}

/**
 * Draws nothing for a null or empty message, whatever loadError says. With text, it fades in over
 * 300ms when loadError turns true and vanishes at once, with a 0ms fade, when it turns false.
 */
@Composable
fun ErrorMessageView(
    errorMessage: MutableState<String>?,
    loadError: Boolean
) {
    if (errorMessage != null && errorMessage.value.isNotEmpty()) {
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

/**
 * Header stack: toolbar, an optional delivery-tab subheader, a fake elevation shadow while the
 * grid is not scrolling, then the suggestive search box. Only the first part is inside the Column;
 * the shadow and the search Box are emitted straight into the caller's layout, so the parent
 * decides where they sit.
 */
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

        // The listing's app bar; with a delivery tab selected, the tab headers below follow it.
        if (listingViewModel.shouldOtherPageDataProvided.value) {
            Log.d("111111", "inside filter container")
        }
        TopToolbar(listingViewModel = listingViewModel)
        // Tabs 1 and 3 share one component call and differ only in the icon. Other tab values,
        // such as 0, draw no subheader.
        if (listingViewModel.shouldOtherPageDataProvided.value) {
            // Tabs 1 and 3 are try at home and fast delivery, tab 2 is store pickup
            if (listingViewModel.selectedDeliveryTab.value == 1 || listingViewModel.selectedDeliveryTab.value == 3) {
                LPViewBelowFilterHorizontalListComponent(
                    listingViewModel.deliveryTabTitle.value,
                    listingViewModel.deliveryTabSubTitle.value,
                    navHostController = navController,
                    listingViewModel = listingViewModel,
                    xclusiveIcon = if (listingViewModel.selectedDeliveryTab.value == 1) R.drawable.ic_lp_tah_blue
                    else R.drawable.ic_lp_fast_delivery_blue
                )
            }
            // Tab 2 passes its arguments by position, with a fixed "Select Stores" label, an empty
            // callback and the store-pickup icon.
            if (listingViewModel.selectedDeliveryTab.value == 2) {
                LPViewBelowFilterHorizontalListComponent(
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

    // The shadow shows only while isScrolling is false, so it is hidden during a scroll.
    if (!listingViewModel.isScrolling.value) {
        ToolbarFakeElevation()
    }

    Box {
        // Suggestions overlay the top centre of this Box, fed with the current search text and the
        // view model's suggestion data on each recomposition.
        SuggestiveTextSearch(
            Modifier.align(Alignment.TopCenter),
            listingViewModel.suggestiveSearchText.value,
            listingViewModel.suggestiveSearchData
        )
    }
}

/**
 * Draws a rounded panel of up to eight price options in a four-column grid, with an APPLY FILTERS
 * button once anySelected is true. position is this panel's own position and is sent with the
 * analytics event.
 */
@Composable
fun FrequentFilterPrice(
    position: Int,
    listingViewModel: ListingViewModel,
    subFilterList: List<SubfiltersItem>,
) {
    // Seeded from clicked only on first composition; remember has no key, so a new
    // subFilterList does not reset it. The grid cells share this state and can flip it.
    val anySelected = remember { mutableStateOf(subFilterList.any { it.clicked }) }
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
                                        // The apply handler collects the selected options, builds
                                        // 1-based positions and joined names for analytics,
                                        // rewrites the listingFilters ids, launches a refresh and
                                        // then tracks the event. Example: options [a, b, c] with b
                                        // and c selected give selectedPosition [2, 3] and
                                        // joinedNames "b, c".
                                        val selectedPosition = ArrayList<Int>()

                                        // Applying reads selected, while the button's
                                        // visibility came from clicked.
                                        var selectedItemPosition = subFilterList.filter { it.selected }
                                        // indexOf finds the first equal element, so two options
                                        // equal by value both report the first one's position.
                                        val joinedNames = selectedItemPosition.joinToString(", ") { it.name }

                                        selectedItemPosition.forEach {
                                            selectedPosition.add(subFilterList.indexOf(it) + 1)
                                        }
                                        // Each selected option's key becomes an int, and these
                                        // ints are merged into productIds below.
                                        val idsSelected = selectedItemPosition.map { it.key }.toIntArray()

                                        // filterIds is emptied first and refilled only from
                                        // productIds. productIds is not cleared here, so ids from
                                        // earlier applies stay. Example: productIds [5] and
                                        // selected keys 5 and 7 give productIds [5, 7] and
                                        // filterIds [5, 7].
                                        listingViewModel.listingFilters?.filterIds?.clear()

                                        var addPriceIds : Boolean?=null
                                        // A key is added only if absent, so applying the same
                                        // price twice leaves one copy. When any option is
                                        // selected, listingFilters and its product ids must
                                        // be non-null, or !! throws.
                                        for (id in idsSelected) {
                                            addPriceIds = listingViewModel.listingFilters?.productIds?.contains(id)
                                            if (!addPriceIds!!) {
                                                listingViewModel.listingFilters?.productIds?.add(id)
                                            }
                                        }

                                        // Copy the de-duplicated product ids into the selected ids
                                        listingViewModel.listingFilters?.productIds?.let {
                                            // When filterIds is null, the clear above did nothing
                                            // and a new list of the distinct product ids is
                                            // assigned. Otherwise the emptied list is refilled
                                            // with them.
                                            if (listingViewModel.listingFilters?.filterIds == null)
                                                listingViewModel.listingFilters?.filterIds = ArrayList(it.distinct())
                                            else
                                                listingViewModel.listingFilters?.filterIds
                                                    ?.addAll(
                                                        it.distinct()
                                                    )
                                        }

                                        // The refresh runs in viewModelScope, so it outlives this
                                        // composition and does not wait for the analytics below.
                                        // The handler returns at once.
                                        listingViewModel.viewModelScope.launch {
                                            RefreshListingCoroutine(listingViewModel)
                                        }

                                        // Holds the names, 1-based positions, panel position and
                                        // the "Price" type. buildAnalyticsParams is merged in
                                        // afterwards, so a key it shares with these four replaces
                                        // their value.
                                        var mapAnalytics: HashMap<String, Any?>? = HashMap<String, Any?>()
                                        mapAnalytics?.put("LP_VisualFilterSelected", joinedNames)
                                        mapAnalytics?.put("LP_VisualFilterValuePosition", selectedPosition)
                                        mapAnalytics?.put("LP_VisualFilterPosition", position)
                                        mapAnalytics?.put("LP_VisualFilterType", "Price")
                                        listingViewModel.listingFilters?.buildAnalyticsParams()
                                            ?.let { mapAnalytics?.putAll(it) }
                                        mapAnalytics?.let { listingViewModel.trackLpSubmitVisualFilterEvent(it) }

                                        // Logs the positions and the final filterIds after the
                                        // merge, for debugging the applied price filter.
                                        Log.e(
                                            "jdoe productPG applyPrice",
                                            "selected prices:${selectedPosition}\n" +
                                                    "key[]=${listingViewModel.listingFilters?.filterIds}",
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

                // Shows at most eight options. subList is a view over the first itemCount entries,
                // and an empty list gives no cells.
                Row(modifier = Modifier.fillMaxWidth()) {
                    val maxItems = 8
                    val itemCount = minOf(subFilterList.size, maxItems)
                    val itemsToDisplay = subFilterList.subList(0, itemCount)

                    // The grid's aspect ratio depends on how many price options are shown
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        modifier = Modifier.aspectRatio(
                            if (itemCount <= 4) {
                                7f
                            } else if (itemCount <= 8)
                                4f
                            else if (itemCount <= 12)
                                2.5f
                            else
                                2f
                        )
                    ) {
                        // A new LazyGridItemContent is built for each cell index and renderItem is
                        // called on it with that index. It receives the shown slice, the full
                        // list, this Row scope, the panel position and the shared anySelected.
                        items(itemsToDisplay.size) { index ->
                            with(
                                LazyGridItemContent(
                                    itemsToDisplay,
                                    subFilterList,
                                    this@Row,
                                    listingViewModel,
                                    subFilterList,
                                    position,
                                    anySelected
                                )
                            ) { renderItem(index) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Public setter; the write goes through writeIntState. Writing a snapshot state makes the
 * composables that read it recompose.
 */
fun setIntState(state: MutableIntState, value: Int) {
    writeIntState(state, value)
}

private fun readIntState(state: MutableIntState): Int {
    return state.intValue
}

private fun writeIntState(state: MutableIntState, value: Int) {
    state.intValue = value
}

/**
 * Returns the flag's current value through readExpandedFlag. Called during composition, the read
 * subscribes the caller to later changes.
 */
fun isExpandedFlag(state: MutableState<Boolean>): Boolean {
    return readExpandedFlag(state)
}

private fun readExpandedFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Passes the write on to updateBooleanState, as setEnabledFlag does below, while setSelectedFlag,
 * setVisibleFlag and setLoadingFlag use setFlagState.
 */
fun setExpandedFlag(state: MutableState<Boolean>, value: Boolean) {
    updateBooleanState(state, value)
}

fun isEnabledFlag(state: MutableState<Boolean>): Boolean {
    return readEnabledFlag(state)
}

private fun readEnabledFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun readEndOfListReached(state: State<Boolean>): Boolean {
    return state.value
}

private fun readEndOfPOs(state: State<Boolean>): Boolean {
    return state.value
}

fun setSelectedFlag(state: MutableState<Boolean>, value: Boolean) {
    setFlagState(state, value)
}

/**
 * Reading a derived state here returns its current computed result and adds no extra logic.
 */
fun isEndOfListReached(state: State<Boolean>): Boolean {
    return readEndOfListReached(state)
}

fun isEndOfPOs(state: State<Boolean>): Boolean {
    return readEndOfPOs(state)
}

private fun readSelectedFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun readVisibleFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun readLoadingFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun isLoadingFlag(state: MutableState<Boolean>): Boolean {
    return readLoadingFlag(state)
}

fun setVisibleFlag(state: MutableState<Boolean>, value: Boolean) {
    setFlagState(state, value)
}

fun setLoadingFlag(state: MutableState<Boolean>, value: Boolean) {
    setFlagState(state, value)
}

fun setEnabledFlag(state: MutableState<Boolean>, value: Boolean) {
    updateBooleanState(state, value)
}

fun getIntState(state: MutableIntState): Int {
    return readIntState(state)
}

/**
 * Calls getBannerOffset with the same three arguments and returns its Dp unchanged.
 */
fun computeBannerOffset(index: Int, listingViewModel: ListingViewModel, defaultPadding: Dp): Dp {
    return getBannerOffset(index, listingViewModel, defaultPadding)
}

/**
 * Passes the label value and view model on to handleValue without change.
 */
fun applyListingLabel(listingViewModel: ListingViewModel, value: String) {
    handleValue(listingViewModel, value)
}

/**
 * Draws the main two-column product grid over productWidgetsTypeList, with two paging triggers,
 * four dimensions scaled to the screen, and span and key lambdas for each item.
 */
@SuppressLint("UnrememberedMutableState", "StateFlowValueCalledInComposition")
@Composable
fun ListingPage(
    listingViewModel: ListingViewModel,
    productWidgetsTypeList: SnapshotStateList<ProductsItem>,
    onScrollingChanged: (isScrolling: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    bannerOffset: Float,
    navController: NavHostController,
    lazyGridState: LazyGridState
) {
    // derivedStateOf recomputes when the grid state it reads changes, but notifies readers only
    // when the Boolean result changes. Unkeyed remember keeps the first lazyGridState even if a
    // different one is passed later.
    val isEndOfListReached by remember {
        derivedStateOf {
            lazyGridState.isScrolledToEnd()
        }
    }
    val endOfPOsReached by remember {
        // This log runs only once, inside remember's initial calculation, not on each
        // recomposition.
        Log.d("lazy", "endOfPOs ==$")
        derivedStateOf {
            lazyGridState.loadMoreOnScroll(listingViewModel)
        }
    }
    // The effect restarts only when the flag changes, so loadNextItems runs once per false-to-true
    // transition; a later true needs a false in between.
    LaunchedEffect(key1 = isEndOfListReached) {
        Log.d("check mira", "endOfListReached==" + isEndOfListReached)
        Log.d("check mira", "count==" + listingViewModel.listingData?.count)
        if (isEndOfListReached) {
            listingViewModel.loadNextItems()
        }
    }

    // Like the effect above, the next items load only when endOfPOsReached turns true, not while
    // it stays true.
    LaunchedEffect(key1 = endOfPOsReached) {
        Log.d("lazy", "endOfPOs  mira==" + endOfPOsReached)

        if (endOfPOsReached) {
            listingViewModel.loadNextItems()
        }
    }

    // Called on every recomposition with the current scroll flag. Reading isScrollInProgress here
    // makes ListingPage recompose when scrolling starts or stops.
    onScrollingChanged(lazyGridState.isScrollInProgress)
    // All four dimensions start at 0.dp, so the first frames lay out with zero sizes until the
    // effect below fills them in.
    val dimen280 = remember {
        mutableStateOf(0.dp)
    }
    val dimen193 = remember {
        mutableStateOf(0.dp)
    }
    val dimen240 = remember {
        mutableStateOf(0.dp)
    }
    val dimen330 = remember {
        mutableStateOf(0.dp)
    }
    val context = LocalConfiguration.current
    val density = LocalDensity.current
    // Keyed on Unit, the effect runs once per composition of ListingPage, not again when the
    // configuration or density changes later. An exception is swallowed, and every dimension not
    // yet set stays 0.dp.
    LaunchedEffect(Unit) {
        try {
            dimen280.value = calculateDimen(280, context, density)
            dimen193.value = calculateDimen(193, context, density)
            dimen240.value = calculateDimen(240, context, density)
            dimen330.value = calculateDimen(330, context, density)
        } catch (e: Exception) {
        }
    }

    // The grey background is used only when isLoading and isEmpty are both true; any other mix,
    // including nulls, gives white.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .background(
                colorResource(
                    id = if (listingViewModel.isLoading.value == true && listingViewModel.isEmpty.value
                        == true
                    )
                        R.color.greyF5
                    else R.color.white
                )
            ),
        state = lazyGridState,
        contentPadding = PaddingValues(0.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Full-width leading row
        item(span = { GridItemSpan(2) }) {
        }
        // Keys must be unique across the list, or the lazy grid throws at layout time; the key is
        // the position. Outside the OG view every item spans both columns, and in it only product
        // and interspersed tiles share a row.
        itemsIndexed(productWidgetsTypeList, key = { index, item -> ItemKeyLambda(index, item) }, span = { index, item ->
            ItemSpanIndexedLambda(listingViewModel)(this, index, item)
        }) { index, _ ->
            Log.d("sdvsdvds", "OOOOOOOOOOO")
            Log.d("sdvsdvds", "OOOOOOOOOOO" + index)
            Log.d("sdvsdvds", "productWidgetsTypeList.size" + productWidgetsTypeList.size)
            // ListingGridItemContent returns a function that is called with the item scope and
            // index. The item itself is ignored, and the content reads the list by index.
            ListingGridItemContent(
                productWidgetsTypeList, listingViewModel, bannerOffset.dp, dimen193, lazyGridState,
                navController, dimen330, dimen280, dimen240
            )(this, index)
        }
    }
}

// Scales a width given for a 390dp-wide design to the current screen width.
suspend fun calculateDimen(designWidth: Int, context: Configuration, density: Density): Dp {
    // Example: designWidth 280 on a 411dp-wide screen gives 280 / 390 * 411 = 295.08, and toInt
    // truncates it to 295dp. The work runs on Dispatchers.Default and the result returns to the
    // caller's context.
    return withContext(Dispatchers.Default) {
        val designScreenWidth = 390
        val currentScreenWidth = context.screenWidthDp

        val dimenInDp = (designWidth.toFloat() / designScreenWidth * currentScreenWidth).toInt()

        Log.e("tesssdfhgvhv", "called")
        return@withContext dimenInDp.dp
    }
}

/**
 * Each route helper passes a fixed section name and the caller's value to routeSection; this one
 * uses "create_wishlist_id".
 */
private fun routeCreateWishlistId(listingViewModel: ListingViewModel, value: String) {
    listingViewModel.routeSection("create_wishlist_id", value)
}

/**
 * Same pattern, with the "wishlist_add" section.
 */
private fun routeWishlistAdd(listingViewModel: ListingViewModel, value: String) {
    listingViewModel.routeSection("wishlist_add", value)
}

/**
 * Same pattern, with the "wishlist_remove" section.
 */
private fun routeWishlistRemove(listingViewModel: ListingViewModel, value: String) {
    listingViewModel.routeSection("wishlist_remove", value)
}
