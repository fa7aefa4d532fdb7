/*
 * Renders a store-picking screen for a listing: a header with a close icon, a pincode banner, two
 * labels, a scrollable list of store cards, and a bottom bar whose button applies the choice.
 * SelectStorePage turns the given location ids into card positions, keeps a page-level selection
 * list in remembered state, and hands both to ComponentsSelectStore and SelectStoreBottomBar
 * inside a Scaffold. Selection lives in three places: a local state map inside the list, the view
 * model's selectedIndices, and the page list updated through onIndicesSelected. The bottom bar
 * reads the view model's store data, writes selectedStoreIds into listingFilters, may pop the back
 * stack, launches a refresh and sends a tracking event. The top-level lastSearchText outlives
 * every composition and decides when a pincode change clears selections.
 */
package com.symelix.android.mvvm.listing.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope

import com.symelix.android.R
import com.symelix.android.Utils.compose.appFontFamily
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.ui.RefreshListingCoroutine
import com.symelix.android.activity.MainApplication
import com.symelix.android.mvvm.listing.model.SelectStoresListingDataClass
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.showToast

import kotlinx.coroutines.launch

/**
 * Top-level, so it outlives any single composition and is shared by every ComponentsSelectStore
 * call in the process. It starts empty, so the first pincode seen is only recorded and never
 * triggers a clear.
 */
private var lastSearchText = ""

/**
 * Everything is drawn only while storeSelection is non-null. The card list is rebuilt from
 * storeCardsInformaton on each composition, and selection is keyed by card position rather than by
 * location id, so position i in the map, in the view model and in the bottom bar all mean card i
 * of the current list.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun ComponentsSelectStore(
    onBoxClicked: (Int) -> Unit,
    listingViewModel: ListingViewModel,
    context: Context,
    popUpBack: () -> Unit,
    locationIds: ArrayList<Int>,
    preFilledIndices: List<Int>,
    onIndicesSelected:(List<Int>) ->Unit
) {
    // Runs on every composition, not once per screen, so this log can repeat many times.
    Log.d("prefilled", "${preFilledIndices}")
    // SnapshotStateMap to hold selected indices
    val selectedIndices = remember(preFilledIndices) {
        // Only prefilled positions get entries; any other position has no key and reads as
        // unselected. For example, [1, 3] gives {1=true, 3=true}.
        mutableStateMapOf<Int, Boolean>().apply {
            preFilledIndices.forEach { index ->
                this[index] = true
            }
        }
    }
    val searchText = listingViewModel.pincode.value
    val interactionSource =
        remember { MutableInteractionSource() }

    // When storeSelection is null this composable emits nothing at all.
    if (listingViewModel.storeSelection != null) {
        // This runs during composition, so the prefilled positions are added to the view model
        // again on every recomposition of this body, not only on first display.
        listingViewModel.selectedIndices.addAll(preFilledIndices)
        val newSearchText = listingViewModel.pincode.value
        // This check runs during composition, not in an effect. The first composition after the
        // search text changes from an earlier non-empty value clears both selection stores,
        // including the prefilled positions that were added to the view model just above.
        if(newSearchText != lastSearchText) {
            // Clear everything if the search text has changed
            val hadSearchText = lastSearchText.isNotEmpty()
            // Recorded before the clear, so the next composition with the same text finds no
            // change and leaves the selection alone.
            lastSearchText = newSearchText
            // For example, "" to "560001" only records the value, while "560001" to "110001"
            // clears both selection stores.
            if (hadSearchText) {
                selectedIndices.clear() // Clear all selections
                listingViewModel.selectedIndices?.clear() // Clear selected indices
            }
        }

        // Header bar: centered title with a close icon on the right.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(colorResource(R.color.header_purple)),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 26.dp, vertical = 29.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all width left over by the icon, so the centered text
                // sits in that span and the icon stays at the right end.
                Text(
                    text = "Select Stores",
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(R.color.dark_purple),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = appFontFamily(),
                        letterSpacing = 0.1.sp,
                        lineHeight = 16.sp
                    )
                )
                // The close icon has no visual feedback because indication is null. A tap first
                // sends a tracking event listing all cards, then pops back only if the view model
                // allows it.
                Image(
                    painter = painterResource(R.drawable.cancel_listing),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // When the card list is null, storeCount is null and no tracking event
                            // is sent, but the pop check below still runs.
                            val storeCount =
                                listingViewModel.storeSelection.value.storeCardsInformaton?.size
                            if (storeCount != null) {
                                // Both arrays are sized to the full store count. Entries for
                                // stores without a name stay empty and null, so slot i always
                                // refers to store i.
                                val cardStoreIds = Array(storeCount) { "" }
                                val cardLocationIds = Array<Int?>(storeCount) { null }
                                // For example, three cards where card 1 has no name give ids ["A",
                                // "", "C"] and location ids [10, null, 30].
                                for (index in 0 until storeCount) {
                                    val storeId =
                                        listingViewModel.storeSelection.value.storeCardsInformaton?.get(index)?.storeName
                                    val locationId =
                                        listingViewModel.storeSelection.value.storeCardsInformaton?.get(index)?.locationId
                                    if (storeId != null) {
                                        cardStoreIds[index] = storeId
                                        cardLocationIds[index] = locationId?.toInt()
                                    }
                                }
                                listingViewModel.trackStoreList(cardStoreIds, cardLocationIds, "", "SelectStoreCard")
                            }
                            // The pop is gated by the view model flag, so a tap on the icon may
                            // only track and leave the screen in place.
                            if (listingViewModel.shouldPopBackStack.value) {
                                listingViewModel.navigationFlow.value?.popBackStack()
                            }
                        }
                )
            }
        }

        // Modifier order matters here: the white rounded background covers the whole box, then the
        // 20dp padding insets it, so the gradient border is drawn inside that inset rather than on
        // the outer edge.
        Box(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 14.dp)
                .border(
                    1.dp,
                    Brush.linearGradient(
                        listOf(
                            colorResource(R.color.color_listing_pink),
                            colorResource(R.color.header_text_purple)
                        )
                    ),
                    RoundedCornerShape(12.dp)
                )
                .fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.padding(start = 10.dp, top = 12.dp, bottom = 12.dp)
            ) {
                // Location icon and pincode text on the left, with the change action pushed to the
                // right.
                Row {
                    Image(
                        painter = painterResource(R.drawable.ic_pd_my_location_24_px),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, bottom = 0.dp)
                            .size(24.dp)
                    )
                    Text(
                        text = "Available Near " + listingViewModel.pincode.value,
                        modifier = Modifier.padding(start = 1.dp, top = 4.dp, bottom = 4.dp),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily(),
                        style = TextStyle(
                            color = colorResource(R.color.dark_purple),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(600),
                            letterSpacing = 0.1.sp,
                            lineHeight = 16.sp
                        )
                    )
                    // The weighted spacer takes the remaining row width, which pushes "Change
                    // Pincode" to the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "Change Pincode",
                        modifier = Modifier
                            .padding(start = 1.dp, top = 5.dp, end = 16.dp, bottom = 5.dp)
                            .clickable(interactionSource = interactionSource, indication = null) {
                                // emit is a suspending call, so it is launched in viewModelScope.
                                // That scope belongs to the view model, so the emit can still
                                // finish if this screen leaves composition.
                                listingViewModel.viewModelScope.launch {
                                    listingViewModel.listingFlow.emit(ListingFlowState.OpenPinCodeBottomSheet(2))
                                }
                            },
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily(),
                        style = TextStyle(
                            color = colorResource(R.color.dark_purple),
                            fontSize = 10.sp,
                            fontWeight = FontWeight(600),
                            letterSpacing = 0.1.sp,
                            lineHeight = 16.sp
                        )
                    )
                }
            }
        }

        // Row of two labels taken from storeSelection, split to the left and right edges by the
        // spacer.
        Row(modifier = Modifier.padding(top = 0.dp)) {
            // A missing value is shown as empty text.
            Text(
                text = listingViewModel.storeSelection?.value?.left_label?.toString() ?: "",
                modifier = Modifier.padding(start = 20.dp),
                color = colorResource(R.color.dark_grey_black_tint),
                fontSize = 10.sp,
                fontWeight = FontWeight(400),
                fontFamily = appFontFamily(),
                letterSpacing = 0.1.sp,
                lineHeight = 16.sp
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = listingViewModel.storeSelection?.value?.right_label?.toString() ?: "",
                modifier = Modifier.padding(end = 20.dp),
                color = colorResource(R.color.dark_grey_black_tint),
                fontSize = 10.sp,
                fontWeight = FontWeight(400),
                fontFamily = appFontFamily(),
                letterSpacing = 0.1.sp,
                lineHeight = 16.sp
            )
        }

        // Null when there is no card list; the loop below then runs zero times and the list is
        // empty.
        val itemCount = listingViewModel.storeSelection?.value?.storeCardsInformaton?.size
        Log.d("selectedIndices","${itemCount}")
        // A missing name, address, phone or distance is left empty; the other fields are built
        // with string templates, so a missing value appears as the text "null".
        val mailButtonItems = ArrayList<SelectStoresListingDataClass>()
        // One interaction source is shared by every card; with indication null, taps show no
        // ripple.
        val itemInteractionSource =
            remember { MutableInteractionSource() }
        var i = 0
        // One entry per card in order, so entry i matches card i. For example, itemCount 3 builds
        // entries for positions 0, 1 and 2.
        while (i < (itemCount ?: 0)) {
            val title = listingViewModel.storeSelection?.value?.storeCardsInformaton?.get(i)
            mailButtonItems.add(
                SelectStoresListingDataClass(
                    title = title?.storeName ?: "",
                    descriptionOne = title?.address ?: "",
                    phone = title?.phone ?: "",
                    mapUrl = "${title?.mapUrl}",
                    distance = title?.distance ?: "",
                    whatsappText = "${title?.whatsappText}",
                    whatsapp = "${title?.whatsapp}"
                )
            )
            i++
        }
        // The bottom padding leaves room for the Scaffold's bottom bar, which is a 25dp tip strip
        // above a 68dp button.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 90.dp)
        ) {
            // index equals the card position, so it lines up with the keys of selectedIndices and
            // with storeCardsInformaton. Reading the snapshot map here means a toggle recomposes
            // this item.
            itemsIndexed(mailButtonItems) { index, store ->
                val isSelected = selectedIndices[index] == true
                // The border turns dark purple for a selected card and grey otherwise, which is
                // the only visual sign of selection.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .border(
                            1.dp,
                            colorResource(if (isSelected) R.color.dark_purple else R.color.dark_grey_black_tint),
                            RoundedCornerShape(10.dp)
                        )
                        // Toggles the tapped store, keeps the picked stores' location ids and reports the selection
                        .clickable(interactionSource = itemInteractionSource, indication = null,
                            onClick = StoreSelectionToggle(isSelected, selectedIndices, index, listingViewModel, onBoxClicked, onIndicesSelected))
                        .padding(12.dp)
                ) {
                    // Title and address come from the list built above, where missing values were
                    // already replaced by empty text.
                    Text(
                        text = store.title,
                        style = TextStyle(
                            color = colorResource(R.color.dark_purple),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = appFontFamily()
                        )
                    )
                    Text(
                        text = store.descriptionOne,
                        style = TextStyle(
                            color = colorResource(R.color.dark_grey_black_tint),
                            fontSize = 10.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = appFontFamily()
                        )
                    )
                }
            }
        }
    }

}

/**
 * Tip strip plus a full-width submit button. On tap it chooses one of three branches in order: use
 * the prefilled positions, warn that nothing is selected, or apply the page-level selection. Both
 * applying branches write filters, may pop back, launch a refresh and send a tracking event.
 */
@Composable
fun SelectStoreBottomBar(
    listingViewModel: ListingViewModel,
    popUpBack: () -> Unit,
    locationIds: ArrayList<Int>,
    preFilledIndices: List<Int>,
    selectedIndices: List<Int>,
    onIndicesSelected:(List<Int>) ->Unit
) {
    Log.d("prefilledMain1", "${preFilledIndices}")
    Log.d("prefilledMain1", "${selectedIndices}")

    val interactionSource =
        remember { MutableInteractionSource() }
    Column {
        if (listingViewModel.storeSelection != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .background(
                        Brush.linearGradient(
                            listOf(
                                colorResource(R.color.color_fee6eb),
                                colorResource(R.color.color_fff8d8)
                            )
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Calling toString on a null tip gives the text "null", so a missing tip is shown
                // as that word.
                Text(
                    text = listingViewModel.storeSelection?.value?.tip.toString(),
                    style = TextStyle(
                        color = colorResource(R.color.dark_purple),
                        fontSize = 10.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = appFontFamily(),
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp
                    )
                )
            }
            Log.d("storetip", listingViewModel.storeSelection?.value?.tip.toString())
            val coroutineScope = rememberCoroutineScope()
            Log.d("paper", listingViewModel.selectedStoreIds.toString())
            // The button is grey only when both the view model selection and the prefilled list
            // are empty. For example, with no prefill and no taps it stays grey, and after one tap
            // adds to the view model selection it turns purple.
            val buttonColor =
                if (listingViewModel.selectedIndices.isEmpty() && preFilledIndices.isEmpty()) {
                    colorResource(R.color.color_disabled_grey_listing_cta)
                } else {
                    colorResource(R.color.dark_purple)
                }
            // The whole 68dp box is the button; there is no ripple because indication is null.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(68.dp)
                    .background(buttonColor)
                    .clickable(interactionSource = interactionSource, indication = null) {
                        Log.d("prefilledMain", "${locationIds}")
                        Log.d("submitInSS1", "${listingViewModel?.selectedStoreIds}")
                        // The page list starts as the prefilled list from the page's first
                        // composition. This branch therefore applies when that list was empty
                        // then, for example because cards had not loaded, while prefilled
                        // positions exist now.
                        if (selectedIndices.isEmpty() && preFilledIndices.isNotEmpty()) {
                            // Positions become location ids; out-of-range positions and cards
                            // without a location id are dropped. For example, [0, 5] with three
                            // cards keeps only card 0's id.
                            listingViewModel.selectedStoreIds = ArrayList(preFilledIndices.mapNotNull { index ->
                                val stores = listingViewModel.storeSelection?.value?.storeCardsInformaton
                                if (stores != null && index in stores.indices) {
                                    stores[index]?.locationId?.toInt()
                                } else {
                                    null
                                }
                            })
                            // The filter gets the rebuilt ids; when listingFilters is null this
                            // step is skipped.
                            listingViewModel.listingFilters?.replaceStoreIds(listingViewModel.selectedStoreIds)
                            Log.d("submitInSS", "${listingViewModel?.selectedStoreIds}")
                            if (listingViewModel.shouldPopBackStack.value) {
                                listingViewModel.navigationFlow?.value?.popBackStack()
                            }
                            // The refresh runs in viewModelScope, so it is not cancelled when the
                            // pop above removes this screen.
                            listingViewModel.viewModelScope.launch {
                                RefreshListingCoroutine(listingViewModel)
                            }
                            // Each chosen location id is mapped back to its first matching card.
                            // For example, id 30 found at position 2 on card "C" gives ("C", 30,
                            // 2); an id with no match gives -1 and is skipped.
                            val stores = listingViewModel.storeSelection?.value?.storeCardsInformaton
                            val selectedStores = ArrayList<Triple<String, Int, Int?>>()
                            for (storeLocationId in listingViewModel.selectedStoreIds) {
                                val position = stores?.indexOfFirst { it?.locationId?.toInt() == storeLocationId }
                                if (position != -1) {
                                    val storeId = position?.let { stores?.get(it)?.storeName }
                                    selectedStores.add(Triple(storeId ?: "", storeLocationId, position))
                                }
                            }
                            // The three arrays are built from the same list in one order, so entry
                            // k of each describes the same store.
                            val storeIds = selectedStores.map { it.first }.toTypedArray()
                            val storeLocationIds = ArrayList(selectedStores.map { it.second })
                            val storePositions = selectedStores.map { it.third as Int }.toIntArray()
                            // The last two values are the total card count and the number of
                            // selected stores.
                            listingViewModel.trackStoreSelection(
                                storeIds,
                                storeLocationIds,
                                storePositions,
                                "SelectStoreCard",
                                listingViewModel?.storeSelection?.value?.storeCardsInformaton?.size,
                                storeIds.size
                            )
                        } else if (listingViewModel.selectedIndices.isEmpty() && preFilledIndices.isEmpty()) {
                            // This condition matches the grey button state, so the toast shows
                            // exactly when the button looks disabled.
                            showToast("Kindly Select a Store", MainApplication.context)
                        } else {
                            // Passes the page list back to SelectStorePage. The filter then
                            // receives whatever selectedStoreIds already holds; this branch does
                            // not rebuild it from the positions.
                            onIndicesSelected(selectedIndices)
                            listingViewModel.listingFilters?.replaceStoreIds(listingViewModel.selectedStoreIds)
                            Log.d("submitInSS2", "${listingViewModel?.selectedStoreIds}")
                            if (listingViewModel.shouldPopBackStack.value) {
                                listingViewModel.navigationFlow?.value?.popBackStack()
                            }
                            listingViewModel.viewModelScope.launch {
                                RefreshListingCoroutine(listingViewModel)
                            }
                            // Each position becomes (position, name, location id); positions
                            // outside the list, and cards missing a name or a location id, are
                            // dropped.
                            val selectedStores = selectedIndices.mapNotNull { index ->
                                val stores = listingViewModel.storeSelection?.value?.storeCardsInformaton
                                if (stores != null && index in stores.indices) {
                                    val storeId = stores[index]?.storeName
                                    val storeLocationId = stores[index]?.locationId?.toInt()
                                    if (storeId != null && storeLocationId != null) {
                                        Triple(index, storeId, storeLocationId)
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                            // Duplicate positions are dropped and first-seen order is kept, so the
                            // three arrays stay aligned. For example, indices [2, 0, 2] give
                            // positions [2, 0].
                            val storeIdSet = ArrayList<String>()
                            val storeLocationIdSet = ArrayList<Int>()
                            val storePositionSet = LinkedHashSet<Int>()
                            for ((index, storeId, storeLocationId) in selectedStores) {
                                // add returns false for a position already seen, so its name and
                                // id are not added again and the three lists keep the same length.
                                if (storePositionSet.add(index)) {
                                    storeIdSet.add(storeId)
                                    storeLocationIdSet.add(storeLocationId)
                                }
                            }
                            val storeIds = storeIdSet.toTypedArray()
                            val storeLocationIds = storeLocationIdSet.toTypedArray()
                            val storePositions = storePositionSet.toIntArray()
                            listingViewModel.trackStoreSelection(
                                storeIds,
                                ArrayList(storeLocationIds.toList()),
                                storePositions,
                                "SelectStoreCard",
                                listingViewModel?.storeSelection?.value?.storeCardsInformaton?.size,
                                storeIds.size
                            )
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // As with the tip, a missing label is shown as the text "null".
                Text(
                    text = listingViewModel.storeSelection?.value?.cta_select_stores.toString(),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = appFontFamily(),
                        letterSpacing = 0.5.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp
                    )
                )
            }
        }
    }

}

/**
 * Entry composable for the screen: it derives prefilled positions from locationIds, owns the
 * page-level selection state, and connects the list and the bottom bar through a Scaffold.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SelectStorePage(
    listingViewModel: ListingViewModel,
    popUpBack: () -> Unit,
    locationIds: ArrayList<Int>,
){
    // LaunchedEffect(Unit) runs once when the page enters composition, and the DisposableEffect
    // below resets the flag when it leaves, so showStoreSheet is true exactly while this page is
    // composed.
    LaunchedEffect(Unit) {
        listingViewModel.showStoreSheet.value = true
    }
    DisposableEffect(Unit) {
        onDispose {
            listingViewModel.showStoreSheet.value = false
        }
    }
    // This is recomputed on every recomposition. Each location id maps to the first store that
    // indexOfStore matches, and ids with no match are dropped. The order follows
    // locationIds.
    val preFilledIndices = ArrayList<Int>()

    // For example, with locationIds [30, 99], where indexOfStore matches 30 only on card 2, the
    // result is [2]; 99 is dropped. A null card list drops every id.
    locationIds.forEach { item ->
        val storeIndex = listingViewModel.storeSelection?.value?.storeCardsInformaton
            ?.indexOfFirst { listingViewModel.indexOfStore(it, item) != -1 }
            ?.takeIf { it != -1 }
        if (storeIndex != null) {
            preFilledIndices.add(storeIndex)
        }
    }
    Log.d("prefilled", "${preFilledIndices}")
    Log.d("prefilled", "${locationIds}")
    // Initialize a state variable to store the selected indices
    val (selectedIndices, setSelectedIndices) = remember { mutableStateOf<List<Int>>(preFilledIndices) }
    // Both the bottom bar and the list receive the same setter, so a report from either side
    // updates the one list the bottom bar reads.
    Scaffold(
        bottomBar = {
            SelectStoreBottomBar(
                listingViewModel = listingViewModel,
                popUpBack = popUpBack,
                locationIds = locationIds,
                preFilledIndices = preFilledIndices,
                selectedIndices = selectedIndices,
                onIndicesSelected = { indices ->
                    setSelectedIndices(indices)
                }
            )
        }
    ) {
        Column(modifier = Modifier.wrapContentSize()) {
            // The list receives the freshly computed prefilled positions on every composition; its
            // own remember then decides whether to rebuild the selection map.
            ComponentsSelectStore(
                onBoxClicked = { },
                listingViewModel = listingViewModel,
                context = LocalContext.current,
                popUpBack = popUpBack,
                locationIds = locationIds,
                preFilledIndices = preFilledIndices,
                onIndicesSelected = { indices ->
                    setSelectedIndices(indices)
                }
            )
        }
    }
}
