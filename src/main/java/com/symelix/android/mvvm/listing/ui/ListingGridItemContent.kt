/*
 * Renders one cell of a lazy product-listing grid by taking the item at the given index and
 * choosing a child composable by comparing its type string with ListingWidgetType names. Because
 * the class is itself a composable function of (LazyGridItemScope, Int), an instance can be handed
 * to a lazy grid as its item content, and invoke only forwards to renderGridItem. Each call first
 * updates viewModel.showScrollToTop from the index, so that flag follows whichever cells are being
 * composed. viewModel.isOgMode then picks the grid-view or list-view variant of most branches,
 * which changes padding, background colour and the child composable. The shared Dp states supply
 * widths and side insets.
 */
package com.symelix.android.mvvm.listing.ui

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.symelix.android.R
import com.symelix.android.mvvm.listing.model.ListingWidgetType
import com.symelix.android.mvvm.listing.model.ProductsItem
import com.symelix.android.mvvm.listing.view.ListingFragment
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

/**
 * This is the content of one lazy grid cell. It is invoked with the grid scope and the item index,
 * and it picks a layout from items[index].type and viewModel.isOgMode. widthState, flagOne,
 * startState and endState are read on each call, so their current values are always used.
 */
class ListingGridItemContent(
    private val items: List<ProductsItem>,
    private val viewModel: ListingViewModel,
    private val spacing: Dp,
    private val widthState: MutableState<Dp>,
    private val gridState: LazyGridState,
    private val navController: NavController,
    private val flagOne: MutableState<Dp>,
    private val startState: MutableState<Dp>,
    private val endState: MutableState<Dp>
) : @Composable (LazyGridItemScope, Int) -> Unit {

    /**
     * Forwards to renderGridItem unchanged, so a grid that calls this instance as item content
     * gets exactly the layout built there.
     */
    @Composable
    override fun invoke(gridScope: LazyGridItemScope, index: Int) {
        renderGridItem(gridScope, index)
    }

    /**
     * The index must lie inside items, because items[index] throws for any other value; the grid's
     * item count is expected to match items.size. A type string that matches no branch falls into
     * the empty else branch and produces no layout for that cell.
     */
    @Composable
    fun renderGridItem(gridScope: LazyGridItemScope, index: Int) {
        // The showScrollToTop write below runs on every composition of this cell, before the
        // layout is chosen. Because of that, the flag holds the outcome of the last cell composed.
        // For example, in grid view composing index 11 sets it to true, and composing index 4
        // afterwards leaves it true.
        val item = items[index]

        // The grid view switches the scaffold state further down the list than the list view
        if (viewModel.isOgMode.value) {
            // Indexes 1 to 10 leave showScrollToTop as it is. It therefore goes back to false
            // only when item 0 is composed, not when scrolling back above index 10.
            if (index > 10) viewModel.showScrollToTop.value = true
            else if (index == 0) viewModel.showScrollToTop.value = false
        } else {
            // In list view the band of indexes that leave showScrollToTop as it is runs from 1
            // to 5.
            if (index > 5) viewModel.showScrollToTop.value = true
            else if (index == 0) viewModel.showScrollToTop.value = false
        }

        // Each branch below compares this string with an enum constant's name, so the payload must
        // carry the exact constant spelling for a widget to be recognised.
        val type = item.type

        when {
            type == ListingWidgetType.product.name -> {
                // computeBannerOffset gives the top inset for this product cell. It is used as top
                // padding in both view modes.
                val dimen = computeBannerOffset(index, viewModel, spacing)
                val modifier = Modifier

                // The outer Row adds nothing of its own, because modifier is still the bare
                // Modifier. Only the inner Row carries padding and background.
                Row(modifier = modifier) {
                    if (viewModel.isOgMode.value) {
                        val paddedModifier = modifier.padding(top = dimen)

                        Row(modifier = paddedModifier) {
                            // Grid view passes the current widthState value as the card width and
                            // passes no extra click handler.
                            ProductListItem(
                                index,
                                item.product,
                                viewModel,
                                null,
                                gridState,
                                true,
                                navController,
                                widthState.value
                            )
                        }
                    } else {

                        // The modifier order sets the colours. The first background fills the
                        // whole cell with greyF5, then padding insets the content by dimen, and
                        // the second background paints only the area inside that inset. The strip
                        // of height dimen above the content therefore shows greyF5, and the
                        // content area shows bg_survey_form.
                        val paddedModifier = modifier
                            .background(colorResource(R.color.greyF5))
                            .padding(top = dimen)
                            .background(colorResource(R.color.bg_survey_form))

                        Row(modifier = paddedModifier) {
                            // List view renders products through BannerImageOnlyInGridPlaceholder
                            // and hands it flagOne's current Dp value, where grid view passes
                            // widthState instead.
                            BannerImageOnlyInGridPlaceholder(
                                index,
                                item.product,
                                viewModel,
                                null,
                                gridState,
                                true,
                                flagOne.value,
                                navController
                            )
                        }
                    }
                }
            }

            // Only entry 0 of interspersedBanners is read here. With an empty list the branch
            // builds no Row, so the cell takes no space.
            type == ListingWidgetType.interspersed_product_tile.name -> {
                if (item.interspersedBanners.isNotEmpty()) {
                    if (viewModel.isOgMode.value) {
                        val modifier = Modifier.fillMaxSize()
                        val paddedModifier =
                            modifier.padding(top = ListingFragment.getBannerNudges())

                        Row(modifier = paddedModifier) {
                            // The width goes in as widthState.value.value, the raw Float of the
                            // Dp, and not as a Dp.
                            BannerImageOnlyInGrid(
                                item.interspersedBanners[0],
                                widthState.value.value,
                                viewModel,
                                index
                            )
                        }
                    } else {
                        // Center places the single banner in the middle of the row horizontally.
                        val rowArrangement = Arrangement.Center
                        val modifier = Modifier
                            .background(colorResource(R.color.greyF5))
                            .fillMaxSize()
                        // In list view this tile gets 5dp on both sides in addition to the
                        // banner nudge, while the grid-view tile has none.
                        val paddedModifier = modifier.padding(
                            start = 5.dp,
                            top = ListingFragment.getBannerNudges(),
                            end = 5.dp
                        )

                        Row(modifier = paddedModifier, horizontalArrangement = rowArrangement) {
                            // The start and end insets reach the banner as raw Floats taken from
                            // startState and endState at composition time.
                            BannerImageOnly(
                                item.interspersedBanners[0],
                                index,
                                viewModel,
                                startState.value.value,
                                endState.value.value
                            )
                        }
                    }
                }
            }
            // The background is white in grid view and greyF5 in list view. The same rule is used
            // by the single banner, both visual filters and the video.
            type == ListingWidgetType.interspersed_carousel_banner.name -> {
                // With an empty banner list nothing is built.
                if (item.interspersedBanners.isNotEmpty()) {
                    val rowArrangement = Arrangement.Center
                    val modifier = Modifier.background(
                        colorResource(
                            if (viewModel.isOgMode.value) R.color.white else R.color.greyF5
                        )
                    )
                    val paddedModifier = modifier.padding(top = ListingFragment.getBannerNudges())

                    Row(modifier = paddedModifier, horizontalArrangement = rowArrangement) {
                        // This is the only banner type that receives the whole
                        // interspersedBanners list; the others read entry 0 only.
                        HorizontalBannerPager(
                            viewModel,
                            item.interspersedBanners,
                            endState.value.value,
                            startState.value.value,
                            index
                        )
                    }
                }
            }
            // A single interspersed banner likewise reads only entry 0 and is skipped when the
            // list is empty.
            type == ListingWidgetType.interspersed_banner.name -> {
                if (item.interspersedBanners.isNotEmpty()) {
                    val rowArrangement = Arrangement.Center
                    val modifier = Modifier.background(
                        colorResource(
                            if (viewModel.isOgMode.value) R.color.white else R.color.greyF5
                        )
                    )
                    // This banner type uses 15dp on both sides, compared with 5dp for the
                    // list-view tile and the video.
                    val paddedModifier = modifier.padding(
                        start = 15.dp,
                        top = ListingFragment.getBannerNudges(),
                        end = 15.dp
                    )

                    Row(modifier = paddedModifier, horizontalArrangement = rowArrangement) {
                        SingleBannerImageOnly(
                            item.interspersedBanners[0],
                            startState.value.value,
                            endState.value.value,
                            viewModel,
                            index
                        )
                    }
                }
            }
            // Unlike the other banner branches, this Row is built before the emptiness check and
            // uses spacing as its top padding instead of the banner nudge. With no banners the
            // cell therefore still takes up spacing in height.
            type == ListingWidgetType.interspersed_top_banner.name -> {
                val modifier = Modifier
                val paddedModifier = modifier.padding(
                    start = 0.dp,
                    top = spacing,
                    end = 0.dp
                )

                Row(modifier = paddedModifier) {
                    if (item.interspersedBanners.isNotEmpty()) {
                        TopBannerImageOnly(
                            item.interspersedBanners[0],
                            viewModel
                        )
                    }
                }
            }
            // The filter row is built even when the resulting subfilter list is empty; what
            // FrequentFilterPrice shows for that list is left to it.
            type == ListingWidgetType.price_visual_filter.name -> {
                val modifier = Modifier.background(
                    colorResource(
                        if (viewModel.isOgMode.value) R.color.white else R.color.greyF5
                    )
                )
                val paddedModifier = modifier.padding(top = ListingFragment.getBannerNudges())

                Row(modifier = paddedModifier) {
                    // A null priceVisualFilter or a null subfilters both become an empty list,
                    // and the row is still built for it.
                    FrequentFilterPrice(
                        index,
                        viewModel,
                        item.price_visual_filter?.subfilters ?: emptyList()
                    )
                }
            }
            // Background and top inset follow the same rules as the price filter above.
            type == ListingWidgetType.category_visual_filter.name -> {
                val modifier = Modifier.background(
                    colorResource(
                        if (viewModel.isOgMode.value) R.color.white else R.color.greyF5
                    )
                )
                val paddedModifier = modifier.padding(top = ListingFragment.getBannerNudges())

                Row(modifier = paddedModifier) {
                    // Same rule as the price filter: a null categoryVisualFilter or null
                    // subfilters gives an empty list.
                    FrequentFilterCategory(
                        index,
                        viewModel,
                        item.category_visual_filter?.subfilters ?: emptyList()
                    )
                }
            }
            type == ListingWidgetType.interspersed_video.name -> {
                // This log line runs before the emptiness check, so it writes "null" for a video
                // item that has no banners.
                Log.e("intererpre", "${item.interspersedBanners.getOrNull(0)}")

                if (item.interspersedBanners.isNotEmpty()) {
                    val verticalArrangement = Arrangement.Center
                    val modifier = Modifier
                    // Background comes before padding here, so the 5dp side insets and the top
                    // nudge are painted in the background colour as well.
                    val paddedModifier = modifier
                        .background(colorResource(if (viewModel.isOgMode.value) R.color.white else R.color.greyF5))
                        .padding(
                            start = 5.dp,
                            top = ListingFragment.getBannerNudges(),
                            end = 5.dp
                        )

                    Row(modifier = paddedModifier, horizontalArrangement = verticalArrangement) {
                        // colModifier starts from the bare Modifier and not from paddedModifier,
                        // so the Box does not repeat the background or padding. A tap anywhere on
                        // the video area runs InterspersedBannerClickAction with this item and
                        // index.
                        val colModifier = modifier.clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            onClick = InterspersedBannerClickAction(viewModel, item, index)
                        )

                        // Box stacks its children, so the icon drawn after the video is layered on
                        // top of it.
                        Box(modifier = colModifier) {
                            VideosScreen(
                                viewModel,
                                index,
                                item.interspersedBanners[0],
                                gridState,
                                true,
                                true,
                                true,
                                null,
                                startState.value.value,
                                endState.value.value
                            )

                            // The icon is pinned to the bottom-end corner. Padding comes before
                            // size, so the 48dp icon sits 30dp from the end edge and 20dp from the
                            // bottom. Compose gives a tap to the innermost clickable first, so a
                            // tap on the icon runs InterspersedBannerLogAction instead of the
                            // Box's click action.
                            Image(
                                painter = painterResource(R.drawable.ic_next_with_white_bg),
                                contentDescription = "",
                                modifier = modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(end = 30.dp, bottom = 20.dp)
                                    .size(48.dp)
                                    .clickable(
                                        interactionSource = MutableInteractionSource(),
                                        indication = null,
                                        onClick = InterspersedBannerLogAction(viewModel, item, index)
                                    )
                            )
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
