/*
 * Renders one media slot of a product's horizontal gallery as a fixed-width box holding either a
 * video player or a stretched image, with a tappable icon drawn over its top-end corner. A tap
 * flips the shared wishlistState and passes the sku to handleValue. It then reports the add or
 * remove to the view model with a 1-based position. While doing so it takes the view model's
 * isCtaLoading lock, which ListingCtaResetLoadingContinuation releases 600 ms later on
 * viewModelScope. Build it with the product and shared state, then call renderItem from inside a
 * lazy item with the media index.
 */
package com.symelix.android.mvvm.listing.ui

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import coil.compose.AsyncImage
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.launch

/**
 * Holds everything one gallery slot needs; nothing is computed at construction, so all layout and
 * tap handling happen in renderItem. imageHeight sets the height of both the video and the image,
 * and playVideo, player and gridState are passed unchanged to VideosScreenWithoutCurvedCorner.
 */
internal class ProductListSingleItemContent(
    private val spacing: Int,
    private val product: Product?,
    private val imageHeight: Dp,
    private val viewModel: ListingViewModel,
    private val playVideo: Boolean,
    private val player: ExoPlayer?,
    private val gridState: LazyGridState,
    private val placeholder: Painter,
    private val wishlistState: MutableState<Boolean>,
    private val page: Int
) {
    /**
     * index picks the media entry through product.media.get(index) and is also the position used
     * for tracking and logging; itemScope is not read.
     */
    @Composable
    fun renderItem(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The item at index 0 renders nothing
        if (index != 0) {

            // The slot's width comes only from spacing, and the end padding chosen below separates
            // it from the next slot.
            Modifier
                .width(spacing.dp)
                .padding(
                    // The last media item gets no end padding
                    end = (if (product != null && product.media != null && product.media!!.size > 0 && index == product.media!!.size - 1) {
                        0
                    } else {
                        5
                    }).dp
                ).let { modifierRoot ->

                    Box(
                        modifier = modifierRoot
                    ) {

                        // Only an entry whose type is exactly "video" goes to the video player;
                        // any other type, or a null product or entry, falls through to the image
                        // branch.
                        if (product?.media?.get(index)?.type == "video") {

                            VideosScreenWithoutCurvedCorner(
                                viewModel = viewModel,
                                modifier = Modifier.height(imageHeight),
                                product = product,
                                videoUrl = product?.media?.get(index)?.url,
                                visible = playVideo,
                                exoPlayer = player,
                                lazyState = gridState
                            )

                        } else {

                            // A missing url falls back to an empty model string, and FillBounds
                            // stretches the image to the box width and imageHeight without keeping
                            // its aspect ratio.
                            AsyncImage(
                                model = product?.media?.get(index)?.url ?: "",
                                contentDescription = null,
                                modifier = Modifier
                                    .clip(RoundedCornerShape(0.dp))
                                    .height(imageHeight),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                        // Because the icon is declared after the media inside the same Box, it is
                        // drawn on top of it; indication = null means a tap shows no ripple.
                        Image(
                            painter = placeholder,
                            contentDescription = "Product Image",
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = 12.dp, end = 12.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {

                                        if (!viewModel.isCtaLoading.value) {

                                            // isCtaLoading works as a tap lock. It is set here and
                                            // cleared 600 ms later, and taps in between do
                                            // nothing.
                                            viewModel.isCtaLoading.value = true
                                            // The flip comes before tracking, so the branch below
                                            // reads the new value, where true means the item was
                                            // just added.
                                            wishlistState.value = (!wishlistState.value)
                                            // A null product or sku skips only handleValue; the
                                            // toggle, the tracking call and the delayed unlock
                                            // still run.
                                            product?.sku?.let { sku ->
                                                handleValue(viewModel, sku)
                                            }
                                            // Adding calls trackProductImpression and removing
                                            // calls trackRemoveFromWishlist. Both get a 1-based
                                            // position, so index 2 is sent as 3.
                                            if (wishlistState.value) {
                                                viewModel.trackProductImpression(
                                                    product,
                                                    page,
                                                    (index + 1)
                                                )
                                            } else {
                                                viewModel.trackRemoveFromWishlist(
                                                    product,
                                                    page,
                                                    (index + 1)
                                                )
                                            }
                                            // The value logged as "page" is the slot index, not
                                            // the page argument.
                                            Log.e(
                                                "sam product page",
                                                "isWishlist:" + wishlistState.toString() + "\n" +
                                                        "page:" + index
                                            )

                                            // Launch a coroutine to delay resetting isCtaLoading
                                            viewModel.viewModelScope.launch {
                                                // Running on viewModelScope rather than a
                                                // composition scope means the lock is still released
                                                // if this item leaves the composition during the 600
                                                // ms.
                                                ListingCtaResetLoadingContinuation(viewModel)
                                            }
                                        }
                                    }
                                )
                        )
                    }
                }
        }
    }

}
