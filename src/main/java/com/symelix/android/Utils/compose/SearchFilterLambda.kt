/*
 * Search-box callback that stores the typed query in inputState. It narrows allItems to the items
 * whose name or dial code contains the query, ignoring case.
 */
package com.symelix.android.Utils.compose

import androidx.compose.runtime.MutableState

class SearchFilterLambda(
    private val inputState: OtpInputState,
    private val allItems: ArrayList<FlagItemModel2?>,
    private val filteredItems: MutableState<ArrayList<FlagItemModel2?>>
) : (String) -> Unit {

    override fun invoke(query: String) {
        inputState.text = query

        // Keep items whose name or dial code contains the query, ignoring case
        val filtered = allItems.filterIndexedTo(ArrayList()) { _, item ->
            item?.name?.contains(query, ignoreCase = true) ?: false ||
                    item?.onboardingDialCode?.contains(query, ignoreCase = true) ?: false
        }

        // A blank query passes the full allItems list, nulls included, instead of filtered.
        ComposeUtils.setCountryList(
            filteredItems,
            if (query.isBlank()) allItems else filtered
        )
    }
}
