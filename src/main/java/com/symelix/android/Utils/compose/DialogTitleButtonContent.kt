/*
 * Composable body for a dialog button labelled with a caller-given title. It uses the same
 * gradient, 12dp rounded shape, padding and text style as the OK variant. It fits where a RowScope
 * content lambda is expected but ignores that scope. Unlike the OK button, it has no default
 * label.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.symelix.android.R

internal class DialogTitleButtonContent(
    private val title: String?,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(buttonScope: RowScope) {
        // Full-width rounded background with a linear purple gradient (top-left to bottom-right)
        val buttonBgModifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                Brush.linearGradient(
                    listOf(
                        colorResource(R.color.txt_purple_bold),
                        colorResource(R.color.periwinkle)
                    )
                ),
                RoundedCornerShape(12.dp)
            )

        // 13dp of vertical padding around one 16sp line gives roughly 42dp of height at font scale
        // 1. The 25dp horizontal padding keeps the text clear of the rounded edges.
        val verticalPadding = 13.dp
        val paddedModifier = buttonBgModifier.padding(horizontal = 25.dp, vertical = verticalPadding)
        val buttonTitle = title

        // Centered box holding the button label
        Box(modifier = paddedModifier, contentAlignment = Alignment.Center) {
            // A null, empty or whitespace-only title becomes an empty label. The button still
            // draws its padded gradient box but shows no text.
            val buttonText = if (buttonTitle.isNullOrBlank()) "" else buttonTitle
            StyledText(
                text = buttonText,
                fontSize = 12.sp,
                color = Color.White,
                letterSpacing = 0.5.sp,
                lineHeight = 16.sp,
                fontFamily = FontFamily(Font(R.font.inter_semibold))
            )
        }
    }
}
