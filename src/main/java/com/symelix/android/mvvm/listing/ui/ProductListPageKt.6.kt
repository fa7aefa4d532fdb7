package com.symelix.android.mvvm.listing.ui

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.symelix.android.R
import com.symelix.android.mvvm.listing.model.InterspersedBannersItem
import com.symelix.android.mvvm.listing.view.ListingFragment
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.AppUtils

/**
 * Only the "store", "tah" and "edd" schemas act. Any other value, or a null view model, does
 * nothing. Each branch also does nothing without a stored country code or a selected SKU.
 */
fun handleCtaClick(listingViewModel: ListingViewModel?) {
    if (listingViewModel?.ctaInfo?.value?.ctaSchema == "store") {
        // Only this branch needs a selected size, and only it records the SKU before the check.
        AppUtils.getStoredCountryCode()?.let { storedCountryCode ->
            listingViewModel?.selectedProduct?.size?.let { selectedSize ->
                listingViewModel?.selectedProduct?.sku?.let { sku ->
                    listingViewModel?.updateSelectedSku(sku)
                    listingViewModel?.checkStoreAvailability(
                        storedCountryCode, sku, selectedSize, true
                    )
                }
            }
        }
    } else if (listingViewModel?.ctaInfo?.value?.ctaSchema == "tah") {
        AppUtils.getStoredCountryCode()?.let { storedCountryCode ->
            listingViewModel?.selectedProduct?.sku?.let { sku ->
                listingViewModel?.fetchStoreAvailabilityTrialDate(
                    storedCountryCode, sku, true
                )
            }
        }
        Log.d("cddtah", "cddtah")
    } else {
        if (listingViewModel?.ctaInfo?.value?.ctaSchema == "edd") {
            Log.d("cddedd", "cdedd")
            AppUtils.getStoredCountryCode()?.let { storedCountryCode ->
                listingViewModel?.selectedProduct?.sku?.let { sku ->
                    listingViewModel?.checkStoreAvailabilityDD(
                        storedCountryCode, sku, true
                    )
                }
            }
        }
    }
}

private fun setFlagState(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

// Items before the first product row (header, top banner) get no top spacing
private fun getBannerOffset(
    index: Int,
    listingViewModel: ListingViewModel,
    defaultPadding: Dp
): Dp {
    var topBannerPadding = defaultPadding
    Log.d("PVN", "listingViewModel.isTopBannerPresent.value : ${listingViewModel.isTopBannerPresent.value}")
    // The header and the top banner each take one leading slot, which moves the first spaced
    // index. For example, with both present, indices 0 to 2 get no top spacing and index 3 gets
    // DEFAULT_SPACING.
    if (listingViewModel.isHeaderPresent.value) {
        topBannerPadding = if (listingViewModel.isTopBannerPresent.value) {
            if (index > 2) ListingFragment.DEFAULT_SPACING else 0.dp
        } else {
            // Without a top banner the leading items keep defaultPadding rather than 0.dp.
            if (index > 1) ListingFragment.DEFAULT_SPACING else topBannerPadding
        }
    } else {
        topBannerPadding = if (listingViewModel.isTopBannerPresent.value) {
            if (index > 1) ListingFragment.DEFAULT_SPACING else 0.dp
        } else {
            if (index > 0) ListingFragment.DEFAULT_SPACING else topBannerPadding
        }
    }

    return topBannerPadding
}

@Composable
fun GridItem(
    modifier: Modifier = Modifier,
    windowWidthDp: MutableState<Dp> = mutableStateOf(340.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        content = content
    )
}

// Function to check if scrolled to the end
fun LazyGridState.isScrolledToEnd(): Boolean {
    Log.d("mira", "isScrolledToEnd")
    // An empty or not yet laid out grid counts as not at the end.
    val totalItemsCount = layoutInfo.totalItemsCount
    return layoutInfo.visibleItemsInfo.isNotEmpty() &&
            (layoutInfo.visibleItemsInfo.last().index == totalItemsCount - 1)
}

@Composable
fun HorizontalBannerPager(
    listingViewModel: ListingViewModel,
    listOfBanners: List<InterspersedBannersItem>,
    leftPadding: Float,
    rightPadding: Float,
    bannerWidth: Int
) {
    val listState = rememberLazyListState()
    // Report the first visible banner once scrolling has stopped
    LaunchedEffect(listState.isScrollInProgress) {
        if (!listState.isScrollInProgress) {
            // Index 0 is the leading spacer item, so resting at the very start reports nothing.
            if (listState.layoutInfo.visibleItemsInfo.isNotEmpty() &&
                listState.layoutInfo.visibleItemsInfo.first().index > 0
            ) {
                val index = listState.layoutInfo.visibleItemsInfo.first().index
                val item = listOfBanners[index]
                listingViewModel.onBannerScrolled(item, bannerWidth, index)
            }
        }
    }
    LazyRow(
        modifier = Modifier
            .background(
                colorResource(
                    if (listingViewModel.isHeaderPresent.value) R.color.white else R.color.greyF5
                )
            )
            .padding(top = 10.dp, bottom = 10.dp),
        state = listState
    ) {
        // This spacer shifts every banner's LazyRow index up by one.
        item {
            Spacer(modifier = Modifier.width(10.dp))
        }
        items(listOfBanners.size) { index ->
            BannerItem(
                listOfBanners[index],
                leftPadding,
                rightPadding,
                listingViewModel,
                bannerWidth
            )
        }
    }
}

fun LazyGridState.loadMoreOnScroll(listingViewModel: ListingViewModel): Boolean {
    // The page is set only when the first visible index is a positive multiple of 20, such as 20
    // or 40. This is true on every call while that row stays first, so updateCurrentPage can run
    // repeatedly for the same index.
    if (layoutInfo.visibleItemsInfo.isNotEmpty()) {
        layoutInfo.visibleItemsInfo.let {
            if (it.isNotEmpty()) {
                // Only the first visible item decides the page
                it.first().let { itemInfo ->
                    if ((itemInfo.index % 20 == 0) && (itemInfo.index > 0)) {
                        listingViewModel.updateCurrentPage(itemInfo.index)
                        return true
                    }
                }
            }
        }
    }
    return false
}

@Composable
fun ImageFromUrl(
    url: String,
    isSelected: Boolean
) {
    val borderColor = if (isSelected) R.color.selected_filter_border else R.color.frequent_filter_bg
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = colorResource(borderColor),
                shape = RoundedCornerShape(14.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The inner padding keeps the clipped image inside the 1dp border stroke, and both use the
        // same 14dp corner radius.
        Box(modifier = Modifier.padding(4.dp)) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(14.dp))
                    .fillMaxWidth()
                    .height(140.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}
