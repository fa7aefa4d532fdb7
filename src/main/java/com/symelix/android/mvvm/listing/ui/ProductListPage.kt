package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.symelix.android.R
import com.symelix.android.mvvm.listing.model.Buttons
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.google.android.exoplayer2.x

// Draws one product cell of the listing grid with its image or video, state tag,
// wishlist icon, title, price and CTA buttons.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductListItem(
    index: Int,
    product: Product?,
    listingViewModel: ListingViewModel,
    player: x?,
    lazyGridState: LazyGridState,
    isVideo: Boolean,
    navController: NavController,
    itemWidth: Dp,
) {
    val albumUrl: MutableState<String?> = remember { mutableStateOf(null) }

    // "0" means nothing is wishlisted; otherwise the value holds the wishlisted skus
    val wishlistProducts = AppPreferences.getInstance()?.getWishlistSkuList()
    // The comparison ignores case. A null wishlistProducts does not equal "0", and the null-safe
    // contains then falls back to false, so a missing value also means not wishlisted.
    val isInWishlist = if (wishlistProducts.equals("0", true)) {
        false
    } else
        wishlistProducts?.contains(product?.sku ?: "") ?: false

    // remember keeps only the first-composition value of isInWishlist, so later changes to the
    // stored wishlist do not reach this cell by themselves. onWishlistClick receives this state,
    // and the icon below redraws whenever its value changes.
    val isWishListed = remember { mutableStateOf(isInWishlist) }

    val wishlistIcon = if (isWishListed.value) {
        painterResource(id = R.drawable.ic_filled_wishlist)
    } else {
        painterResource(id = R.drawable.ic_wishlist)
    }

    GridItem(itemState = listingViewModel.gridItemState) {
        // The last visible button becomes the listing CTA; the "tah_live" button is kept apart
        var activeButton: Buttons? = null
        var tahLiveButton: Buttons? = null
        // A "tah_live" button never becomes activeButton, even when it is visible. Among the other
        // buttons, the last visible one wins. Null buttons leave both variables null.
        product?.buttons?.let { buttons ->
            for (button in buttons) {
                if (button.type == "tah_live") {
                    tahLiveButton = button
                    continue
                }
                if (button.isVisible == true) {
                    activeButton = button
                }
            }
        }

        // indication = null removes the press ripple for both tap and long press on the whole
        // cell.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .combinedClickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onLongClickLabel = stringResource(R.string.facebook_app_id),
                    onLongClick = { listingViewModel.onProductLongClick(product, index) },
                    onClick = { listingViewModel.onProductClick(product, index) }
                )
        ) {

            Box {
                // Video is chosen only when hasVideo is exactly true. A null flag falls through to
                // the image.
                if (product?.videoMedia?.hasVideo == true) {
                    VideoSection(
                        listingViewModel,
                        Modifier.height(itemWidth).fillMaxWidth(),
                        product,
                        product.videoMedia?.videoUrl,
                        isVideo,
                        null,
                        lazyGridState
                    )
                } else {
                    // A null or empty image list gives AsyncImage an empty model instead of
                    // indexing into the list.
                    val imageUrl = if (product?.images.isNullOrEmpty()) {
                        ""
                    } else {
                        product?.images?.get(0)?.url
                    }
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier.height(itemWidth).fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(start = 12.dp, top = 12.dp, end = 10.dp)
                        .fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // A tag with no text or color is drawn with empty strings rather than skipped.
                    if (product?.productState?.isVisible == true) {
                        ProductStateTag(
                            product?.productState?.text ?: "",
                            product?.productState?.color ?: ""
                        )
                    }
                    // The full-width Box lets the wishlist icon sit at the top end whether or not
                    // the state tag is drawn.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Image(
                            painter = wishlistIcon,
                            contentDescription = "Product Image",
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {
                                        listingViewModel.onWishlistClick(product, index, isWishListed)
                                    }
                                )
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 12.dp, bottom = 11.dp)
                ) {
                    // The 4dp gap is added only after a title, so an engraving shown alone starts
                    // flush at the padding.
                    if (product?.showTitle == true) {
                        ProductTitleText(product?.title ?: "")
                        Spacer(modifier = Modifier.width(4.dp))
                    }

                    if (product?.showEngraving == true) {
                        ProductEngraving(product)
                    }
                }
            }

            // Product Info
            Column(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp)
            ) {
                Spacer(modifier = Modifier.height(13.dp))

                // With a null product, all three lookups use "" as the key.
                val isStoreCtaLoading =
                    listingViewModel.storeCtaStates[product?.sku ?: ""]?.first ?: false
                val deliveryCtaState = listingViewModel.deliveryCtaStates[product?.sku ?: ""]
                val trialCtaState = listingViewModel.trialCtaStates[product?.sku ?: ""]

                // The CTA title shows only when no store, delivery or trial state for this sku is
                // loading. An sku with no map entry counts as not loading.
                if (!isStoreCtaLoading && deliveryCtaState?.first != true && trialCtaState?.first != true) {
                    if (listingViewModel.ctaInfo.value.isEnabled == true) {
                        listingViewModel.ctaInfo?.value?.title?.let {
                            PurpleTitleText(
                                it,
                                { listingViewModel.onCtaClick(product, index) },
                                listingViewModel,
                                product
                            )
                        }
                    }
                } else {
                    // Shows a progress bar while the CTA of this product is still loading
                    when {
                        // The progress bar or retry composable depends on ctaInfo's type. A null
                        // product or any other type draws nothing here.
                        product != null && listingViewModel.ctaInfo?.value?.type == "store" -> {
                            // A null sku counts as not loading, so the clickable store check is
                            // shown.
                            if (product.sku?.let { listingViewModel.isCtaLoading(it) } == true) {
                                customLinearProgressBar()
                            } else {
                                CheckStoreAvailabilityClick(listingViewModel, product)
                            }
                        }

                        product != null && listingViewModel.ctaInfo?.value?.type == "edd" -> {
                            if (product.sku?.let { listingViewModel.isCtaLoading(it) } == true) {
                                customLinearProgressBar()
                            } else {
                                CheckDeliveryDateClick(listingViewModel, product)
                            }
                        }

                        product != null && listingViewModel.ctaInfo?.value?.type == "tah" -> {
                            if (product.sku?.let { listingViewModel.isCtaLoading(it) } == true) {
                                customLinearProgressBar()
                            } else {
                                checkTrialDate(listingViewModel, product)
                            }
                        }

                        else -> {}
                    }
                }

                Spacer(modifier = Modifier.height(4.dp))

                // Price Section
                NewPriceWithOldPriceText(product?.price ?: "", product?.oldPrice)

                Spacer(modifier = Modifier.height(6.dp))

                // ListingCTA is told whether the tah_live button is visible so it can account for
                // it. With no active button, only the video-call CTA can appear, and only if
                // tah_live is visible. Otherwise this area stays empty.
                if (activeButton != null) {
                    ListingCTA(
                        listingViewModel,
                        activeButton,
                        tahLiveButton?.isVisible ?: false,
                        product,
                        index,
                        navController
                    )
                } else {
                    tahLiveButton?.let {
                        if (it.isVisible ?: false) {
                            OutlineVideoCallGreenCta(
                                tahLiveButton!!.label,
                                { listingViewModel.onVideoCallClick(product, index) }
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }
}
