/*
 * Fills a lazy list with the occupation header, then one card per option. Tapping a card copies
 * its text into the view model's occupation field, then hides the bottom sheet. Only the card
 * whose index equals selectedIndex is drawn as selected.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LazyListBuilder(
    private val list: List<String>?,
    private val selectedIndex: Int,
    private val fragment: ProfileCompletionFragment
) {

    fun renderLazyList(lazyListScope: LazyListScope) {
        lazyListScope.item(content = ProfileCompletionComposables.selectOccupationHeader)
        // A null list renders only the header.
        list?.let {
            lazyListScope.itemsIndexed(it) { index, item ->
                fragment.BottomSheetItemCards(item.orEmpty(), {
                    fragment.viewModel.occupationField.text = it
                    // hide() suspends, so it runs in viewModelScope rather than the click handler.
                    fragment.viewModel.viewModelScope.launch {
                        fragment.viewModel.getSheetState().hide()
                    }
                }, index == selectedIndex)
            }
        }
    }
}
