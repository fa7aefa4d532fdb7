/*
 * Click handler for one country row: it stores the picked country in the shared input state,
 * launches CountrySelectCoroutine on the given scope to close the sheet, and then calls the
 * caller's callback.
 */
package com.symelix.android.Utils.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles a picked country: stores it, closes the sheet and notifies the caller.
 */
internal class CountrySelectHandler(
    private val state: OtpInputState,
    private val scope: CoroutineScope,
    private val onCountrySelected: (FlagItemModel2) -> Unit,
    private val drawerState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?,
    private val countries: ArrayList<FlagItemModel2>,
    private val filteredCountries: MutableState<ArrayList<FlagItemModel2>>,
) : (FlagItemModel2) -> Unit {
    override fun invoke(country: FlagItemModel2) {
        state.country = country
        // launch does not wait for the block to finish, so onCountrySelected can run before the
        // sheet is hidden and the search is reset.
        scope.launch(
            block = CountrySelectCoroutine(
                drawerState,
                keyboardController,
                countries,
                state,
                filteredCountries
            )
        )
        onCountrySelected(country)
    }
}
