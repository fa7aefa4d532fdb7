/*
 * Draws one 148dp-wide store card for a single inventory entry, chosen by cardIndex among the view
 * model's store cards and by i within that card's inventory. Every field is read afresh through
 * the same null-safe chain from the view model's store info. That chain's safe calls cover only
 * null links and do not check cardIndex or i against any size. The entry's isAvailable flag drives
 * the tick icon, the status label and the button text together. The size line shows only when a
 * size is present, and a tap on the button hands off to StoreCardClickAction.
 */
package com.symelix.android.mvvm.listing.view

import android.content.Context
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.symelix.android.R
import com.symelix.android.Utils.compose.appFontFamily
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

/**
 * The LazyItemScope receiver means this can only be called inside a lazy list's item content. The
 * context goes only to the click action, and the interactionSource goes only to the button's
 * clickable, so neither affects layout.
 */
@Composable
fun LazyItemScope.StoreAvailabilityItem(
    viewModel: ListingViewModel,
    cardIndex: Int,
    interactionSource: MutableInteractionSource,
    context: Context,
    i: Int,
) {
    // Padding comes before shadow, width and background, so it acts as an outer margin. The shadow
    // and the white rounded background cover only the 148dp-wide area, and the card sits 20dp from
    // the start edge and 10dp from the other edges.
    Box(
        modifier = Modifier
            .padding(start = 20.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
            .shadow(
                elevation = 4.dp,
                ambientColor = Color(0x40EBEBEB),
                spotColor = Color(0x40EBEBEB),
            )
            .width(148.dp)
            .wrapContentHeight()
            .background(color = Color.White, shape = RoundedCornerShape(10.dp)),
    ) {
        Column(
            modifier = Modifier,
        ) {
            Row(
                modifier = Modifier,
            ) {
                // Availability is tri-state: true picks the green tick, AVAILABLE and BOOK A
                // VISIT, while false and null both take the other branches, because each check
                // compares with == true. A null at any link of the chain also yields null here.
                val isAvailable =
                    viewModel.storeInfo?.value?.cards?.get(cardIndex)?.inventoryInfo?.get(i)?.isAvailable
                // Logs the value on every recomposition of this row; a null availability logs the
                // text null.
                Log.d(
                    "DesignAvailable",
                    isAvailable.toString()
                )
                // The image's layout box is 10dp square, but ContentScale.None draws the drawable
                // at its own size, and offset shifts the drawing by 10dp each way without moving
                // the layout. The box still ends at 10dp, so the label's 13dp start padding puts
                // its text 23dp from the row's start.
                Image(
                    painter = painterResource(
                        id = if (isAvailable == true) {
                            R.drawable.ic_icon_new_pd_tick_mark_with_green_bg
                        } else {
                            R.drawable.ic_new_pd_not_available_tick_mark
                        }
                    ),
                    contentDescription = "listing tick green",
                    modifier = Modifier
                        .width(10.dp)
                        .height(10.dp)
                        .offset(10.dp, 10.dp)
                        .padding(start = 0.dp, top = 0.dp),
                    contentScale = ContentScale.None
                )
                // Both labels share one style and differ only in text, so a style change has to be
                // made in both branches.
                if (isAvailable == true) {
                    Text(
                        text = "AVAILABLE",
                        modifier = Modifier.padding(start = 13.dp, top = 10.dp),
                        style = TextStyle(
                            color = colorResource(id = R.color.dark_purple),
                            fontSize = 8.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = appFontFamily(),
                            lineHeight = 16.sp,
                        )
                    )
                } else {
                    Text(
                        text = "UNAVAILABLE",
                        modifier = Modifier.padding(start = 13.dp, top = 10.dp),
                        style = TextStyle(
                            color = colorResource(id = R.color.dark_purple),
                            fontSize = 8.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = appFontFamily(),
                            lineHeight = 16.sp,
                        )
                    )
                }
            }
            // Size is compared as text, so only a missing size or the exact string "0" hides this line.
            if (viewModel.storeInfo?.value?.cards?.get(cardIndex)?.inventoryInfo?.get(i)?.size?.let { it != "0" } == true) {
                // The check above has already passed, so size is non-null and not "0" here, and
                // toString gives the size text itself rather than the word null.
                Text(
                    text = viewModel.storeInfo?.value?.cards?.get(cardIndex)?.inventoryInfo?.get(
                        i
                    )?.size.toString(),
                    modifier = Modifier.padding(start = 13.dp, top = 10.dp),
                    style = TextStyle(
                        color = colorResource(id = R.color.dark_grey_black_tint),
                        fontSize = 10.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = appFontFamily(),
                        lineHeight = 16.sp,
                    )
                )
            }
            // No null check guards the title: if the title or any link in the chain is null,
            // toString renders the literal text null. The 13dp start padding and 30dp end padding
            // leave 148 − 43 = 105dp for the title to wrap in.
            Text(
                text = viewModel.storeInfo?.value?.cards?.get(cardIndex)?.inventoryInfo?.get(
                    i
                )?.title.toString(),
                modifier = Modifier.padding(start = 13.dp, top = 5.dp, end = 30.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.dark_purple),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = appFontFamily(),
                    lineHeight = 18.sp,
                )
            )
            // Padding precedes both background and clickable, so the tinted rounded button and its
            // tap target are both inset: 148dp minus 9dp and 8dp gives a 131dp-wide button, and
            // taps on those margins fall outside it. With indication = null, no ripple or press
            // highlight is drawn.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 9.dp, top = 14.dp, end = 8.dp, bottom = 8.dp)
                    .background(
                        color = colorResource(id = R.color.color_e2e2fd),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickable(interactionSource = interactionSource, indication = null) {
                        // When availability is null, let skips the block and the tap sends no
                        // action. The action opens the store's chat with this entry's text and
                        // tracks a design request (false) or a visit booking (true).
                        viewModel.storeInfo?.value?.cards?.get(cardIndex)?.inventoryInfo?.get(i)?.isAvailable?.let {
                            StoreCardClickAction(
                                context = context,
                                viewModel = viewModel,
                                cardIndex = cardIndex,
                                inventoryIndex = i,
                            ).invoke()
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                // A null availability also lands in the else branch, so the button reads REQUEST
                // DESIGN even though a tap on it starts no action.
                if (viewModel.storeInfo?.value?.cards?.get(cardIndex)?.inventoryInfo?.get(
                        i
                    )?.isAvailable == true
                ) {
                    Text(
                        text = "BOOK A VISIT",
                        modifier = Modifier.padding(4.dp),
                        style = TextStyle(
                            color = colorResource(id = R.color.dark_purple),
                            fontSize = 10.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = appFontFamily(),
                            letterSpacing = 0.2.sp,
                            lineHeight = 16.sp,
                        ),
                    )
                } else {
                    Text(
                        text = "REQUEST DESIGN",
                        modifier = Modifier.padding(4.dp),
                        style = TextStyle(
                            color = colorResource(id = R.color.dark_purple),
                            fontSize = 10.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = appFontFamily(),
                            letterSpacing = 0.2.sp,
                            lineHeight = 16.sp,
                        ),
                    )
                }
            }
        }
    }
}
