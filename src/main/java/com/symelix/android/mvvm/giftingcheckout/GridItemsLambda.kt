package com.symelix.android.mvvm.giftingcheckout

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.symelix.android.models.cartModel.NewCartItemModel

// Grid item content: renders the cart card for the item at the given index.
fun GridItemsLambda(
    items: List<NewCartItemModel>
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    CartCard(Modifier, item)
}
