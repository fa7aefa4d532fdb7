/*
 * Draws a bottom-sheet panel of similar products as a horizontally scrolling row of cards, and
 * routes taps on a card to the listing view model. The outer composable decides whether anything
 * is shown, adds the sheet chrome (rounded top, handle bar, heading, bottom gap) and hands each
 * item with its list index to the card composable. On a tap, the card first calls the view model's
 * request method with that index, name and SKU, then emits an OpenPdPage state on the view model's
 * listingFlow.
 */
package com.symelix.android.mvvm.listing.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.symelix.android.R
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.launch
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItem

/**
 * Renders the whole sheet from the given list; the view model is only passed through to each card.
 */
@Composable
fun LPSimilarProductsBottomSheetComponent(viewModel: ListingViewModel, similarItems: List<SimilarItem>?) {

    // A null or empty list makes this composable emit nothing at all, so no rounded background,
    // handle or heading appears; the null check also smart-casts the list to non-null for
    // itemsIndexed below.
    if (similarItems != null && similarItems.isNotEmpty()) {
        // The background is clipped to a shape rounded only at the top two corners (24 dp), so the
        // sheet's bottom edge stays square.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = colorResource(id = R.color.color_F6F3F9),
                    shape = RoundedCornerShape(
                        topStart = 24.dp,
                        topEnd = 24.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Because padding comes before the size and background modifiers, the white fill
            // covers only the 32 x 4 dp bar, and the 12 dp above it shows the column's own colour.
            Spacer(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .width(32.dp)
                    .height(4.dp)
                    .background(
                        color = colorResource(id = R.color.color_FFFFFF),
                        shape = RoundedCornerShape(2.dp)
                    )
            )

            //Title/Heading
            Text(
                text = "Similar Products",
                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                    color = colorResource(id = R.color.color_4F3267),
                    lineHeight = 22.sp,
                    letterSpacing = 0.15.sp,
                ),
            )

            // A LazyRow composes only the cards that are in view; each card carries its own 16 dp
            // start padding, so the first card sits 16 dp from the left edge and the last has no
            // end gap.
            LazyRow(
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            ) {
                // The position is the zero-based index in similarItems; for example, the third
                // card receives 2.
                itemsIndexed(items = similarItems) { position, item ->
                    LPSimilarProductsBottomSheetItemUI(viewModel, item, position)
                }
            }

            // Bottom spacing
            Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.color_F6F3F9))
            )
        }
    }
}

/**
 * Draws one product card (image, one-line name, currency and price) and forwards taps on it to the
 * view model with the card's list index.
 */
@Composable
fun LPSimilarProductsBottomSheetItemUI(
    viewModel: ListingViewModel,
    item: SimilarItem,
    position: Int
) {
    // The padding is applied before clickable, so the 16 dp start and 17 dp top and bottom margins
    // are outside the tap area; indication = null means a tap shows no ripple.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 17.dp,
                bottom = 17.dp,
                end = 0.dp
            )
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) {
                // This call runs synchronously before the navigation state is emitted, using the
                // index from itemsIndexed together with the item's name and SKU.
                viewModel.sendStoreRequest(position, item.name, item.sku)
                // emit is a suspend call and the click lambda is not a coroutine, so it is
                // launched in viewModelScope; the emission therefore happens after the click
                // handler returns and is tied to the view model's lifetime.
                viewModel.viewModelScope.launch { viewModel.listingFlow.emit(ListingFlowState.OpenPdPage(item.sku, item.size)) }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //Image
        Box(
            modifier = Modifier
                .size(width = 138.dp, height = 168.dp)
                .clip(shape = RoundedCornerShape(18.dp))
        ) {
            // Coil loads imgUrl asynchronously; Crop fills the 138 x 168 dp box, and the box's 18
            // dp clip rounds the corners; a null name gives an empty content description.
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = rememberAsyncImagePainter(item.imgUrl),
                contentScale = ContentScale.Crop,
                contentDescription = item.name ?: ""
            )
        }

        //Name
        Text(
            text = item.name ?: "",
            modifier = Modifier
                .padding(top = 9.dp, bottom = 0.dp, start = 0.dp, end = 0.dp)
                .width(125.dp),
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.inter_regular)),
                color = colorResource(id = R.color.color_4F3267),
                lineHeight = 14.sp,
                letterSpacing = 0.15.sp,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // Symbol and price are centred within the same 125 dp width as the name; only the price is
        // limited to one line with an ellipsis, and a null symbol or price shows as empty text.
        Row(
            modifier = Modifier
                .padding(top = 0.dp)
                .width(125.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {

            //RUPEE SYMBOL
            Text(
                text = item.currencySymbol ?: "",
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                    color = colorResource(id = R.color.color_4F3267),
                    lineHeight = 14.sp,
                    letterSpacing = 0.15.sp,
                )
            )

            //PRICE
            Text(
                text = AnnotatedString(
                    text = item.price ?: "",
                    spanStyle = SpanStyle(textDecoration = TextDecoration.None)
                ),
                modifier = Modifier.padding(start = 3.dp),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                    color = colorResource(id = R.color.color_4F3267),
                    lineHeight = 14.sp,
                    letterSpacing = 0.15.sp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
