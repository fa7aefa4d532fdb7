/*
 * Renders dropdown sheet content that lists either cities or stores, with each row's click handled
 * according to the mode. A city click selects the city by name. A store click maps the name to its
 * position in the store list and selects by index. In both cases a coroutine then closes the sheet
 * if it is visible, first hiding the keyboard and resetting the shown list.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SetCityStoreContentLambda(
    private val cityListState: MutableState<ArrayList<String>>,
    private val fragment: GiftCheckoutFragment,
    private val isCitySelection: Boolean,
    private val storeListState: State<ArrayList<String>?>?,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        renderContent(padding)
    }

    @Composable
    fun renderContent(padding: PaddingValues) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().wrapContentWidth().padding(padding)
        ) {
            // Rows come from the fragment's helper applied to cityListState, so the same state
            // feeds the list in both city and store mode.
            val cities = GiftCheckoutFragment.displayedListOf(cityListState)!!
            itemsIndexed(cities) { index, _ ->
                val item = cities[index]
                fragment.DropdownItem(
                    item = item,
                    onItemClick = { selectedItem: String ->
                        if (isCitySelection) {
                            fragment.viewModelOf().selectCity(selectedItem)
                        } else {
                            // If the store list state or its value is null, no store is selected,
                            // but the sheet-closing coroutine below still runs.
                            storeListState?.value?.indexOf(selectedItem)?.let { storeIndex ->
                                fragment.viewModelOf().selectStore(storeIndex)
                            }
                        }
                        coroutineScope.launch {
                            // sheetState.hide() suspends, which is why this runs in a launched
                            // coroutine; the visibility check skips all of it when the sheet is
                            // already closed.
                            if (fragment.viewModelOf().sheetState.isVisible) {
                                keyboardController?.hide()
                                // Runs before the sheet hides, passing the store list value, or
                                // null when storeListState itself is absent.
                                GiftCheckoutFragment.setDisplayedList(
                                    cityListState,
                                    storeListState?.value
                                )
                                fragment.viewModelOf().sheetState.hide()
                            }
                        }
                    }
                )
            }
        }
    }
}
