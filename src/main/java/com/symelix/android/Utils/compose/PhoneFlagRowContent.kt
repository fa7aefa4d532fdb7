/*
 * Composable phone-prefix row for a phone input. It shows a country flag loaded asynchronously
 * with Coil, the dial code as text, a down arrow and a thin vertical divider, all centred
 * horizontally and vertically. The flag and dial code are read from
 * phoneState.getLocaleItem().value while composing. The dial code's font size, weight and letter
 * spacing come from the constructor, and its font from appFontFamily(). All colours come from
 * resources.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

import com.symelix.android.R

class PhoneFlagRowContent(
    private val phoneState: PhoneInputState,
    private val fontSize: TextUnit,
    private val fontWeight: FontWeight,
    private val letterSpacing: TextUnit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // One bare Modifier starts every child's chain. Each chained call returns a new modifier,
        // so a size set on one child never carries over to another.
        val modifier = Modifier
        // Row holding flag, dial code, arrow and divider
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // flag and dialCode are read separately from getLocaleItem().value. A null in either
            // drops only that element; every spacer, the arrow and the divider are still emitted.
            val flag =
                phoneState.getLocaleItem().value.onboardingFlag

            if (flag != null) {
                AsyncImage(
                    model = flag,
                    contentDescription = null,
                    modifier = modifier.size(22.dp)
                )
            }

            // Fixed horizontal space besides the flag and text: spacers of 4 + 4 + 10 + 10 = 28dp,
            // the 10dp arrow and the 1dp divider, 39dp in all. With the 22dp flag present, the row
            // is 61dp wide plus the dial code's width.
            Spacer(modifier.width(4.dp))

            val dialCode =
                phoneState.getLocaleItem().value.onboardingDialCode

            if (dialCode != null) {
                Text(
                    text = dialCode,
                    color = colorResource(R.color.grape),
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    fontFamily = appFontFamily(),
                    letterSpacing = letterSpacing
                )
            }

            Spacer(modifier.width(4.dp))

            Image(
                painter = painterResource(R.drawable.downarrow_gifting_phone),
                contentDescription = null,
                modifier = modifier.width(10.dp).height(6.dp)
            )

            Spacer(modifier.width(10.dp))

            Divider(
                modifier = modifier.width(1.dp).height(16.dp),
                color = colorResource(R.color.divider_purple)
            )

            Spacer(modifier.width(10.dp))
        }
    }
}
