/*
 * Composable header for a lazy list that stacks a title, a 20 dp gap, a search bar and a 4 dp gap
 * in a full-width column. The search bar shows state.text and passes text changes to
 * SearchFilterLambda, along with the full country list and the filtered country list.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.ArrayList

/**
 * Sticky header of the country bottom sheet: title, spacing and the search bar.
 */
internal class StickyHeaderContent(
    private val title: String,
    private val state: OtpInputState,
    private val hint: String,
    private val countries: ArrayList<FlagItemModel2?>,
    private val filteredCountries: MutableState<ArrayList<FlagItemModel2?>>
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The LazyItemScope argument is not used; the header lays itself out only from its own fields.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
        Column(modifier = modifier) {
            GetBottomSheetTitle(title)
            Spacer(Modifier.height(20.dp))
            ComposeUtils.SearchBar(
                state.text,
                SearchFilterLambda(state, countries, filteredCountries),
                hint
            )
            Spacer(Modifier.height(4.dp))
        }
    }
}
