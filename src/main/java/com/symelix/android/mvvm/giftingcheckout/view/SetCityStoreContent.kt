/*
 * Builds the body of the city or store search sheet: a header titled from isCity, then the
 * fragment's search bar. The bar gets the current full list and a search handler that writes
 * results into cityState. The full list is read from cityList each time content composes, so the
 * bar sees its latest value.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.symelix.android.Utils.compose.SheetHeader

internal class SetCityStoreContent(
    private val isCity: Boolean,
    private val fragment: GiftCheckoutFragment,
    private val cityList: State<ArrayList<String>>?,
    private val cityState: MutableState<ArrayList<String>>,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }

    @Composable
    fun content() {
        val emptyModifier = Modifier
        val columnModifier = emptyModifier.fillMaxWidth().wrapContentHeight().background(Color.Transparent)
        Column(modifier = columnModifier) {
            SheetHeader.Title(if (isCity) "Search City" else "Search Store")
            Spacer(emptyModifier.height(20.0f.dp))
            // Null when no cityList state was given; the value is passed as is to the search bar.
            val list = cityList?.value
            // The handler is rebuilt when either state differs.
            val searchHandler = remember(cityState, cityList) {
                CityStoreSearchHandler(cityList, cityState)
            }
            fragment.SearchBar(list, searchHandler, isCity)
            Spacer(emptyModifier.height(4.0f.dp))
        }
    }
}
