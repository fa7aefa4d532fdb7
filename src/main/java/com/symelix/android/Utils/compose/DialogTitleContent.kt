/*
 * Draws a dialog title as styled text at 12sp, using the inter_semibold font resource, 0.5em
 * letter spacing and a 16sp line height.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.symelix.android.R

class DialogTitleContent(private val title: String?) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        drawDialogTitle()
    }

    @Composable
    internal fun drawDialogTitle() {
        // A null or blank title, for example "  ", still reaches StyledText as an empty string
        // rather than being skipped.
        StyledText(
            text = if (title == null || title.isBlank())
                "" else title,
            fontSize = 12.sp, fontFamily = FontFamily(
                Font(
                    R.font.inter_semibold
                )
            ),
            letterSpacing = 0.5.em,
            lineHeight = 16.sp
        )
    }
}
