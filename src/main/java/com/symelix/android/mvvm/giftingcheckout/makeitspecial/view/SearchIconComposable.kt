/*
 * Shows the gifting search glyph at a fixed, small size.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.symelix.android.R

// Search icon shown in the country code search field.
@Composable
internal fun SearchIconComposable() {
    // A null contentDescription makes accessibility services treat the icon as decorative. The
    // drawable is scaled into an 18dp square whatever its intrinsic size.
    Image(
        painter = painterResource(R.drawable.search_icon_gifting),
        contentDescription = null,
        modifier = Modifier
            .width(18.dp)
            .height(18.dp)
    )
}
