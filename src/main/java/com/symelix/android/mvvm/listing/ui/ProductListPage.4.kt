package com.symelix.android.mvvm.listing.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.t
import com.symelix.android.R
import com.symelix.android.mvvm.listing.model.ProductsItem
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun setIntState(c2: MutableIntState, i2: Int) {
    writeIntState(c2, i2)
}

private fun readIntState(c2: MutableIntState): Int {
    return c2.d()
}

private fun writeIntState(c2: MutableIntState, i2: Int) {
    c2.intValue = i2
}

fun isExpandedFlag(e2: MutableState<Boolean>): Boolean {
    return readExpandedFlag(e2)
}

private fun readExpandedFlag(e2: MutableState<Boolean>): Boolean {
    return e2.value
}

fun setExpandedFlag(e2: MutableState<Boolean>, z1: Boolean) {
    setBooleanState(e2, z1)
}

fun isEnabledFlag(e2: MutableState<Boolean>): Boolean {
    return readEnabledFlag(e2)
}

private fun readEnabledFlag(e2: MutableState<Boolean>): Boolean {
    return e2.value
}

private fun readEndOfListReached(e2: State<Boolean>): Boolean {
    return e2.value
}

private fun readEndOfPOs(e2: State<Boolean>): Boolean {
    return e2.value
}

fun setSelectedFlag(e2: MutableState<Boolean>, z1: Boolean) {
    setBooleanValue(e2, z1)
}

fun isEndOfListReached(e2: State<Boolean>): Boolean {
    return readEndOfListReached(e2)
}

fun isEndOfPOs(e2: State<Boolean>): Boolean {
    return readEndOfPOs(e2)
}

private fun readSelectedFlag(e2: MutableState<Boolean>): Boolean {
    return e2.value
}

private fun readVisibleFlag(e2: MutableState<Boolean>): Boolean {
    return e2.value
}

private fun readLoadingFlag(e2: MutableState<Boolean>): Boolean {
    return e2.value
}

fun isLoadingFlag(e2: MutableState<Boolean>): Boolean {
    return readLoadingFlag(e2)
}

fun setVisibleFlag(e2: MutableState<Boolean>, z1: Boolean) {
    setFlagState(e2, z1)
}

fun setLoadingFlag(e2: MutableState<Boolean>, z1: Boolean) {
    setBoolState(e2, z1)
}

fun setEnabledFlag(e2: MutableState<Boolean>, z1: Boolean) {
    updateBooleanState(e2, z1)
}

fun getIntState(c2: MutableIntState): Int {
    return readIntState(c2)
}

fun computeBannerOffset(i2: Int, a2: ListingViewModel, f3: Float): Float {
    return getBannerOffset(i2, a2, f3)
}

fun applyListingLabel(a2: ListingViewModel, s2: String) {
    updateListingLabel(a2, s2)
}

@SuppressLint("UnrememberedMutableState", "StateFlowValueCalledInComposition")
@Composable
fun ListingPage(
    listingViewModel: ListingViewModel,
    productWidgetsTypeList: SnapshotStateList<ProductsItem>,
    onScrollingChanged: (isScrolling: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    bannerOffset: Float,
    navController: t,
    lazyGridState: LazyGridState
) {
    // derivedStateOf only signals a change when the boolean flips, so the effect below fires once
    // per arrival at the end rather than on every scroll frame.
    val isEndOfListReached by remember {
        derivedStateOf {
            isScrolledToEnd(lazyGridState)
        }
    }
    // This log runs only on the first composition, because remember caches the block.
    val endOfPOsReached by remember {
        Log.d("lazy", "endOfPOs ==$")
        derivedStateOf {
            loadMoreOnScroll(lazyGridState, listingViewModel)
        }
    }
    // The effect restarts only when the flag changes, so loadNextPage runs once per false-to-true
    // transition; a later true needs a false in between.
    LaunchedEffect(key1 = isEndOfListReached) {
        Log.d("check mira", "endOfListReached==" + isEndOfListReached)
        Log.d("check mira", "count==" + listingViewModel.tooltipCounter)
        if (isEndOfListReached) {
            listingViewModel.loadNextPage()
        }
    }

    // Like the effect above, applySortIndex runs only when endOfPOsReached turns true, not while
    // it stays true.
    LaunchedEffect(key1 = endOfPOsReached) {
        Log.d("lazy", "endOfPOs  mira==" + endOfPOsReached)

        if (endOfPOsReached) {
            listingViewModel.applySortIndex(listingViewModel.retryAttempts)
        }
    }

    // This runs on every recomposition of ListingPage, so the callback can get the same value many
    // times in a row.
    onScrollingChanged(lazyGridState.d())
    var dimen280 by remember {
        mutableStateOf(0.dp)
    }
    var dimen193 by remember {
        mutableStateOf(0.dp)
    }
    var dimen240 by remember {
        mutableStateOf(0.dp)
    }
    var dimen330 by remember {
        mutableStateOf(0.dp)
    }
    val context = LocalConfiguration.current
    val density = LocalDensity.current
    // Keyed on Unit, so the widths are computed once, from the configuration and density of the
    // first composition. Until it finishes, all four widths are 0.dp. If one call throws, that
    // width and the ones after it keep their last value.
    LaunchedEffect(Unit) {
        try {
            dimen280 = calculateDimen(280, context, density)
            dimen193 = calculateDimen(193, context, density)
            dimen240 = calculateDimen(240, context, density)
            dimen330 = calculateDimen(330, context, density)
        } catch (e: Exception) {
        }
    }

    // The leading full-width item takes grid position 0, so every product sits one grid position
    // after its index in productWidgetsTypeList.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .background(
                colorResource(
                    id = if (listingViewModel.busyState.value == true && listingViewModel.emptyState.value
                        == true
                    )
                        R.color.greyF5
                    else R.color.white
                )
            ),
        state = lazyGridState,
        contentPadding = PaddingValues(0.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Full-width leading row
        item(span = { GridItemSpan(2) }) {
        }
        // Keys must be unique across the list, or the lazy grid throws at layout time; only
        // NewRecommended and Banner span both columns, and every other type, including the other
        // banner variants, takes one cell.
        itemsIndexed(productWidgetsTypeList, key = { _, item -> item.id }, span = { _, item ->
            if ((item.widgetType.equals(NewRecommended) || item.widgetType.equals(
                    Banner
                ))
            )
                GridItemSpan(2)
            else GridItemSpan(1)
        }) { index, _ ->
            Log.d("sdvsdvds", "OOOOOOOOOOO")
            Log.d("sdvsdvds", "OOOOOOOOOOO" + index)
            Log.d("sdvsdvds", "productWidgetsTypeList.size" + productWidgetsTypeList.size)
            // Types matching no branch still take their cell but draw nothing.
            when (productWidgetsTypeList[index].widgetType) {
                productbox -> {
                    Item(
                        productWidgetsTypeList[index],
                        index,
                        listingViewModel,
                        navController
                    )
                }

                Banner -> {
                    Banner(
                        listingViewModel, productWidgetsTypeList[index],
                        bannerOffset, navController, dimen280, dimen240, dimen330
                    )
                }

                Banner4By3 -> {
                    Banner4By3(
                        listingViewModel, productWidgetsTypeList[index],
                        bannerOffset, navController, dimen280, dimen240, dimen330
                    )
                }

                Banner5By1 -> {
                    Banner5By1(
                        listingViewModel, productWidgetsTypeList[index],
                        bannerOffset, navController, dimen280, dimen240, dimen330
                    )
                }

                Banner6By5 -> {
                    Banner6By5(
                        listingViewModel, productWidgetsTypeList[index],
                        bannerOffset, navController, dimen280, dimen240, dimen330
                    )
                }

                properties -> {

                    Propertylist(
                        listingViewModel,
                        productWidgetsTypeList[index],
                        bannerOffset,
                        navController
                    )
                }

                NewRecommended -> {

                    ProductList(
                        productWidgetsTypeList[index],
                        bannerOffset,
                        listingViewModel,
                        navController,
                        index,
                        dimen193
                    )
                }

                // Banner1By1 is the only banner given 0.dp instead of bannerOffset and none of the
                // scaled widths.
                Banner1By1 -> {
                    Banner1By1(
                        listingViewModel, productWidgetsTypeList[index],
                        0.dp, navController,
                    )
                }

                Banner8By1 -> {
                    Banner8By1(
                        listingViewModel, productWidgetsTypeList[index],
                        bannerOffset, navController, dimen280, dimen240, dimen330
                    )
                }

                carousel -> {
                    Carousel(
                        listingViewModel, productWidgetsTypeList[index],
                        bannerOffset, navController, dimen280, dimen240, dimen330
                    )
                }

                else -> {
                }
            }
        }
    }
}

// Scales a width given for a 390dp-wide design to the current screen width.
suspend fun calculateDimen(designWidth: Int, context: Configuration, density: Density): Dp {
    // The arithmetic runs on Dispatchers.Default, so callers must be in a coroutine; the result
    // returns to the caller's context.
    return withContext(Dispatchers.Default) {
        val designScreenWidth = 390
        val currentScreenWidth = context.screenWidthDp

        // Dividing as Float before multiplying keeps the fraction, and toInt truncates at the end.
        // For example, 280 on a 360dp screen gives 280 / 390 * 360 = 258.46, which becomes 258dp.
        val dimenInDp = (designWidth.toFloat() / designScreenWidth * currentScreenWidth).toInt()

        Log.e("tesssdfhgvhv", "called")
        val dimenInDp1 = dimenInDp.dp

        return@withContext dimenInDp1
    }
}

private fun setPrimaryText(a2: ListingViewModel, s2: String) {
    a2.routeSection(a2.deliveryDetails, s2)
}

private fun setSecondaryText(a2: ListingViewModel, s2: String) {
    a2.routeSection(a2.productTitle, s2)
}

private fun setTertiaryText(a2: ListingViewModel, s2: String) {
    a2.routeSection(a2.tabName, s2)
}
