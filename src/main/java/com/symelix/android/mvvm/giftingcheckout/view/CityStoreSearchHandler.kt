/*
 * Search callback for the city/store sheet. It hands setStateListOf the listState and the given
 * list, or, for an empty or whitespace-only query, the default list's value (null if there is no
 * default).
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class CityStoreSearchHandler(
    private val defaultList: State<ArrayList<String>>?,
    private val listState: MutableState<ArrayList<String>>
) : Function2<ArrayList<String>?, String, Unit> {
    override fun invoke(list: ArrayList<String>?, newText: String) {
        var result = list
        // A blank query falls back to the full list
        if (newText.isBlank()) {
            result = defaultList?.value
        }
        GiftCheckoutFragment.setStateListOf(listState, result)
    }
}
