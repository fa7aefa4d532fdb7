/*
 * Renders one row of a lazy country list by its index. It looks up the item, shows it through
 * ComposeUtils.CountryItem with a CountrySelectHandler, and draws a full-width divider image below
 * it. The handler is built from the shared sheet, keyboard, input and list state. These objects
 * are passed on unchanged, so every row's click updates the same OtpInputState and the same
 * filtered list.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import com.symelix.android.R
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

/**
 * Row of the country list: the country item followed by a divider line.
 */
@OptIn(ExperimentalMaterialApi::class)
class ItemsIndexedRenderer(
    private val items: List<FlagItemModel2>,
    private val state: OtpInputState,
    private val scope: CoroutineScope,
    private val onCountrySelected: (FlagItemModel2) -> Unit,
    private val drawerState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?,
    private val countries: ArrayList<FlagItemModel2>,
    private val filteredCountries: MutableState<ArrayList<FlagItemModel2>>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // index comes from the lazy list and must be within items; an index out of range throws.
        val item = items[index]

        // A new handler is built each time this row recomposes.
        ComposeUtils.CountryItem(
            item,
            CountrySelectHandler(
                state,
                scope,
                onCountrySelected,
                drawerState,
                keyboardController,
                countries,
                filteredCountries
            )
        )
        ComposeUtils.DividerImage(
            painterResource(R.drawable.country_flag_line),
            null,
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
    }
}
