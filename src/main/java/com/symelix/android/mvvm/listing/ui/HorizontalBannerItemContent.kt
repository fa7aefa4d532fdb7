package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.symelix.android.mvvm.listing.model.InterspersedBannersItem
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

/**
 * Item content renderer for horizontal banner images in a LazyRow.
 *
 * Each banner is clipped to rounded corners, sized to [bannerWidth] x [bannerHeight],
 * and reports clicks to the [viewModel].
 */
internal class HorizontalBannerItemContent(
    private val banners: List<InterspersedBannersItem>,
    private val bannerWidth: Dp,
    private val bannerHeight: Dp,
    private val viewModel: ListingViewModel,
    private val sectionIndex: Int
) {

    /**
     * Renders the banner content for a specific index in a LazyRow/Lazy context.
     *
     * @param index The zero-based index of the banner to render
     */
    @Composable
    fun LazyItemScope.renderBanner(index: Int) {
        // The end padding spaces the banners apart and also follows the last banner.
        Box(
            modifier = Modifier
                .padding(end = 10.dp)
        ) {
            // Crop fills the fixed width and height, trimming any overflow. The clip comes before
            // sizing so the corners round the image itself. A null content description marks the
            // image as decorative for accessibility services. An index outside banners throws.
            AsyncImage(
                model = banners[index].imageURL,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .width(bannerWidth)
                    .height(bannerHeight)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = {
                            viewModel.onInterspersedBannerClick(banners[index], index, sectionIndex)
                        }
                    )
            )
        }

    }
}
