/*
 * Shows a static purple ring, centred across the full available width, to act as a visual
 * separator.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.symelix.android.R

// Centered purple ring, drawn as a fully completed circular progress indicator.
@Composable
internal fun PurpleDividerComposable() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Passing progress = 1f draws the complete circle as a fixed ring instead of the animated
        // indeterminate spinner. The indicator uses its default size and stroke width.
        CircularProgressIndicator(progress = 1f, color = colorResource(R.color.txt_purple))
    }
}
