/*
 * Supplies a composable lambda drawing the gifting search icon at 18 by 18 dp with no content
 * description, kept in an object so callers reuse one instance as slot content.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.symelix.android.R

object GiftCheckoutComposables {

    val contentLambda: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.search_icon_gifting), null,
            Modifier.width(18.dp).height(18.dp)
        )
    }
}
