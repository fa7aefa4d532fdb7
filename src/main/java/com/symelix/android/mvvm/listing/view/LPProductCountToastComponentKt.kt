/*
 * Draws a grey pill-shaped label with small white centered text near the top of its parent. It
 * draws it only while the view model's isScrolling value is true. Nothing here sets that flag or
 * the title, so ListingViewModel alone decides when the label appears and what it says.
 */
package com.symelix.android.mvvm.listing.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.mvvm.listing.model.ListingDataModel
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

/**
 * Shows the product count pill only while the view model's visibility flag is true. The pill text
 * is read from getTitle (the category and its design count) each time this recomposes.
 */
@Composable
fun LPProductCountToastComponent(viewModel: ListingViewModel, listingDataModel: ListingDataModel?)
{
    // The flag is read once so that the check below uses a single value for this pass.
    val value = viewModel.isScrolling.value
    if(value)
    {
        // The 15dp top padding drops the pill below the parent's top edge, and wrapContentSize
        // centers the column within the space it is given.
        Column(modifier = Modifier.padding(start = 0.dp, top = 15.dp).background(color = colorResource(id = R.color.transparent)).wrapContentSize(Alignment.Center), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {

            // A 60dp corner is more than half the pill's height (20sp line height plus 5dp padding
            // above and below). Compose clamps the corner to that half, so the pill's short ends
            // come out fully round.
            Box(modifier = Modifier.background(color = colorResource(
                id = R.color.color_6F7377), shape = RoundedCornerShape(60.dp)).align(Alignment.CenterHorizontally)) {

                // The 14dp side padding keeps the text off the rounded ends, and wrapContentWidth
                // lets the pill grow with the title length.
                Text(modifier = Modifier.wrapContentWidth().padding(start = 14.dp, top = 5.dp, end = 14.dp, bottom = 5.dp),
                    text = viewModel.getTitle(), style = TextStyle(color = colorResource(id = R.color.color_FFFFFF),
                    fontSize = 10.sp, fontFamily = FontFamily(Font(R.font.inter_regular)), textAlign = TextAlign.Center, letterSpacing = 0.1.sp, lineHeight = 20.sp))
            }
        }

    }
}
