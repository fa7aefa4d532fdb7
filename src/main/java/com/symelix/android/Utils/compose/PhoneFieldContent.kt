/*
 * Draws the leading part of a phone field as one centred row. The row shows the country's flag
 * image and dial code when the FlagItemModel2 provides them, followed by a dropdown arrow and a
 * short vertical divider. Each composition reads the item given at construction, so showing a
 * different country needs a new instance.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.symelix.android.R

class PhoneFieldContent(private val flagItem: FlagItemModel2?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier
        // Wrapping both dimensions lets the row shrink to its children instead of filling the
        // available space.
        val rowModifier = modifier.wrapContentWidth().wrapContentHeight()

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val flagUrl = flagItem?.onboardingFlag
            // A null item or a null flag URL skips the image entirely. Otherwise the URL string is
            // handed to Coil, which loads it asynchronously into a 22dp square.
            if (flagUrl != null) {
                AsyncImage(model = flagUrl, contentDescription = null, modifier = modifier.size(22.dp))
            }
            val smallSpace = 4f
            Spacer(modifier.width(smallSpace.dp))

            val dialCode = flagItem?.onboardingDialCode
            // The spacers, arrow and divider are drawn even when the item is null. With no item,
            // the row still holds a 4dp gap, another 4dp gap, the arrow, a 10dp gap, the divider
            // and a final 10dp gap.
            if (dialCode != null) {
                Text(
                    text = dialCode,
                    modifier = modifier.wrapContentSize(),
                    color = colorResource(R.color.grape),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                    letterSpacing = 0.15.sp
                )
            }
            Spacer(modifier.width(smallSpace.dp))
            // With the bare modifier, the arrow takes the intrinsic size of its drawable.
            Image(painter = painterResource(R.drawable.dropdown_arrow), contentDescription = null, modifier = modifier)
            val dividerSpace = 10f
            Spacer(modifier.width(dividerSpace.dp))
            Divider(
                modifier = modifier.width(1.dp).height(16.dp),
                color = colorResource(R.color.divider_purple)
            )
            Spacer(modifier.width(dividerSpace.dp))
        }
    }
}
