/*
 * Draws a full-width pastel green banner holding one row: the caller's icon, then a title and
 * description stacked in a column that takes the leftover width, then a fixed WhatsApp icon at the
 * end. The texts come from the view model of the given fragment and are read through value while
 * composing. Fixed English texts stand in for either one when it is null. Neither icon has a
 * content description.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.CustomText

/**
 * WhatsApp support banner; title and description come from the view model,
 * with built-in texts when none are set.
 */
@Composable
internal fun WhatsappOptionContent(
    painter: Painter,
    fragment: GiftCheckoutFragment
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.pastel_green))
            .wrapContentHeight()
    ) {
        // Centers the icons vertically against the text column, whose height sets the row's
        // height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 16.dp, bottom = 3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The caller's painter is cropped to fill a 24 by 24 dp square.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Weight 1 lets this column take the width left after both icons and spacers, so long
            // text wraps instead of pushing the end icon out.
            Column(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .wrapContentHeight()
                    .weight(1f)
            ) {
                // Only a null label falls back to the built-in title.
                val title = fragment.viewModel.whatsappSupportLabel.value ?: "Opt for whatsapp support"
                CustomText(
                    title,
                    Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    TextAlign.Start,
                    13.sp,
                    FontWeight.Bold,
                    colorResource(R.color.blue_magenta),
                    0.15.sp
                )
                // The description uses the same null fallback.
                val description = fragment.viewModel.whatsappSupportNote.value
                    ?: "We will be sharing delivery & precious order related communication & certification. Also provide you with an interactive whatsapp support."
                // The 17 dp bottom padding plus the row's 3 dp leaves 20 dp below the description,
                // and a 14 sp line height spaces the 9 sp lines.
                CustomText(
                    description,
                    Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 17.dp),
                    TextAlign.Start,
                    9.sp,
                    FontWeight.Normal,
                    colorResource(R.color.blue_magenta),
                    lineHeight = 14.sp
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // Fit keeps the whole drawable inside 32 by 32 dp without cropping, unlike the leading
            // icon.
            Image(
                painter = painterResource(R.drawable.whatsapp_green_gifting),
                contentDescription = null,
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp),
                contentScale = ContentScale.Fit
            )
            // The row has no end padding, so this spacer gives the 10 dp gap at the right edge.
            Spacer(modifier = Modifier.width(10.dp))
        }
    }
}
