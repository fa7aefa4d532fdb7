/*
 * Composable lambda that draws the search bar's placeholder text, choosing city or store wording
 * from isCity and using the grey hint color.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils

internal class SearchBarHintContent(private val isCity: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }

    @Composable
    fun content() {
        val hint = if (isCity) "Search City" else "Search Store"
        val fontSize = 12.sp
        val fontFamily = ComposeUtils.defaultFontFamily()
        val fontWeight = FontWeight.Bold
        val lineHeight = 16.sp
        val letterSpacing = 0.15.sp
        // Bold 12 sp in the app's default font family, with a 16 sp line height and 0.15 sp letter
        // spacing; the style is rebuilt on each composition.
        val style = TextStyle(
            fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily,
            letterSpacing = letterSpacing, lineHeight = lineHeight
        )
        Text(hint, color = colorResource(R.color.grey_hint), style = style)
    }
}
