/*
 * Checkbox callback for a store card that flips its selection, rebuilds the view model's selected
 * store ids from the shared selection map, notifies the caller and reports a check or uncheck
 * event. The selection map, selectedIndices and selectedStoreIds are updated together on each
 * toggle.
 */
package com.symelix.android.mvvm.listing.view

import android.util.Log
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal class StoreSelectionCallback(
    private val selected: Boolean,
    private val selections: SnapshotStateMap<Int, Boolean>,
    private val index: Int,
    private val viewModel: ListingViewModel,
    private val onIndexToggled: (Int) -> Unit,
    private val onSelectionChanged: (List<Int>) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) = onToggled(checked)

    fun onToggled(_ignored: Boolean) {
        // The new state comes from the selected flag captured when this callback was built; the
        // checked argument is not used.
        val newState = !selected
        selections[index] = newState
        if (newState) viewModel.selectedIndices.add(index)
        else viewModel.selectedIndices.remove(index)
        // Ids are rebuilt from all true entries; for example, {0=true, 2=false} with card 0's
        // locationId "11" gives [11], and cards with a null id are dropped.
        val selectedLocationIds = selections.entries
            .filter { it.value }
            .mapNotNull {
                val key = it.key
                viewModel.storeSelection?.value?.storeCardsInformaton?.get(key)?.locationId?.toInt()
            }

        viewModel.selectedStoreIds = ArrayList(selectedLocationIds)
        // The callbacks run after the view model is updated, so they see the new selection.
        onIndexToggled(index)
        onSelectionChanged(viewModel.selectedIndices)
        Log.d("submitInSS2Check", "${viewModel.selectedStoreIds}")
        val storeList = viewModel.storeSelection?.value?.storeCardsInformaton
        val locationId = storeList?.getOrNull(index)?.locationId?.toInt()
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
