/*
 * Supplies a composable lambda that renders a small ENGRAVED badge: bold 8 sp text in the grape
 * colour with slight letter spacing, on a pastel pink pill with a 1 dp divider-purple outline. The
 * text is drawn through the shared ComposeUtils.styledText helper.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils

object PreferredDeliveryDateComposables {

    /**
     * Background and border use the same 13 dp rounded shape so the outline follows the fill;
     * padding is added after both, putting 8 dp horizontal and 5 dp vertical space inside the
     * outline.
     */
    val contentLambda: @Composable () -> Unit = {
        val textSize = 8.sp
        val letterSpacing = 0.15.sp
        val fontWeight = FontWeight.Bold
        val textColor = colorResource(R.color.grape)
        val badgeModifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.pastel_pink), RoundedCornerShape(13.dp))
            .border(
                1.dp,
                colorResource(R.color.divider_purple),
                RoundedCornerShape(13.dp)
            )

        ComposeUtils.styledText(
            "ENGRAVED",
            badgeModifier.padding(8.dp, 5.dp, 8.dp, 5.dp),
            fontSize = textSize,
            fontWeight = fontWeight,
            color = textColor,
            letterSpacing = letterSpacing
        )
    }
}
