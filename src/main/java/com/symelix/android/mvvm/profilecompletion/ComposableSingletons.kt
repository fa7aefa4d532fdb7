/*
 * Holds fixed composable lambdas as properties of a singleton object, so each one is built once
 * and reused instead of being recreated at every recomposition. Two of them serve the country
 * search field, as its hint text and leading icon, and one heads the occupation list. Their text,
 * colour and image come from hardcoded strings and app resources.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeDialogs
import com.symelix.android.Utils.compose.ComposeUtils

/** Fixed composable pieces of the profile completion screen. */
object ProfileCompletionComposables {
    /**
     * The receiver is LazyItemScope, so this can be passed straight to a lazy list item.
     */
    val selectOccupationHeader: @Composable LazyItemScope.() -> Unit = {
        ComposeDialogs.HeaderText(
            "Select Occupation",
            topPadding = 20.dp,
            bottomPadding = 25.dp
        )
    }

    /**
     * The hint is styled at 12sp with 0.15em letter spacing in the app's default font family.
     */
    val countrySearchPlaceholder: @Composable () -> Unit = {
        Text(
            "Search Country name or code",
            color = colorResource(id = R.color.grey_hint),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ComposeUtils.defaultFontFamily(),
                letterSpacing = 0.15.em,
                lineHeight = 16.sp
            )
        )
    }

    /**
     * Its contentDescription is null, so accessibility services skip the icon.
     */
    val countrySearchIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.search_icon_gifting),
            contentDescription = null,
            modifier = Modifier.width(18.dp).height(18.dp)
        )
    }
}
