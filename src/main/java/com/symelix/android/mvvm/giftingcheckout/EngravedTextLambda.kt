/*
 * Defines a reusable "ENGRAVED" badge: small bold grape text on a pastel pink fill inside a one-dp
 * divider_purple border.
 */
package com.symelix.android.mvvm.giftingcheckout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.symelix.android.R
import com.symelix.android.Utils.compose.CustomText

/**
 * Because this is stored as a lambda value, it can be passed wherever a composable slot is
 * expected. The padding comes after background and border, so the 8dp sides, 2dp top and 5dp
 * bottom fall inside the badge.
 */
internal val EngravedTextLambda: @Composable () -> Unit = {
    CustomText(
        text = "ENGRAVED",
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(id = R.color.grape),
        letterSpacing = 0.15.sp,
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .background(colorResource(id = R.color.pastel_pink))
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.divider_purple)
            )
            .padding(start = 8.dp, end = 8.dp, bottom = 5.dp, top = 2.dp)
    )
}
