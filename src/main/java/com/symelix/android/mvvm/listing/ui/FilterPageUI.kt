/*
 * Builds a Compose filter screen that reads and changes lists and state held by ListingViewModel.
 * FilterKeys lists filter groups from colorFilters; tapping a group copies its subfilters into the
 * view model's subfilters list and records which group is current. FilterValues draws that
 * subfilters list, and tapping an entry passes its key to refreshFilters. refreshFilters updates
 * selectedIndices and then launches a request in viewModelScope, using the search call only when
 * searchText is non-empty. HideableText is a one-shot "See More Filters" link that replaces the
 * group list with allFilters.
 */
package com.symelix.android.mvvm.listing.ui

import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope

import com.symelix.android.R
import com.symelix.android.Utils.compose.StyledText
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the values of the current filter group, one tappable row each, with a tick and name whose
 * colours reflect each entry's selected flag.
 */
@Composable
fun FilterValues(listingViewModel: ListingViewModel) {
    var isExpanded by remember { mutableStateOf(false) }
    val filterValues = listingViewModel.subfilters
    // The 110 dp bottom content padding leaves empty scroll space below the last row.
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .background(color = Color.White),
        contentPadding = PaddingValues(start = 2.dp, end = 2.dp, top = 8.dp, bottom = 110.dp),
    ) {
        // isSelected is read from the entry when its row composes, so the tap handler below acts
        // on that snapshot rather than re-reading the flag.
        items(filterValues) { values ->
            val isSelected = values.selected
            Column {
                Row(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(vertical = 4.dp)
                        .padding(start = 12.dp)
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            isExpanded = !isExpanded
                            // Passing the negated flag turns a tap into a toggle request: an
                            // unselected entry with key 7 asks refreshFilters to add 7, and a
                            // selected one asks for its removal.
                            refreshFilters(listingViewModel, values.key, !isSelected)
                            Log.d("ollie filter pageUI", "clicked Key:${values.key}")
                        }
                ) {
                    // The tick is always drawn, and only its tint marks selection: txt_purple when
                    // selected, light_purple_tint otherwise.
                    Image(
                        painter = painterResource(R.drawable.filter_right_tick),
                        contentDescription = "Icon",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .fillMaxHeight(),
                        colorFilter = ColorFilter.tint(
                            colorResource(if (isSelected) R.color.txt_purple else R.color.light_purple_tint)
                        )
                    )
                    // The name colour mirrors the tick: txt_purple when selected, tag_text_color
                    // when not.
                    StyledText(
                        text = values.name,
                        fontSize = 12.sp,
                        letterSpacing = 0.15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Left,
                        color = colorResource(if (!isSelected) R.color.tag_text_color else R.color.txt_purple),
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .padding(start = 12.dp, end = 4.dp)
                    )
                }

                Divider(
                    color = colorResource(R.color.white), thickness = 0.5.dp
                )
            }
        }
    }
}

/**
 * Shows the list of filter groups with a selected-count badge per group and, when there are many
 * filters, a trailing link that expands the list to every filter.
 */
@Composable
fun FilterKeys(listingViewModel: ListingViewModel) {
    // The link is offered only when allFilters has more than 11 entries, so 12 filters show it and
    // 11 do not.
    var showText = listingViewModel.allFilters.size > 11
    val filterItems = listingViewModel.colorFilters

    // The highlight starts on the first group, so colorFilters must hold at least one entry at
    // first composition or the index lookup throws. remember keeps the chosen title across
    // recompositions.
    val selectedTitle = remember {
        mutableStateOf(filterItems[0].name)
    }

    Row(
        modifier = Modifier.fillMaxSize(),
    ) {
        Box(
            modifier = Modifier.weight(0.35f),
            contentAlignment = Alignment.BottomCenter
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(
                        color = colorResource(R.color.grey_purple),
                    ),
                contentPadding = PaddingValues(
                    start = 3.dp, end = 2.dp, top = 8.dp, bottom = 110.dp
                )
            ) {
                // Highlighting is matched by name, not identity, so groups sharing a name are all
                // shown bold and purple together.
                items(filterItems) { type ->
                    val textColor = if (selectedTitle.value == type.name) R.color.txt_purple else R.color.grey_hint
                    val fontWeight = if (selectedTitle.value == type.name) FontWeight.Bold else FontWeight.Normal
                    Column {
                        Row(
                            modifier = Modifier
                                .padding(vertical = 12.dp, horizontal = 10.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Marks the group selected, then replaces the shared
                                    // subfilters list wholesale, so FilterValues shows only this
                                    // group's values. A group whose subfilters is null leaves that
                                    // list empty.
                                    type.selected = true
                                    listingViewModel.subfilters.clear()
                                    type.subfilters?.let { listingViewModel.subfilters.addAll(it) }
                                    selectedTitle.value = type.name
                                    // The index is looked up in allFilters, not in the displayed
                                    // list; indexOf gives -1 when the group is absent from
                                    // allFilters.
                                    listingViewModel.selectedFilterIndex.value =
                                        listingViewModel.allFilters.indexOf(type)
                                }
                        ) {
                            // The "(Ready To Ship)" tag is shown on its own line below the title
                            Column {
                                // The tag is matched and removed ignoring case, so "Rings (Ready
                                // To Ship)" is drawn as "Rings " with the tag text on the next
                                // line.
                                StyledText(
                                    fontSize = 12.sp,
                                    text = if (type.name.contains("(Ready To Ship)", ignoreCase = true))
                                        type.name.replace("(Ready to ship)", "", ignoreCase = true) else type.name,
                                    letterSpacing = 0.15.sp,
                                    textAlign = TextAlign.Start,
                                    color = colorResource(textColor),
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight(),
                                    fontWeight = fontWeight
                                )
                                if (type.name.contains("(Ready To Ship)", ignoreCase = true)) {
                                    StyledText(
                                        fontSize = 12.sp,
                                        letterSpacing = 0.15.sp,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = TextAlign.Start,
                                        color = colorResource(R.color.light_purple_text),
                                        text = "(Ready To Ship)",
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .wrapContentHeight()
                                    )
                                }
                            }
                            // The weighted spacer takes the leftover width, pushing the count
                            // badge to the row's end.
                            Spacer(modifier = Modifier.weight(1f))
                            // A zero or negative count draws no badge at all.
                            if (type.selected_count > 0) {
                                Box(
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .background(
                                            colorResource(R.color.tag_text_color),
                                            RoundedCornerShape(4.dp)
                                        )
                                ) {
                                    StyledText(
                                        text = "${type.selected_count}",
                                        fontSize = 12.sp,
                                        letterSpacing = 0.15.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        color = colorResource(R.color.white),
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .padding(horizontal = 5.dp)
                                    )
                                }
                            }
                        }
                        Divider(
                            color = colorResource(R.color.divider_purple_lp), thickness = 0.5.dp
                        )
                    }
                }
                // The link is appended as the final list item, after all the groups.
                item {
                    HideableText(showText = showText) {
                        // showText is a plain local, not Compose state; hiding the link relies on
                        // HideableText's own visible flag. The group list is then refilled in
                        // place with every entry from allFilters.
                        showText = false
                        filterItems.clear()
                        filterItems.addAll(listingViewModel.allFilters)
                    }
                }
            }
        }
    }
}

/**
 * Shows a "See More Filters" link that hides itself when tapped and then runs onItemClick.
 */
@Composable
fun HideableText(showText: Boolean, onItemClick: () -> Unit) {
    // The flag is seeded once from showText; with no remember key, a later showText value passed
    // by the caller does not show or hide the text.
    val visible = remember { mutableStateOf(showText) }

    if (visible.value) {
        StyledText(
            fontSize = 10.sp,
            letterSpacing = 0.15.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Left,
            color = colorResource(R.color.pink_text_color),
            text = "See More Filters",
            modifier = Modifier
                .padding(vertical = 12.dp, horizontal = 10.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Hiding first means the link disappears even if onItemClick changes nothing
                    // that forces the caller to recompose.
                    visible.value = false
                    onItemClick()
                }
        )
    }
}

/**
 * Updates selectedIndices for one key, then asynchronously asks the view model to reload items
 * using the current filter parameters and selected keys.
 */
fun refreshFilters(listingViewModel: ListingViewModel, key: Int, selected: Boolean) {
    // Adds the key only when selection is requested and it is not already present. Every other
    // case goes to removal, so selectedIndices never gains a duplicate from this function.
    if (selected && !listingViewModel.selectedIndices.contains(key)) {
        listingViewModel.selectedIndices.add(key)
        Log.e("ollie filterUI page", "112 inside add if\tkey:$key")
    } else {
        listingViewModel.selectedIndices.remove(key)
        Log.e("ollie filterUI page", "116 inside remove else\tkey:$key")
    }


    // The request runs in viewModelScope, so it follows the view model's lifetime rather than the
    // composable that triggered it.
    val scope: CoroutineScope = listingViewModel.viewModelScope
    scope.launch {

        // An empty search text selects the plain listing call, and any other text selects the
        // search call, which also receives the text.
        when (listingViewModel.searchText.value == "") {
            true -> {
                listingViewModel.listingFilters?.let {
                    // Nothing is requested when listingFilters is null or buildRequestParams
                    // returns null. The result must be a HashMap at runtime for the cast to
                    // succeed.
                    val getCurrentFilterHashmap = it.buildRequestParams()
                    if (getCurrentFilterHashmap != null) {
                        // The current listing count is passed third, falling back to 0 when
                        // listingData is null. selectedIndices is passed after the add or remove
                        // above has been applied.
                        listingViewModel.getItems(
                            0,
                            60,
                            listingViewModel.listingData?.count ?: 0,
                            getCurrentFilterHashmap as HashMap<String, Any>,
                            listingViewModel.selectedIndices,
                            listingViewModel.listingFilters?.storeIds
                        ) {
                            // The callback given to getItems calls refreshFilters again with the
                            // same key and flag, which repeats the add or remove step and launches
                            // another request.
                            refreshFilters(listingViewModel, key, selected)
                        }
                    }
                }
            }

            false -> {
                listingViewModel.listingFilters?.let {
                    val getCurrentFilterHashmap = it.buildRequestParams()
                    if (getCurrentFilterHashmap != null) {
                        // This mirrors the plain branch, but it takes storeIds from the non-null
                        // listingFilters bound by let and appends the current search text.
                        listingViewModel.getItemsForSearch(
                            0,
                            60,
                            listingViewModel.listingData?.count ?: 0,
                            getCurrentFilterHashmap as HashMap<String, Any>,
                            listingViewModel.selectedIndices,
                            it.storeIds,
                            listingViewModel.searchText.value
                        ) {
                            // As in the plain branch, the callback calls refreshFilters again with
                            // the original key and flag.
                            refreshFilters(listingViewModel, key, selected)
                        }
                    }
                }
                // This log line is written whenever the search branch runs, even if no request was
                // made because the filters or parameters were null.
                Log.e("ollie filterUI page", "searchResult present:${listingViewModel.searchText}")
            }
        }
    }
}
