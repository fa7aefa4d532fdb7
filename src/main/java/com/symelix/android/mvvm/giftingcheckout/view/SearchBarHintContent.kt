package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.material.n2
import androidx.compose.runtime.m
import androidx.compose.ui.text.font.b0
import androidx.compose.ui.text.h0
import androidx.compose.ui.unit.s

import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils

/**
 * Placeholder for the search bar: "Search City" when isCity is true, otherwise "Search Store".
 */
internal class SearchBarHintContent(private val isCity: Boolean) : Function2<androidx.compose.runtime.k, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.k, changed: Int) {
        content(composer, changed)
    }

    fun content(composer: androidx.compose.runtime.k, changed: Int) {
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.I()
            return
        }
        if (m.K()) {
            m.V(-1626531727, changed, -1, "com.symelix.android.mvvm.giftingcheckout.view.GiftCheckoutFragment.SearchBar.<anonymous> (GiftCheckoutFragment.kt:2684)")
        }
        val hint = if (isCity) "Search City" else "Search Store"
        val fontSize = s.e(12)
        val fontFamily = ComposeUtils.defaultFontFamily()
        val fontWeight = b0.b.a()
        val lineHeight = s.e(16)
        val letterSpacing = s.d(0.15)
        // The style is 12 sp text on a 16 sp line with 0.15 letter spacing. The colour is passed
        // separately from grey_hint, not set inside the style.
        val style = h0(
            0L, fontSize, fontWeight, null, null, fontFamily, null, letterSpacing, null, null, null, 0L,
            null, null, null, null, null, lineHeight, null, null, null, null, null, null, 16645977, null
        )
        n2.b(hint, null, androidx.compose.ui.res.b.a(R.color.grey_hint, composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
        if (m.K()) {
            m.U()
        }
    }
}
