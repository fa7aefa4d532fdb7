/*
 * Renders one store entry of a lazy list as a rounded card whose border and fill change with its
 * selection, showing a title, a description, two action icons and a distance chip. The selection
 * is read from the shared checkedStates map on every composition. The card click and the checkbox
 * each hand that value, the index, the map, the view model and the onStoreToggled/onStoreSelected
 * listeners to their own helper. The location icon, the call icon and the distance chip each go to
 * a separate helper built from the store item, the index, the view model and the context. All
 * clickable parts share one interaction source and draw no press indication.
 */
package com.symelix.android.mvvm.listing.view

import android.content.Context
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.listing.model.SelectStoresListingDataClass
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlin.jvm.internal.Ref

/**
 * Draws one selectable store card per index. checkedStates is keyed by the position in stores.
 * storeCount is held by reference, so each composition reads its current value, not the value at
 * construction.
 */
class SelectStoresItemContent(
    private val stores: List<SelectStoresListingDataClass>,
    private val checkedStates: SnapshotStateMap<Int, Boolean>,
    private val interactionSource: MutableInteractionSource,
    private val viewModel: ListingViewModel,
    private val onStoreToggled: (Int) -> Unit,
    private val onStoreSelected: (List<Int>) -> Unit,
    private val storeCount: Ref.ObjectRef<Int?>,
    private val context: Context
) {
    /**
     * Builds the card for one store after reading the store and its selection at the given index.
     * checkedStates is a snapshot map, so writing the entry for this index recomposes the card
     * with new colours and a new checkbox image. The function is declared on LazyItemScope, so it
     * is called from inside a lazy list's item block.
     */
    @Composable
    fun LazyItemScope.renderItem(
        index: Int,
    ) {

        // The index must lie within stores; an index at or past stores.size throws before anything
        // is drawn.
        val item = stores[index]
        // A missing entry in checkedStates counts as unselected.
        val isSelected = checkedStates[index] ?: false
        // This runs on every composition of the item, not only when it is clicked.
        Log.d("checkedStates", isSelected.toString())

        // The padding comes before the border, so the 1dp outline sits inside the 20dp side
        // margins, and the outline is only visible when the store is selected. Tapping anywhere on
        // the card runs StoreSelectionToggle. That helper gets isSelected as read in this
        // composition, so the value it holds is the one on screen and stays fixed until the next
        // recomposition.
        Box(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, top = 6.dp, bottom = 10.dp)
                .border(
                    1.dp,
                    if (isSelected) colorResource(R.color.header_text_purple) else Color.Transparent,
                    RoundedCornerShape(12.dp)
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = StoreSelectionToggle(
                        isSelected,
                        checkedStates,
                        index,
                        viewModel,
                        onStoreToggled,
                        onStoreSelected,
                    )
                )
        ) {

            // The fill uses the same 12dp shape as the outer border, so its corners line up with
            // the outline. The fill colour switches with the selection, together with the border.
            Box(
                modifier = Modifier
                    .background(if (isSelected) colorResource(R.color.color_f3ebfc) else colorResource(R.color.bg_survey_form),
                        RoundedCornerShape(12.dp)
                    )
                    .fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier
                        .padding(all = 15.dp)
                ) {
                    // store name //
                    Row {
                        // The explicit fontWeight argument takes precedence over the weight set
                        // inside style, as explicit Text parameters win over style, so W600 is
                        // what draws.
                        item?.let {
                            Text(
                                it.title,
                                modifier = Modifier
                                    .padding(start = 1.dp, top = 4.dp, bottom = 4.dp),
                                fontFamily = ComposeUtils.appFontFamily(),
                                style = TextStyle(
                                    color = colorResource(id = R.color.dark_purple),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(600),
                                    letterSpacing = 0.5.sp,
                                    lineHeight = 16.sp
                                ),
                                fontWeight = FontWeight.W600
                            )
                        }

                        // The spacer takes the row's leftover width, which pushes the checkbox to
                        // the right edge of the card.
                        Spacer(modifier = Modifier.weight(1f))

                        // The checkbox appears only for indexes 0 until storeCount. For example,
                        // with six stores and storeCount at 4, cards 4 and 5 show no checkbox but
                        // can still be toggled through the card click. A null storeCount throws
                        // here, so it must be set before any item composes.
                        if (index >= 0 && index < storeCount.element!!) {
                            // This is the same map read as the checked argument below, with the
                            // same false default, so the image and the callback start from one
                            // value.
                            val checkBoxState = checkedStates[index] ?: false
                            // Draws checked_box or unchecked_box at 24dp. Its click goes to a
                            // StoreSelectionCallback built from the same state, map, index and
                            // listeners, not to the card's StoreSelectionToggle.
                            ComposeUtils.ImageCheckbox(
                                checkedStates[index] ?: false,
                                StoreSelectionCallback(
                                    checkBoxState,
                                    checkedStates,
                                    index,
                                    viewModel,
                                    onStoreToggled,
                                    onStoreSelected
                                ),
                                R.drawable.checked_box, R.drawable.unchecked_box,
                                Modifier
                                    .size(24.dp)
                                    .padding(top = 1.dp)
                            )
                        }
                    }

                    // store description //
                    item?.let {
                        // The W500 fontWeight argument overrides the weight 400 given in style.
                        // The 25dp end padding keeps the description short of the card's right
                        // edge.
                        Text(
                            it.descriptionOne,
                            fontWeight = FontWeight.W500,
                            fontFamily = ComposeUtils.appFontFamily(),
                            style = TextStyle(
                                color = colorResource(id = R.color.dark_purple),
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 18.sp,
                                letterSpacing = 0.1.sp
                            ),
                            modifier = Modifier
                                .padding(
                                    start = 1.dp,
                                    top = 0.dp,
                                    end = 25.dp,
                                    bottom = 5.dp
                                )
                        )
                    }


                    // call icon and direction link //
                    Row {
                        // Holds the two 36dp action icons side by side at the start of the bottom
                        // row.
                        Row {
                            // The first icon runs StoreLocationClick, built from the store item,
                            // the view model, the index and the context.
                            Image(
                                painterResource(R.drawable.listing_wap_icon),
                                "",
                                Modifier
                                    .padding(
                                        start = 0.dp,
                                        top = 8.dp,
                                        bottom = 0.dp
                                    )
                                    .size(36.dp)
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                        onClick = StoreLocationClick(
                                            item,
                                            viewModel,
                                            index,
                                            context
                                        )
                                    )
                            )
                            // Same size and top offset as the first icon, with a 10dp start
                            // padding as the gap between them. Clicks go to StoreCallClick, which
                            // gets the same four values in a different order.
                            Image(
                                painterResource(R.drawable.listing_phone_icon),
                                "",
                                Modifier
                                    .padding(
                                        start = 10.dp,
                                        top = 8.dp,
                                        bottom = 0.dp
                                    )
                                    .size(36.dp)
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                        onClick = StoreCallClick(
                                            item,
                                            context,
                                            viewModel,
                                            index
                                        )
                                    )
                            )
                        }
                        // The weighted spacer inside this row pushes the distance chip to the
                        // right, after the icons.
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Spacer(modifier = Modifier.weight(1f))
                            // The chip has a fixed 24dp height, and wrapContentSize lets its width
                            // follow the icon and the text. A tap anywhere on the chip runs
                            // StoreWebsiteClick with the store item, the context, the view model
                            // and the index.
                            Row(
                                modifier = Modifier
                                    .padding(top = 17.dp, end = 6.dp, bottom = 0.dp)
                                    .wrapContentSize()
                                    .height(24.dp)
                                    .background(
                                        colorResource(id = R.color.color_dcd2fe),
                                        RoundedCornerShape(8.dp)
                                    )
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                        onClick = StoreWebsiteClick(
                                            item,
                                            context,
                                            viewModel,
                                            index
                                        )
                                    )
                            ) {

                                // The 16dp icon gets a 4dp top offset, which centres it in the
                                // 24dp chip: (24 - 16) / 2 = 4. The image has no click handler of
                                // its own, so taps on it reach the chip's handler.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_store_directions),
                                    contentDescription = "image description",
                                    contentScale = ContentScale.FillWidth,
                                    modifier = Modifier
                                        .padding(top = 4.dp, start = 8.dp)
                                        .width(16.dp)
                                        .height(16.dp)
                                )

                                // Shows item.distance unchanged, with no formatting here. The
                                // chip's width grows with this string.
                                Text(
                                    item.distance,
                                    style = TextStyle(
                                        color = colorResource(
                                            id = R.color.dark_purple
                                        ),
                                        fontSize = 10.sp,
                                        fontFamily = ComposeUtils.appFontFamily(),
                                        fontWeight = FontWeight(600),
                                        lineHeight = 16.sp
                                    ),
                                    modifier = Modifier
                                        .padding(
                                            start = 2.dp,
                                            top = 5.dp,
                                            end = 9.dp,
                                            bottom = 0.dp
                                        )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
