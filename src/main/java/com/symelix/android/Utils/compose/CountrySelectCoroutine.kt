package com.symelix.android.Utils.compose

import androidx.compose.material.x0
import androidx.compose.runtime.e1
import androidx.compose.ui.platform.w3
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after a country was picked: if the sheet is shown, hides the keyboard,
 * restores the full country list, clears the search text and hides the sheet.
 */
internal class CountrySelectCoroutine(
    private val drawerState: x0,
    private val keyboardController: w3?,
    private val countries: ArrayList<FlagItemModel2>,
    private val state: OtpInputState,
    private val filteredCountries: e1<ArrayList<FlagItemModel2>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When drawerState.m() is false nothing runs, so the search text and filtered list stay as
        // they are.
        if (drawerState.m()) {
            keyboardController?.a()
            // List and query are reset before drawerState.j() is called.
            ComposeUtils.setCountryList(filteredCountries, countries)
            state.updateSearchQuery("")
            drawerState.j()
        }
    }
}
