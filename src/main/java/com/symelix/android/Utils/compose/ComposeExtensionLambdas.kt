/*
 * Holds two parameterless composable lambdas that callers can pass wherever composable content is
 * expected. The first fills its parent and centres a purple ring, and the second draws an 18dp
 * square search icon. Neither keeps state, so every call draws the same thing.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.symelix.android.R

/**
 * The indicator gets a fixed progress of 1.0f, so it draws a complete static ring rather than a
 * spinner. The icon has a null content description, so accessibility services treat it as
 * decorative.
 */
internal object ComposeExtensionLambdas {

    /** Full-size box holding a purple component with a 5dp stroke. */
    val purpleDividerLambda: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The colour comes from R.color.txt_purple and the stroke width is 5dp.
            CircularProgressIndicator(
                progress = 1.0f,
                color = colorResource(R.color.txt_purple),
                strokeWidth = 5.0.dp
            )
        }
    }

    /** Gifting search icon sized 18x18dp. */
    val searchIconLambda: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.search_icon_gifting)
        val size18 = Modifier.width(18.0.dp).height(18.0.dp)
        Image(painter = painter, contentDescription = null, modifier = size18)
    }
}
