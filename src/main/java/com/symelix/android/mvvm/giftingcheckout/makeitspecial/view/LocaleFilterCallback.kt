/*
 * Feeds search results into the locale list: LocaleFilterCallback picks which list to use and
 * setLocaleItems stores it in localeState.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.runtime.MutableState
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel

class LocaleFilterCallback(
    private val allLocales: ArrayList<LocaleItemModel>,
    private val localeState: MutableState<ArrayList<LocaleItemModel>>
) : (ArrayList<LocaleItemModel>, String) -> Unit {
    override fun invoke(filteredIsd: ArrayList<LocaleItemModel>, newText: String) {
        // isBlank is true for empty or whitespace-only text, so clearing the query restores every
        // locale instead of a filtered list.
        val itemsToShow = if (newText.isBlank()) {
            allLocales
        } else {
            filteredIsd
        }
        setLocaleItems(localeState, itemsToShow)
    }
}

/** Shows items in the locale list that localeState backs. */
internal fun setLocaleItems(localeState: MutableState<ArrayList<LocaleItemModel>>, items: ArrayList<LocaleItemModel>) {
    localeState.value = items
}
