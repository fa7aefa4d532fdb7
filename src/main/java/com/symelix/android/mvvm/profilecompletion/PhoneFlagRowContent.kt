package com.symelix.android.mvvm.profilecompletion

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.profilecompletion.model.FlagItemModel

/**
 * Emits, in order: onboardingFlag, onboardingDialCode, the downarrow_gifting_phone drawable and a
 * divider_purple item, with fixed gaps.
 */
internal class PhoneFlagRowContent(
    private val countryFlagState: CountryFlagState,
    private val fontSize: TextUnit,
    private val fontWeight: FontWeight,
    private val letterSpacing: TextUnit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val rowModifier = Modifier
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // selectedFlag is read separately for the flag and the dial code, each taking the
            // value current at that point.
            val onboardingFlag = countryFlagState.selectedFlag.value.onboardingFlag
            if (onboardingFlag != null) {
                // The flag text uses a fixed inter_bold font; the constructor's font settings
                // apply only to the dial code.
                Text(
                    text = onboardingFlag,
                    modifier = rowModifier.wrapContentWidth().wrapContentHeight(),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = FontFamily(Font(com.symelix.android.R.font.inter_bold))
                )
            }

            // The gaps and the arrow and divider are emitted regardless of null text, so
            // missing values leave only the gaps.
            Spacer(rowModifier.width(4.dp))
            val onboardingDialCode = countryFlagState.selectedFlag.value.onboardingDialCode
            if (onboardingDialCode != null) {
                Text(
                    text = onboardingDialCode,
                    color = colorResource(com.symelix.android.R.color.grape),
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    fontFamily = ComposeUtils.fontFamily(),
                    letterSpacing = letterSpacing
                )
            }

            Spacer(rowModifier.width(4.dp))
            // Arrow drawable at 10dp by 6dp; the gap before it is 4dp and after it 10dp.
            Image(
                painter = painterResource(com.symelix.android.R.drawable.downarrow_gifting_phone),
                contentDescription = null,
                modifier = rowModifier.width(10.dp).height(6.dp)
            )
            Spacer(rowModifier.width(10.dp))
            // Divider item at 1dp by 16dp in divider_purple, followed by a final 10dp gap.
            Divider(
                modifier = rowModifier.width(1.dp).height(16.dp),
                color = colorResource(com.symelix.android.R.color.divider_purple)
            )
            Spacer(rowModifier.width(10.dp))
        }
    }
}
