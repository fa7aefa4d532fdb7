/*
 * Holds small Compose pieces for the gifting checkout: a selectable address-type chip, a
 * title-case helper and a section heading. The chip's background and border follow the selected
 * flag. When heading or subText is null, it shows fallback texts instead.
 */
package com.symelix.android.mvvm.giftingcheckout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.compose.CustomText

import java.util.Locale

/**
 * The caller's modifier comes first in the chain, so its settings apply before the chip's fixed
 * width, clip, colours and padding.
 */
@Composable
fun AddressTypeView(
    heading: String?,
    subText: String?,
    selected: Boolean,
    modifier: Modifier
) {
    // The clip comes before the background so the fill is rounded. Selected chips get a
    // brilliant_white fill with a txt_purple 12dp border; unselected chips get purple_grey with a
    // transparent border.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(12.dp))
            .background(
                if (selected) colorResource(id = R.color.brilliant_white) else
                    colorResource(id = R.color.purple_grey)
            )
            .border(
                1.dp,
                if (selected) colorResource(id = R.color.txt_purple) else colorResource(id = R.color.transparent),
                RoundedCornerShape(12.dp)
            )
            .padding(start = 5.dp, end = 5.dp, top = 5.dp, bottom = 5.dp)
    ) {

        // The inner row centres both texts and adds 5dp start and 9dp vertical padding on top of
        // the outer 5dp.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 5.dp, top = 9.dp, bottom = 9.dp)
                .wrapContentHeight()
                .align(Alignment.CenterVertically)
        ) {
            // Only null falls back to "Home"; an empty heading is shown as given.
            CustomText(
                text = if (heading == null) "Home" else heading,
                align = TextAlign.Start,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(
                    id = R.color.blue_magenta
                ),
                letterSpacing = 0.15.sp,
                modifier = Modifier.wrapContentWidth().wrapContentHeight()
            )

            // A leading space separates this from the heading, so "(Weekends)" is shown as "
            // (Weekends)". A null subText shows the default delivery window.
            CustomText(
                text = " ${if (subText == null) "(7am-9pm delivery)" else subText}",
                align = TextAlign.Center,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(
                    id = R.color.blue_magenta
                ),
                letterSpacing = 0.15.sp,
                modifier = Modifier.wrapContentWidth().wrapContentHeight()
            )
        }
    }
}

/**
 * This upper-cases the first character and lower-cases the rest in the default locale, so "hOME"
 * becomes "H" + "ome" = "Home". When AppUtils.isNotBlank rejects str, the result is "".
 */
fun capitalize(str: String?): String{
    return if (AppUtils.isNotBlank(str)){
        "${str?.substring(0, 1)?.uppercase(Locale.getDefault())}" +
                str?.substring(1)?.lowercase(Locale.getDefault())
    } else ""
}

/**
 * The heading fills the width, with 22dp above and 16dp below it.
 */
@Composable
fun HeadingText(heading: String) {
    CustomText(
        text = heading,
        align = TextAlign.Start,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(
            id = R.color.tag_text_color
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 22.dp, end = 0.dp, bottom = 16.dp)
    )
}
