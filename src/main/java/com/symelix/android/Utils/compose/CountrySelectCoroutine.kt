package com.symelix.android.Utils.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after a country was picked: if the sheet is shown, hides the keyboard,
 * restores the full country list, clears the search text and hides the sheet.
 */
internal class CountrySelectCoroutine(
    private val drawerState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?,
    private val countries: ArrayList<FlagItemModel2>,
    private val state: OtpInputState,
    private val filteredCountries: MutableState<ArrayList<FlagItemModel2>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When drawerState.isVisible is false nothing runs, so the search text and filtered list stay as
        // they are.
        if (drawerState.isVisible) {
            keyboardController?.hide()
            // List and query are reset before drawerState.hide() is called.
            ComposeUtils.setCountryList(filteredCountries, countries)
            state.text = ""
            drawerState.hide()
        }
    }
}
