/*
 * Click handler for a store card that flips its selection, rebuilds the view model's selected
 * store ids from the shared selection map, notifies the caller, then reports a check or uncheck
 * event. The selection map, selectedIndices and selectedStoreIds all change on each click, and the
 * two callbacks run only after those updates.
 */
package com.symelix.android.mvvm.listing.view

import android.util.Log
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal class StoreSelectionToggle(
    private val selected: Boolean,
    private val selections: SnapshotStateMap<Int, Boolean>,
    private val index: Int,
    private val viewModel: ListingViewModel,
    private val onIndexToggled: (Int) -> Unit,
    private val onSelectionChanged: (List<Int>) -> Unit
) : () -> Unit {

    override fun invoke() = toggleSelection()

    fun toggleSelection() {
        // The state is flipped from the selected flag captured when this handler was built.
        val newState = !selected
        selections[index] = newState
        if (newState) viewModel.selectedIndices.add(index)
        else viewModel.selectedIndices.remove(index)

        // Only true entries count; {1=true, 4=true} with locationIds "20" and "50" at those cards
        // gives [20, 50].
        val selectedLocationIds = selections.entries
            .filter { it.value }
            .mapNotNull {
                val key = it.key
                // getOrNull drops indices beyond the card list instead of failing.
                viewModel.storeSelection?.value?.storeCardsInformaton?.getOrNull(key)?.locationId?.toInt()
            }

        viewModel.selectedStoreIds = ArrayList(selectedLocationIds)

        Log.d("submitInSS4", "${viewModel.selectedStoreIds}")
        onIndexToggled(index)
        onSelectionChanged(viewModel.selectedIndices)
        Log.d("SelectedIndices", "Selected Indices: ${viewModel.selectedStoreIds}")
        val storeList = viewModel.storeSelection?.value?.storeCardsInformaton
        val locationId = storeList?.getOrNull(index)?.locationId?.toInt()

        // No event is reported when the clicked card or its location id is missing.
        if (locationId != null) {
            viewModel.trackStoreClick(
                storeList!![index]?.storeName,
                locationId,
                index,
                "SelectStoreCard",
                if (newState) "Check" else "UnCheck"
            )
        }
    }
}
